/*
 * Binds MsgBean items into one ItemMsgBinding layout that has two shapes, a plain message and an
 * application entry, chosen per item in onBindViewHolder. Both shapes write the same tvTime view,
 * each from its own timestamp field.
 */
package app.adapter;

import app.recycler.click.BaseItemDelegate;

import app.ui.holder.BindingViewHolder;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lib_base.ext.view.ViewExtKt;
import com.app.lock.databinding.ItemMsgBinding;
import com.app.lock.model.MsgBean;
import com.blankj.utilcode.util.TimeUtils;

import com.blankj.utilcode.util.ObjectUtils;

public final class MsgAdapter extends BaseItemDelegate<MsgBean> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, MsgBean item) {
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        // A null item skips binding, so the row keeps whatever a previous item set on it.
        if (item != null) {
            ViewDataBinding binding = holder.binding;
            // ObjectUtils.isNotEmpty on mid picks the row shape: one shows tvContent with add_time,
            // the other shows llApply with remark and create_time.
            if (ObjectUtils.isNotEmpty(item.getMid())) {
                // Each branch sets both tvContent and llApply to visible or gone, since a recycled
                // holder may still show the other shape. Appending "000" to the time string
                // multiplies it by 1000, so an add_time of 1234 reaches millis2String as 1234000
                // ms.
                ViewExtKt.visible(((ItemMsgBinding) binding).tvContent);
                ViewExtKt.gone(((ItemMsgBinding) binding).llApply);
                ((ItemMsgBinding) binding).tvContent.setText(item.getContent());
                ((ItemMsgBinding) binding).tvTime.setText(TimeUtils.millis2String(Long.parseLong(item.getAdd_time() + "000")));
            } else {
                ViewExtKt.gone(((ItemMsgBinding) binding).tvContent);
                ViewExtKt.visible(((ItemMsgBinding) binding).llApply);
                ((ItemMsgBinding) binding).tvApplyContent.setText(item.getRemark());
                ((ItemMsgBinding) binding).tvTime.setText(TimeUtils.millis2String(Long.parseLong(item.getCreate_time() + "000")));
            }
        }

    }

    @Override
    public BindingViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new BindingViewHolder(parent, 2131427439);
    }
}
