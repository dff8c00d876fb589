/*
 * Reflection helpers for private members of Material's SwipeDismissBehavior. One constructs its
 * inner SettleRunnable for a behavior, a view and a dismiss flag. The other writes the
 * requestingDisallowInterceptTouchEvent field. Any lookup or access failure is rethrown as an
 * IllegalStateException, so a missing member fails loudly on first use.
 */
package com.google.android.material.behavior;

import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * The private SwipeDismissBehavior members that the drag callback beside it uses, reached through
 * reflection: the requestingDisallowInterceptTouchEvent flag and SettleRunnable.
 */
public final class SwipeDismissFields {

    private SwipeDismissFields() {
    }

    public static Runnable settleRunnable(SwipeDismissBehavior<?> behavior, View view, boolean dismiss) {
        try {
            // An inner class constructor takes the outer instance first, which is why
            // SwipeDismissBehavior comes before View and boolean. The class and constructor are
            // looked up again on every call.
            Constructor<?> constructor = Class.forName(SwipeDismissBehavior.class.getName() + "$SettleRunnable")
                    .getDeclaredConstructor(SwipeDismissBehavior.class, View.class, boolean.class);
            constructor.setAccessible(true);
            return (Runnable) constructor.newInstance(behavior, view, dismiss);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setRequestingDisallowInterceptTouchEvent(SwipeDismissBehavior<?> behavior, boolean value) {
        try {
            // The field is looked up again on every call, and nothing is cached.
            Field field = SwipeDismissBehavior.class.getDeclaredField("requestingDisallowInterceptTouchEvent");
            field.setAccessible(true);
            field.setBoolean(behavior, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
