/*
 * Item holder whose view is a new, empty FrameLayout filling its parent. It acts as a container
 * slot for other content.
 */
package app.ui.holder;

import app.lock.support.PlatformHelper;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import container.ContainerHolder;

import views.ViewHelper;

public final class FrameViewHolder extends RecyclerView.ViewHolder implements ContainerHolder {
    /**
     * Fixed view-type constant for this holder.
     */
    public static final int VIEW_TYPE = 0;
    public final FrameLayout layout;

    public FrameViewHolder(ViewGroup viewGroup) {
        // The layout is built in a static helper because the super call must come before any other
        // statement in the constructor.
        super(createLayout(viewGroup));
        this.layout = (FrameLayout) this.itemView;
    }

    private static FrameLayout createLayout(ViewGroup parent) {
        FrameLayout frameLayout = new FrameLayout(parent.getContext());
        // MATCH_PARENT on both axes makes the frame fill the RecyclerView slot.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.setLayoutParams(layoutParams);
        ViewHelper.prepare(frameLayout);
        PlatformHelper.checkParameterNotNull(parent, "parent");
        return frameLayout;
    }
}
