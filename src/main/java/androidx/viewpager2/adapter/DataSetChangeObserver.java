/*
 * Watches a RecyclerView adapter for one of two owners, picked by which constructor runs: the
 * constructor fixes mode and stores the owner as an untyped target that each callback casts back.
 * In mode 0 all notifications, with or without payload, funnel through onChanged into the
 * lifecycle enforcer; in mode 1 only the payload form of onItemRangeChanged does anything.
 */
package androidx.viewpager2.adapter;

import androidx.recyclerview.widget.RecyclerView;

import pager.ScreenPagerAdapter;
import app.lock.support.PlatformHelper;

/**
 * In mode 0, every data change reaches the enforcer with dataSetChanged true, so limits apply again
 * even when the current item id is unchanged. Mode 1 only checks smartInfo, and only on payload
 * changes.
 */
public final class DataSetChangeObserver extends RecyclerView.AdapterDataObserver {

    /**
     * Each callback casts target to the type that mode implies; the two always agree because only
     * the constructors set these final fields.
     */
    public final Object target;
    public final int mode;

    public DataSetChangeObserver(FragmentMaxLifecycleEnforcer coordinator) {
        this.mode = 0;
        this.target = coordinator;
    }

    public DataSetChangeObserver(ScreenPagerAdapter smartAdapter) {
        this.mode = 1;
        this.target = smartAdapter;
    }

    @Override
    public void onChanged() {
        switch (mode) {
            case 0:
                ((FragmentMaxLifecycleEnforcer) this.target).updateFragmentMaxLifecycle(true);
                return;
            default:
                return;
        }
    }
    
    public final void onPayloadChanged() {
        switch (mode) {
            case 0:
                onChanged();
                return;
            default:
                if (((ScreenPagerAdapter)this.target).smartInfo == null) {
                    PlatformHelper.throwUninitialized("smartInfo");
                    // If throwUninitialized returns, throw null raises a NullPointerException, so
                    // a missing smartInfo never falls through to the return below.
                    throw null;
                }
                return;
        }
    }

    /**
     * In mode 0, every range notification leads to the same full refresh.
     */
    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        switch (mode) {
            case 0:
                onChanged();
                return;
            default:
                return;
        }
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        switch (mode) {
            case 0:
                onChanged();
                return;
            default:
                return;
        }
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        switch (mode) {
            case 0:
                onChanged();
                return;
            default:
                return;
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        switch (mode) {
            case 0:
                onChanged();
                return;
            default:
                // The payload object itself is never read here; mode 1 only runs the smartInfo
                // check.
                onPayloadChanged();
                return;
        }
    }
}
