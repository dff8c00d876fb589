/*
 * Membership purchase screen. initData requests the product list and the user info, and the
 * observers registered in createObserver fill the list and the price view from those results.
 * Tapping an item stores its id in mid and redraws the list so the adapter highlights it. Paying
 * requires a selected id, and PayWayDialog receives a VipCallbackHolder that holds the same mid
 * box. Payment results go to a LoginObserver built with 2, and onDataChanged requests the user
 * info again.
 */
package com.app.lock.ui.set.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lib_base.base.activity.BaseActivity;
import com.app.lib_base.ext.CustomViewExtKt;
import com.app.lib_base.model.MemberProductListBean;
import com.app.lock.R;
import com.app.lock.databinding.ActivityVipBinding;
import com.app.lock.databinding.ItemVipBinding;
import com.app.lock.ui.activities.fragments.ObserverAdapter;
import com.app.lock.ui.login.act.LoginObserver;
import com.app.lock.ui.set.dialog.PayWayDialog;
import com.app.lock.ui.set.vm.SetViewModel;

import app.recycler.click.BaseItemDelegate;
import app.ui.holder.BindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

/**
 * 会员页面：会员商品列表、续费价格提示，支付经 PayWayDialog 交给服务器。
 */
public final class VipActivity extends BaseActivity<SetViewModel, ActivityVipBinding> {
    public final VipAdapter mAdapter = new VipAdapter();
    /** 选中的会员商品 id（mid） */
    public final Ref.ObjectRef<String> mid = new Ref.ObjectRef<>();

    public static void onBackClick(VipActivity activity, View view) {
        activity.finish();
    }

    public static void onPayClick(VipActivity activity, View view) {
        // The element stays null until an item is tapped, so paying before any selection only
        // shows a toast.
        if (activity.mid.element == null) {
            CustomViewExtKt.showToast("请选择会员套餐");
            return;
        }
        PayWayDialog dialog = new PayWayDialog();
        dialog.setOnDialogBtnClickListener(new VipCallbackHolder(activity, activity.mid));
        dialog.show(activity.getSupportFragmentManager(), "支付方式");
    }

    /**
     * 支付结果：服务器只在支付成功时给出数据，此时重新获取用户信息（会员状态以服务器为准）。
     */
    public static void onDataChanged(VipActivity activity, Object obj) {
        activity.getMViewModel().getUserInfo();
    }

    @Override
    public void createObserver() {
        getMViewModel().getVipListLiveData().observe(this, new ObserverAdapter(10, new VipListObserver(this)));
        getMViewModel().getUserInfoLiveData().observe(this, new ObserverAdapter(10, new VipPriceObserver(this)));
        getMViewModel().getPayMemberLiveData().observe(this, new LoginObserver(2, this));
    }

    @Override
    public void initData() {
        getMViewModel().getVipList();
        getMViewModel().getUserInfo();
    }

    @Override
    public void initEvent() {
        // Index 0 is the back button and 1 is the pay button.
        getMDatabind().ivBack.setOnClickListener(new VipClickListener(this, 0));
        getMDatabind().tvPay.setOnClickListener(new VipClickListener(this, 1));
    }

    @Override
    public void initView(Bundle bundle) {
        getMDatabind().rvContainer.setLayoutManager(new LinearLayoutManager(this));
        getMDatabind().rvContainer.setAdapter(mAdapter);
        // Selection is stored by id, not by position, and notifyDataSetChanged rebinds every row
        // so the old highlight clears. Example: tapping position 2 stores the id of items[2], and
        // after the rebind only rows carrying that id are selected.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mid.element = mAdapter.getItems().get(position).getId();
            mAdapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        });
    }

    /**
     * 会员商品列表（item_vip），选中的一项高亮。
     */
    public final class VipAdapter extends BaseItemDelegate<MemberProductListBean> {
        @Override
        protected void onBindViewHolder(RecyclerView.ViewHolder holder, int position, MemberProductListBean item) {
            ItemVipBinding binding = (ItemVipBinding) ((BindingViewHolder) holder).binding;
            binding.tvTitle.setText(item.getTitle());
            binding.tvAmount.setText(item.getAmount());
            // When mid.element is null, equals returns false, so no row is highlighted. Items with
            // the same id would all be highlighted together.
            binding.llItem.setSelected(item.getId().equals(mid.element));
        }

        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
            return new BindingViewHolder(parent, R.layout.item_vip);
        }
    }
}
