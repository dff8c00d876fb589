package com.google.android.material.behavior;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * The SwipeDismissBehavior state that behavior2's drag callback and accessibility command read and
 * write: package-private in the library, so reached from its own package (the private
 * requestingDisallowInterceptTouchEvent flag and SettleRunnable through reflection).
 */
public final class SwipeDismissFields {

    private SwipeDismissFields() {
    }

    public static ViewDragHelper viewDragHelper(SwipeDismissBehavior<?> behavior) {
        return behavior.viewDragHelper;
    }

    public static int swipeDirection(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }

    public static float dragDismissThreshold(SwipeDismissBehavior<?> behavior) {
        return behavior.dragDismissThreshold;
    }

    public static float alphaStartSwipeDistance(SwipeDismissBehavior<?> behavior) {
        return behavior.alphaStartSwipeDistance;
    }

    public static float alphaEndSwipeDistance(SwipeDismissBehavior<?> behavior) {
        return behavior.alphaEndSwipeDistance;
    }

    public static Runnable settleRunnable(SwipeDismissBehavior<?> behavior, View view, boolean dismiss) {
        try {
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
            Field field = SwipeDismissBehavior.class.getDeclaredField("requestingDisallowInterceptTouchEvent");
            field.setAccessible(true);
            field.setBoolean(behavior, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
