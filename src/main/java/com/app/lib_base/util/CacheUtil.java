/*
 * Static accessors over SPUtils key-value storage for the login token, user id, user name and a
 * logged-in flag. Each getter returns a default when nothing is stored, an empty string for the
 * text values and false for the flag.
 */
package com.app.lib_base.util;

import app.lock.support.PlatformHelper;

import com.blankj.utilcode.util.SPUtils;

public final class CacheUtil {
    public static final CacheUtil INSTANCE;

    static {
        INSTANCE = new CacheUtil();
    }

    private CacheUtil() {
    }

    public static String getToken() {
        String value = SPUtils.getInstance().getString("TOKEN", "");
        // Throws if the store returns null instead of the default, so callers always get a
        // non-null string.
        PlatformHelper.checkNotNullExpression(value, "getString(...)");
        return value;
    }

    public static void setToken(String login_token) {
        // Null is rejected before anything is written.
        PlatformHelper.checkParameterNotNull(login_token, "login_token");
        SPUtils.getInstance("").put("TOKEN", login_token);
    }

    public static String getUid() {
        String value = SPUtils.getInstance().getString("uid", "");
        PlatformHelper.checkNotNullExpression(value, "getString(...)");
        return value;
    }

    public static void setUid(String uid) {
        PlatformHelper.checkParameterNotNull(uid, "uid");
        SPUtils.getInstance("").put("uid", uid);
    }

    public static String getUserName() {
        String value = SPUtils.getInstance().getString("userName", "");
        PlatformHelper.checkNotNullExpression(value, "getString(...)");
        return value;
    }

    public static void setUserName(String userName) {
        PlatformHelper.checkParameterNotNull(userName, "userName");
        SPUtils.getInstance("").put("userName", userName);
    }

    /**
     * Stored as a boolean; isLogin reads the same "ISLOGIN" key and falls back to false.
     */
    public static void setIsLogin(boolean isLoggedIn) {
        SPUtils.getInstance().put("ISLOGIN", isLoggedIn);
    }

    public static boolean isLogin() {
        return SPUtils.getInstance().getBoolean("ISLOGIN", false);
    }
}
