package com.smart.adapter.layoutmanager;

import app.lock.support.PlatformHelper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that replaces smooth scrolling and child-rectangle requests with its own
 * behaviour; extra layout space is the default one.
 */
public final class ScrollSpeedManger extends LinearLayoutManager {
    @Override
    public final void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
        // Both arguments are checked for null before anything else, so a null argument fails here
        // rather than further down.
        PlatformHelper.checkParameterNotNull(state, "state");
        PlatformHelper.checkParameterNotNull(extraLayoutSpace, "extraLayoutSpace");
        // No pager is held to read an offscreen page limit from, so the default extra space is used.
        super.calculateExtraLayoutSpace(state, extraLayoutSpace);
    }

    /**
     * Each call builds a new smooth scroller from the RecyclerView's context, so the scroll to
     * position is animated instead of jumping there.
     */
    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        PlatformHelper.requireNotNull(recyclerView);
        // a plain LinearSmoothScroller at the default speed
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    @Override
    public final boolean requestChildRectangleOnScreen(RecyclerView recyclerView, View view, Rect rect, boolean immediate, boolean focusedChildVisible) {
        PlatformHelper.checkParameterNotNull(recyclerView, "parent");
        PlatformHelper.checkParameterNotNull(view, "child");
        PlatformHelper.checkParameterNotNull(rect, "rect");
        // Returning false reports that no scroll was made, so requests to bring a child rectangle
        // into view never move the list.
        return false;
    }

    protected ScrollSpeedManger() {
        super(null, 0, false);
    }
}
