/*
 * Drives a horizontal swipe-to-dismiss gesture for one view on behalf of SwipeDismissBehavior,
 * whose ViewDragHelper calls these methods. Capture records the pointer and the starting left
 * edge. While dragging, the view is clamped to one view width in the allowed direction and its
 * alpha fades with distance. On release the code decides between dismiss and return, using fling
 * direction or drag distance, then settles the view one width away or back to its start.
 * initialLeft and activePointerId are shared across these callbacks.
 */
package com.google.android.material.behavior;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;


public final class SwipeDismissDragCallback extends ViewDragHelper.Callback {
    /**
     * Left edge at capture; clamping, fading and the release decision all measure from it.
     */
    public int initialLeft;
    public final SwipeDismissBehavior behavior;
    /**
     * Pointer that captured the view, or INVALID_POINTER while nothing is held.
     */
    public int activePointerId;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
        this.activePointerId = ViewDragHelper.INVALID_POINTER;
    }

    @Override
    public void onViewCaptured(View view, int activePointerId) {
        this.activePointerId = activePointerId;
        this.initialLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            // The flag is true only for the duration of this requestDisallowInterceptTouchEvent
            // call.
            SwipeDismissFields.setRequestingDisallowInterceptTouchEvent(this.behavior, true);
            parent.requestDisallowInterceptTouchEvent(true);
            SwipeDismissFields.setRequestingDisallowInterceptTouchEvent(this.behavior, false);
        }
    }

    @Override
    public void onViewDragStateChanged(int state) {
        // Drag state changes need no handling here
    }

    @Override
    public void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
        // Fade the view out as it moves away from its start position
        float startDistance = ((float) view.getWidth()) * behavior.alphaStartSwipeDistance;
        float endDistance = ((float) view.getWidth()) * behavior.alphaEndSwipeDistance;
        float distance = (float) Math.abs(left - this.initialLeft);
        if (distance <= startDistance) {
            view.setAlpha(1.0f);
        } else if (distance >= endDistance) {
            view.setAlpha(0.0f);
        } else {
            // The outer min and max keep alpha within 0..1. Example: width 200 with start 0.1 and
            // end 0.6 gives 20 and 120, so a distance of 70 yields 1 - 50/100 = 0.5.
            float min = Math.min(Math.max(0.0f, 1.0f - ((distance - startDistance) / (endDistance - startDistance))), 1.0f);
            view.setAlpha(min);
        }
    }

    @Override
    public void onViewReleased(View view, float xvel, float yvel) {
        boolean dismiss;
        int targetLeft;
        // Resetting to INVALID_POINTER lets tryCaptureView accept any pointer again.
        this.activePointerId = ViewDragHelper.INVALID_POINTER;
        int width = view.getWidth();
        // A fling decides by its direction alone; with no horizontal velocity, the drag distance
        // decides.
        if (xvel != 0.0f) {
            // An RTL layout mirrors which velocity sign counts for the start-to-end and end-to-start
            // directions.
            boolean isRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
            int direction = this.behavior.swipeDirection;
            if (direction == SwipeDismissBehavior.SWIPE_DIRECTION_ANY) {
                dismiss = true;
            } else if (direction == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
                dismiss = isRtl ? xvel < 0.0f : xvel > 0.0f;
            } else if (direction == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
                dismiss = isRtl ? xvel > 0.0f : xvel < 0.0f;
            } else {
                // Any other swipeDirection value never dismisses on a fling.
                dismiss = false;
            }
        } else {
            // Example: width 300 and dragDismissThreshold 0.5 need a drag of at least 150 px from
            // initialLeft.
            dismiss = Math.abs(view.getLeft() - this.initialLeft) >= Math.round(((float) view.getWidth()) * this.behavior.dragDismissThreshold);
        }
        if (dismiss) {
            // Leftward velocity, or a position left of the start, sends the view one width to the
            // left; otherwise it goes one width to the right.
            if (xvel < 0.0f || view.getLeft() < this.initialLeft) {
                targetLeft = this.initialLeft - width;
            } else {
                targetLeft = this.initialLeft + width;
            }
        } else {
            targetLeft = this.initialLeft;
        }
        // settleCapturedViewAt returns true while movement remains, so the runnable from
        // SwipeDismissFields is posted for the next animation frame.
        if (this.behavior.viewDragHelper.settleCapturedViewAt(targetLeft, view.getTop())) {
            ViewCompat.postOnAnimation(view, SwipeDismissFields.settleRunnable(this.behavior, view, dismiss));
        } else if (dismiss && this.behavior.getListener() != null) {
            // Already at the target: nothing settles, so the dismissal is reported here.
            this.behavior.getListener().onDismiss(view);
        }
    }

    @Override
    public boolean tryCaptureView(View view, int pointerId) {
        int capturedId = this.activePointerId;
        // INVALID_POINTER means no pointer is recorded. Otherwise only that same pointer is
        // accepted, and canSwipeDismissView must also agree.
        return (capturedId == ViewDragHelper.INVALID_POINTER || capturedId == pointerId) && this.behavior.canSwipeDismissView(view);
    }

    @Override
    public int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }

    @Override
    public int clampViewPositionHorizontal(View view, int left, int dx) {
        int min;
        int max;
        boolean isRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
        int direction = this.behavior.swipeDirection;
        if (direction == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
            if (isRtl) {
                min = this.initialLeft - view.getWidth();
                max = this.initialLeft;
            } else {
                min = this.initialLeft;
                max = this.initialLeft + view.getWidth();
            }
        } else if (direction != SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
            min = this.initialLeft - view.getWidth();
            max = this.initialLeft + view.getWidth();
        } else if (isRtl) {
            min = this.initialLeft;
            max = this.initialLeft + view.getWidth();
        } else {
            min = this.initialLeft - view.getWidth();
            max = this.initialLeft;
        }
        // Example: LTR start-to-end with initialLeft 0 and width 300 turns a requested left of -40
        // into 0 and a requested left of 350 into 300.
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public int clampViewPositionVertical(View view, int top, int dy) {
        // Returning the current top pins the view vertically.
        return view.getTop();
    }
}
