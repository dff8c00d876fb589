/*
 * Declares the typed view fields of the settings screen binding, plus static entry points that
 * either inflate that layout or attach a binding to an existing view. Every factory funnels into
 * the library's bind or inflateInternal with one layout id. The concrete subclass supplies the
 * view instances through the constructor. Overloads without a component fill in DataBindingUtil's
 * default component and delegate to the deprecated forms that take one.
 */
package com.app.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class FragmentSetBinding extends ViewDataBinding {
  /**
   * Scrollable container of the screen. The concrete class takes it from slot 12, not from the
   * root slot.
   */
  @NonNull
  public final NestedScrollView clSet;

  @NonNull
  public final ConstraintLayout clSetSwitch;

  @NonNull
  public final ShapeConstraintLayout clVip;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvLogout;

  /**
   * Holds an ImageView, not a TextView.
   */
  @NonNull
  public final ImageView tvParentsSwitch;

  @NonNull
  public final TextView tvParentsSwitchText;

  @NonNull
  public final TextView tvSetKh;

  @NonNull
  public final TextView tvSetNum;

  /**
   * Also an ImageView.
   */
  @NonNull
  public final ImageView tvSetSwitch;

  @NonNull
  public final TextView tvSetSwitchText;

  @NonNull
  public final TextView tvSetText;

  @NonNull
  public final TextView tvSetTips;

  @NonNull
  public final ShapeTextView tvSignOut;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipAmount;

  @NonNull
  public final ShapeTextView tvVipBtn;

  @NonNull
  public final TextView tvVipKh;

  @NonNull
  public final TextView tvVipText;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final TextView tvVipTips;

  @NonNull
  public final TextView tvYinsi;

  public FragmentSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView clSet, ConstraintLayout clSetSwitch, ShapeConstraintLayout clVip,
      ImageView ivEdit, RoundedImageView ivHead, TextView tvAbout, TextView tvAccount,
      TextView tvCustomer, TextView tvLogout, ImageView tvParentsSwitch,
      TextView tvParentsSwitchText, TextView tvSetKh, TextView tvSetNum, ImageView tvSetSwitch,
      TextView tvSetSwitchText, TextView tvSetText, TextView tvSetTips, ShapeTextView tvSignOut,
      TextView tvUserName, TextView tvVipAmount, ShapeTextView tvVipBtn, TextView tvVipKh,
      TextView tvVipText, TextView tvVipTime, TextView tvVipTips, TextView tvYinsi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSet = clSet;
    this.clSetSwitch = clSetSwitch;
    this.clVip = clVip;
    this.ivEdit = ivEdit;
    this.ivHead = ivHead;
    this.tvAbout = tvAbout;
    this.tvAccount = tvAccount;
    this.tvCustomer = tvCustomer;
    this.tvLogout = tvLogout;
    this.tvParentsSwitch = tvParentsSwitch;
    this.tvParentsSwitchText = tvParentsSwitchText;
    this.tvSetKh = tvSetKh;
    this.tvSetNum = tvSetNum;
    this.tvSetSwitch = tvSetSwitch;
    this.tvSetSwitchText = tvSetSwitchText;
    this.tvSetText = tvSetText;
    this.tvSetTips = tvSetTips;
    this.tvSignOut = tvSignOut;
    this.tvUserName = tvUserName;
    this.tvVipAmount = tvVipAmount;
    this.tvVipBtn = tvVipBtn;
    this.tvVipKh = tvVipKh;
    this.tvVipText = tvVipText;
    this.tvVipTime = tvVipTime;
    this.tvVipTips = tvVipTips;
    this.tvYinsi = tvYinsi;
  }

  @NonNull
  public static FragmentSetBinding bind(@NonNull View view) {
    // getDefaultComponent returns whatever component the app registered with DataBindingUtil, or
    // null if none was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same layout inflation as the four-argument form, with the default component added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the layout id to a binding class and binds the existing view. The cast
    // holds only while that id maps to a subclass of this type.
    return (FragmentSetBinding)bind(component, view, 2131427434);
  }

  @NonNull
  @Deprecated
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentSetBinding>inflateInternal(inflater, 2131427434, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and ends in an inflation with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no container layout parameters and is not
    // attached.
    return ViewDataBinding.<FragmentSetBinding>inflateInternal(inflater, 2131427434, null, false, component);
  }
}
