/*
 * Click handler attached to a view holder that routes the click to listeners on the item delegate.
 * Kind 0 calls the delegate's single child-click listener, and any other kind looks up a listener
 * by the clicked view's id. Both read the holder's binding adapter position at click time, so
 * items moved after binding report their current index. Both drop clicks while the holder has no
 * position.
 */
package app.recycler.click;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import app.lock.support.PlatformHelper;

public final class ViewHolderClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder viewHolder;
    public final BaseItemDelegate delegate;

    public ViewHolderClickListener(RecyclerView.ViewHolder viewHolder, BaseItemDelegate delegate, int kind) {
        this.kind = kind;
        this.viewHolder = viewHolder;
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View view) {
        BaseItemDelegate baseItemDelegate = this.delegate;
        RecyclerView.ViewHolder viewHolder = this.viewHolder;
        switch (kind) {
            case 0:
                PlatformHelper.checkParameterNotNull(viewHolder, "$viewHolder");
                PlatformHelper.checkParameterNotNull(baseItemDelegate, "this$0");
                int position = viewHolder.getBindingAdapterPosition();
                // A position of NO_POSITION is ignored, and no listener is called.
                if (position != RecyclerView.NO_POSITION) {
                    OnItemChildClickListener onItemChildClickListener = baseItemDelegate.childClickListener;
                    // The view is required non-null even when no listener is set, so a null view
                    // fails before the listener check.
                    PlatformHelper.requireNotNull(view);
                    if (onItemChildClickListener != null) {
                        onItemChildClickListener.onItemChildClick(baseItemDelegate, view, position);
                        return;
                    }
                    return;
                }
                return;
            default:
                PlatformHelper.checkParameterNotNull(viewHolder, "$viewHolder");
                PlatformHelper.checkParameterNotNull(baseItemDelegate, "this$0");
                int clickedPosition = viewHolder.getBindingAdapterPosition();
                // NO_POSITION (-1) arrives when the holder is not bound or has been removed, and
                // such clicks are dropped as in case 0.
                if (clickedPosition != RecyclerView.NO_POSITION) {
                    SparseArray sparseArray = baseItemDelegate.clickListeners;
                    PlatformHelper.requireNotNull(view);
                    if (sparseArray != null) {
                        // Listeners are registered per view id
                        OnItemClickListener onItemClickListener = (OnItemClickListener) sparseArray.get(view.getId());
                        // A view id with no entry yields null, so clicks on views without a
                        // registered listener are ignored.
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(baseItemDelegate, view, clickedPosition);
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }
}
