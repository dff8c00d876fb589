/*
 * Exposes the activity_privacy_agreement layout's views as public final fields: a WebView, a
 * SeekBar, a FrameLayout, an ImageView, a TextView and two ShapeTextViews. The subclass supplies
 * the views by position through the constructor. The static inflate and bind methods create that
 * subclass through ViewDataBinding with this layout id. Where no component is passed they default
 * to DataBindingUtil.getDefaultComponent().
 */
package com.app.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPrivacyAgreementBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout flLeft;
    @NonNull
    public final android.widget.ImageView ivSeekBarText;
    @NonNull
    public final android.widget.SeekBar seekBar;
    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvClone;
    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvOk;
    @NonNull
    public final android.widget.TextView tvSeekBarText;
    @NonNull
    public final android.webkit.WebView webview;


    /**
     * tvClone and tvOk share a type, so if the caller swapped those arguments it would still
     * compile but assign the wrong views. The parameter order here must match the subclass's
     * argument order.
     */
    public ActivityPrivacyAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flLeft
        , android.widget.ImageView ivSeekBarText
        , android.widget.SeekBar seekBar
        , com.hjq.shape.view.ShapeTextView tvClone
        , com.hjq.shape.view.ShapeTextView tvOk
        , android.widget.TextView tvSeekBarText
        , android.webkit.WebView webview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
this.flLeft = flLeft;
this.ivSeekBarText = ivSeekBarText;
this.seekBar = seekBar;
this.tvClone = tvClone;
this.tvOk = tvOk;
this.tvSeekBarText = tvSeekBarText;
this.webview = webview;
    }

    @NonNull
    public static ActivityPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the root is added to root. With false, root only lends layout
        // params, and a null root means neither happens.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the caller places the returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast holds because inflateInternal returns the binding class registered for
        // activity_privacy_agreement.
        return (ActivityPrivacyAgreementBinding) ViewDataBinding.inflateInternal(inflater, com.app.lock.R.layout.activity_privacy_agreement, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivityPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityPrivacyAgreementBinding) ViewDataBinding.inflateInternal(inflater, com.app.lock.R.layout.activity_privacy_agreement, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPrivacyAgreementBinding bind(@NonNull View view) {
        // Wraps an existing view tree instead of inflating one, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPrivacyAgreementBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds with the activity_privacy_agreement layout id and casts the result back to this
        // type.
        return (ActivityPrivacyAgreementBinding) ViewDataBinding.bind(component, view, com.app.lock.R.layout.activity_privacy_agreement);
    }
}
