/*
 * Performs an instant, unanimated dismissal of a view as an accessibility action, when the
 * behavior allows that view to be swiped away. It shifts the view one full width sideways, making
 * it fully transparent. It then reports the dismissal to the behavior's listener, if one is set.
 */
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
        boolean towardsLeft = false;
        if (this.behavior.canSwipeDismissView(view)) {
            boolean isRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
            // Any other direction value, such as SWIPE_DIRECTION_ANY, leaves towardsLeft false, so
            // the view moves right.
            int direction = this.behavior.swipeDirection;
            // The view moves left for start-to-end in RTL or end-to-start in LTR, and right
            // otherwise.
            if ((direction == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtl)
                    || (direction == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl)) {
                towardsLeft = true;
            }
            int width = view.getWidth();
            if (towardsLeft) {
                // Example: width 300 moving left offsets the view by -300, just past its own left
                // edge.
                width = -width;
            }
            ViewCompat.offsetLeftAndRight(view, width);
            view.setAlpha(0.0f);
            if (this.behavior.getListener() != null) {
                this.behavior.getListener().onDismiss(view);
            }
            return true;
        }
        // Returned when canSwipeDismissView rejects the view, which is left unmoved and opaque.
        return false;
    }
}
