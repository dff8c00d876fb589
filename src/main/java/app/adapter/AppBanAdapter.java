/*
 * Binds UserAppBanLastBean items into list rows. onCreateViewHolder builds a BindingViewHolder
 * from a fixed layout id, and onBindViewHolder casts that holder's binding to
 * ItemGuardianshaipAppBinding to show the app name.
 */
package app.adapter;

import app.recycler.click.BaseItemDelegate;

import app.ui.holder.BindingViewHolder;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.lock.databinding.ItemGuardianshaipAppBinding;
import com.app.lock.model.UserAppBanLastBean;

public final class AppBanAdapter extends BaseItemDelegate<UserAppBanLastBean> {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, UserAppBanLastBean item) {
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        // A null item sets nothing, so a recycled row keeps the title from the item it showed
        // before.
        if (item != null) {
            ((ItemGuardianshaipAppBinding) holder.binding).tvTitle.setText(item.getApp_name());
        }

    }

    @Override
    public BindingViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new BindingViewHolder(parent, 2131427438);
    }
}
