/*
 * Concrete binding for dialog_tips. The constructor collects the two views and the FrameLayout
 * root from a slot array, tags the root, and schedules a first pass. Since the layout binds no
 * variables, each pass only resets the dirty flag that hasPendingBindings reads.
 */
package com.app.lock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lock.R;

public class DialogTipsBindingImpl extends DialogTipsBinding  {

  /**
   * The layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // tv_content takes slot 1 and btn_confirm takes slot 2, and the constructor casts by these
    // same numbers.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_content, 1);
    sViewsWithIds.put(R.id.btn_confirm, 2);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout boundRoot;
  /**
   * The initial -1 has every bit set, so pending work is reported until executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  public DialogTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 3 is the root slot plus two views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass expects btnConfirm first, so slot 2 is passed before slot 1.
    super(bindingComponent, root, 0
        , (com.hjq.shape.view.ShapeTextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.boundRoot = (android.widget.FrameLayout) bindings[0];
    // Resets the root's tag so that setRootTag can record this binding on it.
    this.boundRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because nothing else can become dirty.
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
    // Every id reports success, but the value is discarded.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, this always reports that no rebind is needed.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Once the flag is zero, hasPendingBindings answers false.
      mDirtyFlags = 0;
    }
  }
}
