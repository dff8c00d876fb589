/*
 * Abstract binding for the activity_edit_user layout that holds seven view references. Its static
 * inflate and bind entry points default the component to DataBindingUtil.getDefaultComponent() and
 * delegate to ViewDataBinding. Each casts the result to this type, which works only when the
 * binding returned for that layout extends this class.
 */
package com.app.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

@SuppressWarnings("deprecation,unchecked")
public abstract class ActivityEditUserBinding extends ViewDataBinding {
    @NonNull
    public final ShapeTextView etAccount;

    @NonNull
    public final ShapeEditText etName;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RoundedImageView ivHead;

    @NonNull
    public final TextView tvLogo;

    @NonNull
    public final ShapeTextView tvOk;

    @NonNull
    public final TextView tvTips;

    /**
     * Order matters and types repeat: etAccount and tvOk are both ShapeTextView, and tvLogo and
     * tvTips are both TextView, so a swapped argument compiles unnoticed.
     */
    public ActivityEditUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ShapeTextView etAccount, ShapeEditText etName, ImageView ivBack, RoundedImageView ivHead,
        TextView tvLogo, ShapeTextView tvOk, TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAccount = etAccount;
        this.etName = etName;
        this.ivBack = ivBack;
        this.ivHead = ivHead;
        this.tvLogo = tvLogo;
        this.tvOk = tvOk;
        this.tvTips = tvTips;
    }

    @NonNull
    public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        // Root cannot be null here; it provides layout params, and the inflated view is added to
        // it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must place the returned root
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityEditUserBinding) ViewDataBinding.inflateInternal(inflater, com.app.lock.R.layout.activity_edit_user, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityEditUserBinding) ViewDataBinding.inflateInternal(inflater, com.app.lock.R.layout.activity_edit_user, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityEditUserBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view under the activity_edit_user layout id rather than inflating a
        // new one.
        return (ActivityEditUserBinding) bind(component, view, com.app.lock.R.layout.activity_edit_user);
    }
}
