/*
 * Binds SwitchUserBean rows that show each user's name, and marks as selected the row whose uid
 * equals the adapter's selectedUid.
 */
package app.adapter;

import app.recycler.click.BaseItemDelegate;

import app.ui.holder.BindingViewHolder;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.lock.databinding.ItemSwitchUserBinding;
import com.app.lock.model.SwitchUserBean;

import java.util.Objects;

public final class SwitchUserAdapter extends BaseItemDelegate<SwitchUserBean> {
    /**
     * Compared with each item's uid during binding. Only rows bound after a change see the new
     * value, since nothing in this class rebinds.
     */
    public String selectedUid;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, SwitchUserBean item) {
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        if (item != null) {
            ItemSwitchUserBinding binding = (ItemSwitchUserBinding) holder.binding;
            binding.tvTitle.setText(item.getUser_name());
            // Objects.equals counts two nulls as equal, so while selectedUid is unset, any item
            // without a uid is shown selected.
            binding.tvTitle.setSelected(Objects.equals(item.getUid(), this.selectedUid));
        }

    }

    @Override
    public BindingViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new BindingViewHolder(parent, 2131427444);
    }
}
