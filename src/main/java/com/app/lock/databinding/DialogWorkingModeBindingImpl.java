/*
 * Concrete binding for dialog_working_mode. mapBindings walks the inflated tree and places each
 * view with an id in a numbered slot. The constructor then casts those slots to the superclass
 * fields and tags the root. A dirty flag tracks pending passes, and since the layout has no
 * variables, a pass only clears that flag.
 */
package com.app.lock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lock.R;

public class DialogWorkingModeBindingImpl extends DialogWorkingModeBinding  {

  /**
   * No included layouts, so no include table is passed.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The slots follow this order: tv_title is 1, rv_container is 2 and tv_add is 3. Slot 0 is the
    // root, and the casts below must use the same numbers.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.rv_container, 2);
    sViewsWithIds.put(R.id.tv_add, 3);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout boundRoot;
  /**
   * The flag starts at -1, so every bit is set and a pass counts as pending until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public DialogWorkingModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 4 is the root plus three views with ids; a smaller array would leave out a slot the
    // constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogWorkingModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass order is rvContainer, tvAdd, tvTitle, so the slots go in as 2, 3 and then 1.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.hjq.shape.view.ShapeTextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.boundRoot = (android.widget.FrameLayout) bindings[0];
    // Clears the root's tag so that setRootTag can store this binding there for later bind
    // lookups.
    this.boundRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is ever set, since no variable bits exist.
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
    // Accepts any id by returning true and keeps nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so this never asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // A zero flag makes hasPendingBindings report false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
