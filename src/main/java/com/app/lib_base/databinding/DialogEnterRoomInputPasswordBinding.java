/*
 * Gives typed access to the four views of the dialog_enter_room_input_password layout and supplies
 * static factories that create the binding. Each factory ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with that layout id, and the result is cast to this type, so the
 * data binding runtime decides which concrete class is returned. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to its deprecated twin.
 */
package com.app.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lib_base.R;
import com.app.lib_base.widget.VerificationCodeView;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogEnterRoomInputPasswordBinding extends ViewDataBinding {

    /**
     * These view fields are final and assigned only in the constructor, where a subclass supplies
     * them from the views it found in the layout.
     */
    public final ShapeTextView btnCancel;

    public final ShapeTextView btnConfirm;

    public final VerificationCodeView etContent;

    public final TextView tvTitle;

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static DialogEnterRoomInputPasswordBinding bind( View root) {
        return bind( root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEnterRoomInputPasswordBinding bind( View root,  Object component) {
        return (DialogEnterRoomInputPasswordBinding) ViewDataBinding.bind(component, root, R.layout.dialog_enter_room_input_password);
    }

    public static DialogEnterRoomInputPasswordBinding inflate( LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEnterRoomInputPasswordBinding inflate( LayoutInflater inflater,  Object component) {
        // A null parent with attachToRoot false returns a detached root view that carries no
        // layout params from a container.
        return (DialogEnterRoomInputPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_enter_room_input_password, null, false, component);
    }

    public static DialogEnterRoomInputPasswordBinding inflate( LayoutInflater inflater,  ViewGroup root,  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEnterRoomInputPasswordBinding inflate( LayoutInflater inflater,  ViewGroup root,  boolean attachToRoot,  Object component) {
        return (DialogEnterRoomInputPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_enter_room_input_password, root, attachToRoot, component);
    }

    /**
     * _localFieldCount is the number of observed fields the runtime tracks for this binding.
     */
    public DialogEnterRoomInputPasswordBinding( Object _bindingComponent,  View _root,  int _localFieldCount,  ShapeTextView btnCancel,  ShapeTextView btnConfirm,  VerificationCodeView etContent,  TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.etContent = etContent;
        this.tvTitle = tvTitle;
    }
}
