// Stands in for com.chauthai.swipereveallayout.SwipeRevealLayout (swipe-reveal-layout, not served by any registry
// here). A small stand-in written from the app's calls (item_working_mode: a row whose actions sit behind it).
// The first child is the secondary view (the actions), the second the main view laid over it; swiping the main
// view towards the drag edge's opposite side reveals the secondary view at the drag edge (attribute "dragEdge",
// read by name: "left" or "right"; right by default).
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SwipeRevealLayout extends ViewGroup {
    public static final int DRAG_EDGE_LEFT = 0x1;
    public static final int DRAG_EDGE_RIGHT = 0x1 << 1;

    private int dragEdge = DRAG_EDGE_RIGHT;
    private boolean lockDrag;
    private boolean opened;
    private final ViewDragHelper dragHelper;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            String edge = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "dragEdge");
            if ("left".equals(edge) || String.valueOf(DRAG_EDGE_LEFT).equals(edge)) {
                dragEdge = DRAG_EDGE_LEFT;
            }
        }
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    public void open(boolean animation) {
        opened = true;
        moveMainTo(openLeft(), animation);
    }

    public void close(boolean animation) {
        opened = false;
        moveMainTo(getPaddingLeft(), animation);
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * Here this is the exact opposite of isOpened; in the library both are false while the row is
     * opening, closing or being dragged.
     */
    public boolean isClosed() {
        return !opened;
    }

    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    public boolean isDragLocked() {
        return lockDrag;
    }

    /**
     * In this stub any value other than DRAG_EDGE_LEFT acts as the right edge, including the top
     * and bottom edges that the library supports.
     */
    public void setDragEdge(int edge) {
        dragEdge = edge;
        requestLayout();
    }

    public int getDragEdge() {
        return dragEdge;
    }

    private View mainView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private View secondaryView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private int revealWidth() {
        View secondary = secondaryView();
        return secondary == null ? 0 : secondary.getMeasuredWidth();
    }

    private int openLeft() {
        return dragEdge == DRAG_EDGE_LEFT ? getPaddingLeft() + revealWidth() : getPaddingLeft() - revealWidth();
    }

    private void moveMainTo(int left, boolean animation) {
        View main = mainView();
        if (main == null) return;
        if (animation && dragHelper.smoothSlideViewTo(main, left, main.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            main.offsetLeftAndRight(left - main.getLeft());
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        int innerRight = r - l - getPaddingRight();
        View secondary = secondaryView();
        View main = mainView();
        if (secondary != null) {
            int w = secondary.getMeasuredWidth();
            int left = dragEdge == DRAG_EDGE_LEFT ? getPaddingLeft() : innerRight - w;
            secondary.layout(left, top, left + w, top + secondary.getMeasuredHeight());
        }
        View front = main != null ? main : (getChildCount() > 0 ? getChildAt(0) : null);
        if (front != null) {
            int left = main != null && opened ? openLeft() : getPaddingLeft();
            front.layout(left, top, left + front.getMeasuredWidth(), top + front.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (lockDrag || mainView() == null) return super.onInterceptTouchEvent(ev);
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lockDrag || mainView() == null) return super.onTouchEvent(event);
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private final class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return !lockDrag && child == mainView();
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return revealWidth();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            int closed = getPaddingLeft();
            int open = openLeft();
            return Math.max(Math.min(closed, open), Math.min(Math.max(closed, open), left));
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int travelled = Math.abs(releasedChild.getLeft() - getPaddingLeft());
            boolean towardsOpen = dragEdge == DRAG_EDGE_LEFT ? xvel > 0 : xvel < 0;
            // Here any nonzero horizontal speed picks the side. The library instead needs a fling
            // faster than its minimum fling velocity, and otherwise decides by the distance
            // travelled.
            boolean open = xvel != 0 ? towardsOpen : travelled > revealWidth() / 2;
            opened = open;
            dragHelper.settleCapturedViewAt(open ? openLeft() : getPaddingLeft(), releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
        }
    }
}
