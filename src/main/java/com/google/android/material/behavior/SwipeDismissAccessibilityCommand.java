package com.google.android.material.behavior;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;


public final class SwipeDismissAccessibilityCommand implements AccessibilityViewCommand {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissAccessibilityCommand(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }

    @Override
    public boolean perform(View view, CommandArguments commandArguments) {
        int i = 0;
        if (this.behavior.canSwipeDismissView(view)) {
            boolean isRtl = ViewCompat.getLayoutDirection(view) == 1;
            int direction = SwipeDismissFields.swipeDirection(this.behavior);
            // The view moves left for direction 0 in RTL or direction 1 in LTR, and right
            // otherwise.
            if ((direction == 0 && isRtl) || (direction == 1 && !isRtl)) {
                i = 1;
            }
            int width = view.getWidth();
            if (i != 0) {
                width = -width;
            }
            ViewCompat.offsetLeftAndRight(view, width);
            view.setAlpha(0.0f);
            if (this.behavior.getListener() != null) {
                this.behavior.getListener().onDismiss(view);
            }
            return true;
        }
        return false;
    }
}
