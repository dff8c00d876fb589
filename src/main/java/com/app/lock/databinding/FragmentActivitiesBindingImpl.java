/*
 * Concrete binding for fragment_activities, with a NestedScrollView as root. mapBindings places
 * eight views with ids into numbered slots, and the constructor casts each slot to its field. A
 * dirty flag tracks pending passes, and because the layout has no variables, executeBindings does
 * nothing but clear it.
 */
package com.app.lock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lock.R;

public class FragmentActivitiesBindingImpl extends FragmentActivitiesBinding  {

  /**
   * This layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot numbers follow the order of the views in the layout, with 0 for the root. ll_time is 1,
    // tv_time is 2, and so on up to tv_empty_hint at 8. The constructor must cast using these
    // exact numbers.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ll_time, 1);
    sViewsWithIds.put(R.id.tv_time, 2);
    sViewsWithIds.put(R.id.ll_use, 3);
    sViewsWithIds.put(R.id.aacv_use, 4);
    sViewsWithIds.put(R.id.tv_empty_use_hint, 5);
    sViewsWithIds.put(R.id.ll_screen_time, 6);
    sViewsWithIds.put(R.id.aacv_time, 7);
    sViewsWithIds.put(R.id.tv_empty_hint, 8);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView boundRoot;
  /**
   * -1 sets every bit, so the binding reports pending work until its first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentActivitiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 9 is one root slot plus eight views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentActivitiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes its views in field-name order, so the slots arrive shuffled. aacvTime
    // comes first but lives in slot 7, and aacvUse comes from slot 4. Swapping 7 and 4 would still
    // compile, since both are chart views, and the two charts would trade places.
    super(bindingComponent, root, 0
        , (com.github.aachartmodel.aainfographics.aachartcreator.AAChartView) bindings[7]
        , (com.github.aachartmodel.aainfographics.aachartcreator.AAChartView) bindings[4]
        , (com.hjq.shape.layout.ShapeFrameLayout) bindings[6]
        , (com.hjq.shape.layout.ShapeLinearLayout) bindings[1]
        , (com.hjq.shape.layout.ShapeFrameLayout) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    this.boundRoot = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on it.
    this.boundRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, since no variables exist that would need more bits.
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
    // Returns true for every variableId and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so a change never causes a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Setting the flag to zero is the whole pass, and afterwards hasPendingBindings reports
      // false.
      mDirtyFlags = 0;
    }
  }
}
