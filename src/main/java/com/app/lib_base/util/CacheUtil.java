package com.app.lib_base.util;

import app.lock.support.PlatformHelper;

import com.blankj.utilcode.util.SPUtils;

/**
 * Session values are kept in SharedPreferences. If a key was never written, the getters return an
 * empty string or false rather than null.
 */
public final class CacheUtil {
    public static final CacheUtil INSTANCE;

    static {
        INSTANCE = new CacheUtil();
    }

    private CacheUtil() {
    }

    public final String getToken() {
        String value = SPUtils.a().a.getString("TOKEN", "");
        PlatformHelper.checkNotNullExpression(value, "getString(...)");
        return value;
    }

    public final void setToken(String login_token) {
        PlatformHelper.checkParameterNotNull(login_token, "login_token");
        // apply() writes to disk in the background. A read right after this call already sees the
        // new value.
        SPUtils.b("").a.edit().putString("TOKEN", login_token).apply();
    }

    public final String getUid() {
        String value = SPUtils.a().a.getString("uid", "");
        PlatformHelper.checkNotNullExpression(value, "getString(...)");
        return value;
    }

    public final void setUid(String uid) {
        PlatformHelper.checkParameterNotNull(uid, "uid");
        SPUtils.b("").a.edit().putString("uid", uid).apply();
    }

    public final String getUserName() {
        String value = SPUtils.a().a.getString("userName", "");
        PlatformHelper.checkNotNullExpression(value, "getString(...)");
        return value;
    }

    public final void setUserName(String userName) {
        PlatformHelper.checkParameterNotNull(userName, "userName");
        SPUtils.b("").a.edit().putString("userName", userName).apply();
    }

    public final void setIsLogin(boolean isLoggedIn) {
        SPUtils.a().c("ISLOGIN", isLoggedIn);
    }

    /**
     * This stays false until setIsLogin(true) has been stored.
     */
    public final boolean isLogin() {
        return SPUtils.a().a.getBoolean("ISLOGIN", false);
    }
}
