/*
 * Item holder that inflates a layout into the RecyclerView parent and keeps its data binding.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public BindingViewHolder(ViewGroup parent, int layoutId) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        // bind() returns null when the layout is not a data binding layout, so construction fails
        // at once instead of failing later on use.
        this.binding = DataBindingUtil.bind(this.itemView);
        if (this.binding == null) {
            throw new NullPointerException("DataBinding is Null. Please check Layout resource or ItemView");
        }
    }
}
