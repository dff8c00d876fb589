/*
 * Concrete binding for dialog_switch_users. It finds the views by slot number, tags the root so
 * the binding can be found from the view, and tracks pending work in a single dirty flag. The
 * layout declares no variables or expressions, so a binding pass does nothing but clear that flag.
 */
package com.app.lock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lock.R;

public class DialogSwitchUsersBindingImpl extends DialogSwitchUsersBinding  {

  /**
   * No layouts are included, so mapBindings gets no include table.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Each id maps to a slot in the bindings array, and slot 0 is the root. These slot numbers
    // must match the indexes cast in the constructor below.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.rv_container, 1);
    sViewsWithIds.put(R.id.btn_confirm, 2);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout boundRoot;
  /**
   * With -1 every bit is set, so the binding counts as pending until the first pass clears it.
   */
  private long mDirtyFlags = -1L;

  public DialogSwitchUsersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 3 covers the root plus the two views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogSwitchUsersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the views in its own argument order, so slot 2 (btn_confirm) comes
    // before slot 1 (rv_container).
    super(bindingComponent, root, 0
        , (com.hjq.shape.view.ShapeTextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.boundRoot = (android.widget.FrameLayout) bindings[0];
    // Clears the root's own tag before setRootTag stores this binding on it, so a later bind(view)
    // can find the existing instance.
    this.boundRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, since there are no variables that could need bits of their own.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored, and the result is true for every variableId.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting the flag to 0 makes hasPendingBindings return false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
