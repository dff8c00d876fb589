/*
 * Abstract binding type for an association dialog holding an input ShapeEditText, a RadioGroup
 * with two RadioButtons, and a confirm ShapeTextView, all exposed as fields set once by the
 * constructor. The static factories share one layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those in turn call
 * ViewDataBinding.bind or inflateInternal, and the result is cast to this type.
 */
package com.app.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogAssociationBinding extends ViewDataBinding {
    public final ShapeTextView btnConfirm;
    public final ShapeEditText etInput;
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;
    public final RadioGroup radioGroup;

    /**
     * The subclass passes the views in the order btnConfirm, etInput, radioButton1, radioButton2,
     * radioGroup. Reordering these parameters requires the matching change in the Impl's casts.
     */
    public DialogAssociationBinding(Object bindingComponent, View root, int localFieldCount, ShapeTextView btnConfirm,
            ShapeEditText etInput, RadioButton radioButton1, RadioButton radioButton2, RadioGroup radioGroup) {
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.etInput = etInput;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioGroup = radioGroup;
    }

    @NonNull
    public static DialogAssociationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAssociationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAssociationBinding bind(@NonNull View view, @NonNull Object component) {
        // The cast holds only if the library resolves this layout id to a subclass of this type.
        // The id must equal the one in the inflate overloads.
        return (DialogAssociationBinding) ViewDataBinding.bind(component, view, 2131427412);
    }

    @Deprecated
    @NonNull
    public static DialogAssociationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @NonNull Object component) {
        // With attachToRoot false, root only shapes the layout parameters and the inflated view
        // stays unattached.
        return (DialogAssociationBinding) ViewDataBinding.inflateInternal(inflater, 2131427412, root,
                attachToRoot, component);
    }

    @NonNull
    public static DialogAssociationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAssociationBinding inflate(@NonNull LayoutInflater inflater, @NonNull Object component) {
        // Passing a null parent means the layout's root gets no parent-derived layout parameters.
        return (DialogAssociationBinding) ViewDataBinding.inflateInternal(inflater, 2131427412, null,
                false, component);
    }
}
