package androidx.viewpager2.adapter;

import androidx.recyclerview.widget.RecyclerView;

import pager.ScreenPagerAdapter;
import app.lock.support.PlatformHelper;

/**
 * In mode 0, every data change reaches h_2 with dataSetChanged true, so limits are applied again
 * even when the current item id is unchanged. Mode 1 only checks smartInfo, and only on payload
 * changes.
 */
public final class f_2 extends RecyclerView.AdapterDataObserver {

    public final Object b;
    public final int a;

    public f_2(h_2 coordinator) {
        this.a = 0;
        this.b = coordinator;
    }

    public f_2(ScreenPagerAdapter smartAdapter) {
        this.a = 1;
        this.b = smartAdapter;
    }

    @Override
    public void onChanged() {
        switch (this.a) {
            case 0:
                ((h_2) this.b).b(true);
                return;
            default:
                return;
        }
    }
    
    public final void g() {
        switch (this.a) {
            case 0:
                this.onChanged();
                return;
            default:
                if (((ScreenPagerAdapter)this.b).smartInfo == null) {
                    PlatformHelper.throwUninitialized("smartInfo");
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
        switch (this.a) {
            case 0:
                this.onChanged();
                return;
            default:
                return;
        }
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        switch (this.a) {
            case 0:
                this.onChanged();
                return;
            default:
                return;
        }
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        switch (this.a) {
            case 0:
                this.onChanged();
                return;
            default:
                return;
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        switch (this.a) {
            case 0:
                this.onChanged();
                return;
            default:
                this.g();
                return;
        }
    }
}
