/*
 * Looks up, once in the static initializer, reflective handles to Intent's mExtras field,
 * BaseBundle's mMap field and its unparcel method, and makes them accessible for use by other
 * code. If any lookup fails, the exception is only printed and the remaining handles stay null.
 * Each getter then throws through throwUninitialized for its missing handle, and each setter
 * rejects null.
 */
package com.app.lib_base.util;

import app.lock.support.PlatformHelper;

import android.content.Intent;
import android.os.BaseBundle;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class IntentFieldMethod {
    public static final IntentFieldMethod INSTANCE;
    /**
     * Public static fields can also be read directly, which skips the getters' null check and may
     * yield null.
     */
    public static Field mExtras;
    public static Field mMap;
    public static Method unparcel;

    private IntentFieldMethod() {
    }

    /**
     * Returns the handle or throws if the static lookup did not set it.
     */
    public final Field getMExtras() {
        Field field = mExtras;
        if (field == null) {
            PlatformHelper.throwUninitialized("mExtras");
            throw null;
        }

        return field;
    }

    public final void setMExtras(Field mExtras) {
        PlatformHelper.checkParameterNotNull(mExtras, "<set-?>");
        IntentFieldMethod.mExtras = mExtras;
    }

    public final Field getMMap() {
        Field field = mMap;
        if (field == null) {
            PlatformHelper.throwUninitialized("mMap");
            throw null;
        }

        return field;
    }

    public final void setMMap(Field mMap) {
        PlatformHelper.checkParameterNotNull(mMap, "<set-?>");
        IntentFieldMethod.mMap = mMap;
    }

    public final Method getUnparcel() {
        Method method = unparcel;
        if (method == null) {
            PlatformHelper.throwUninitialized("unparcel");
            throw null;
        }

        return method;
    }

    public final void setUnparcel(Method unparcel) {
        PlatformHelper.checkParameterNotNull(unparcel, "<set-?>");
        IntentFieldMethod.unparcel = unparcel;
    }

    static {
        // INSTANCE must exist before the lookups below, because the setters are called through it.
        INSTANCE = new IntentFieldMethod();

        // The lookups run in order, so a failure leaves that handle and every later one null, and
        // the class still finishes loading.
        try {
            Field field = Intent.class.getDeclaredField("mExtras");
            PlatformHelper.checkNotNullExpression(field, "getDeclaredField(...)");
            INSTANCE.setMExtras(field);
            field = BaseBundle.class.getDeclaredField("mMap");
            PlatformHelper.checkNotNullExpression(field, "getDeclaredField(...)");
            INSTANCE.setMMap(field);
            Method method = BaseBundle.class.getDeclaredMethod("unparcel");
            PlatformHelper.checkNotNullExpression(method, "getDeclaredMethod(...)");
            INSTANCE.setUnparcel(method);
            // setAccessible runs only after all three lookups succeed, so a failed lookup leaves
            // none of them accessible.
            INSTANCE.getMExtras().setAccessible(true);
            INSTANCE.getMMap().setAccessible(true);
            INSTANCE.getUnparcel().setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
