package behavior2;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.g0;

import com.bumptech.glide.c_2;
import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissDragCallback extends c_2 {
    public int initialLeft;
    public final SwipeDismissBehavior behavior;
    public int activePointerId;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
        this.activePointerId = -1;
    }

    @Override
    public void N(int i, View view) {
        // Records which pointer holds the view and its left edge, as the origin for later distance
        // and clamp maths.
        this.activePointerId = i;
        this.initialLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            // behavior.c is true only for the duration of this requestDisallowInterceptTouchEvent
            // call.
            this.behavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            this.behavior.c = false;
        }
    }

    @Override
    public void O(int i) {
        // Drag state changes need no handling here
    }

    @Override
    public void P(View view, int left, int top, int dx, int dy) {
        // Fade the view out as it moves away from its start position
        float startDistance = ((float) view.getWidth()) * behavior.f;
        float endDistance = ((float) view.getWidth()) * behavior.g;
        float distance = (float) Math.abs(left - this.initialLeft);
        if (distance <= startDistance) {
            view.setAlpha(1.0f);
        } else if (distance >= endDistance) {
            view.setAlpha(0.0f);
        } else {
            // This branch runs only when startDistance < distance < endDistance, so the divisor is
            // always positive.
            float min = Math.min(Math.max(0.0f, 1.0f - ((distance - startDistance) / (endDistance - startDistance))), 1.0f);
            view.setAlpha(min);
        }
    }

    @Override
    public void Q(View view, float xvel, float yvel) {
        boolean dismiss;
        int targetLeft;
        // Resetting to -1 lets j0 accept any pointer again.
        this.activePointerId = -1;
        int width = view.getWidth();
        if (xvel != 0.0f) {
            // Layout direction 1 is RTL, which mirrors which velocity sign counts for direction
            // values 0 and 1.
            boolean isRtl = ViewCompat.getLayoutDirection(view) == 1;
            int direction = this.behavior.d;
            if (direction == 2) {
                dismiss = true;
            } else if (direction == 0) {
                dismiss = isRtl ? xvel < 0.0f : xvel > 0.0f;
            } else if (direction == 1) {
                dismiss = isRtl ? xvel > 0.0f : xvel < 0.0f;
            } else {
                dismiss = false;
            }
        } else {
            // With no horizontal velocity, the decision rests on distance alone. Example: width
            // 400 and factor 0.5 require at least 200 px of movement.
            dismiss = Math.abs(view.getLeft() - this.initialLeft) >= Math.round(((float) view.getWidth()) * this.behavior.e);
        }
        if (dismiss) {
            // A dismissed view travels one full width further in the direction it moved. Otherwise
            // it returns to initialLeft.
            if (xvel < 0.0f || view.getLeft() < this.initialLeft) {
                targetLeft = this.initialLeft - width;
            } else {
                targetLeft = this.initialLeft + width;
            }
        } else {
            targetLeft = this.initialLeft;
        }
        if (this.behavior.a.r(targetLeft, view.getTop())) {
            ViewCompat.postOnAnimation(view, new g0(this.behavior, view, dismiss, 1));
        }
    }

    @Override
    public boolean j0(int i, View view) {
        int capturedId = this.activePointerId;
        // A value of -1 means no pointer is recorded. Otherwise only that same pointer is
        // accepted, and s(view) must also agree.
        return (capturedId == -1 || capturedId == i) && this.behavior.s(view);
    }

    @Override
    public int w(View view) {
        return view.getWidth();
    }

    @Override
    public int g(View view, int left, int dx) {
        int min;
        int max;
        boolean isRtl = ViewCompat.getLayoutDirection(view) == 1;
        int direction = this.behavior.d;
        if (direction == 0) {
            if (isRtl) {
                min = this.initialLeft - view.getWidth();
                max = this.initialLeft;
            } else {
                min = this.initialLeft;
                max = this.initialLeft + view.getWidth();
            }
        } else if (direction != 1) {
            min = this.initialLeft - view.getWidth();
            max = this.initialLeft + view.getWidth();
        } else if (isRtl) {
            min = this.initialLeft;
            max = this.initialLeft + view.getWidth();
        } else {
            min = this.initialLeft - view.getWidth();
            max = this.initialLeft;
        }
        // Left is clamped to one width on one side of initialLeft, or both sides for other
        // direction values. Example: initialLeft 0, width 300, direction 0, LTR gives 0..300.
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public int h(View view, int top, int dy) {
        // Returning the current top keeps vertical position fixed.
        return view.getTop();
    }
}
