/*
 * Holds typed references to a checklist layout rooted at a ScrollView: one completion button, five
 * divider views and seventeen permission rows, each row kept as its own nested row binding.
 * inflate builds the hierarchy and hands its root to bind, which looks up every required child by
 * id, wraps each row view with ItemPermissionRowBinding or ItemPermissionRowWithTutorialBinding,
 * and only then calls the private constructor. The first id not found ends bind with a
 * NullPointerException naming it, so bind returns only after all 23 lookups have succeeded.
 */
package com.app.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.lock.R;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

public final class FragmentGuideChecklistBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting its argument to ScrollView,
   * so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnComplete;

  /**
   * Typed as plain View, so bind accepts any view type under this id without a cast.
   */
  @NonNull
  public final View dividerAccessibility;

  @NonNull
  public final View dividerAssociatedStart;

  @NonNull
  public final View dividerAutoStart;

  @NonNull
  public final View dividerBackgroundPopup;

  @NonNull
  public final View dividerDeviceAdmin;

  /**
   * Holds the nested binding made by ItemPermissionRowWithTutorialBinding.bind on the row view,
   * not the row view itself.
   */
  @NonNull
  public final ItemPermissionRowWithTutorialBinding rowAccessibility;

  @NonNull
  public final ItemPermissionRowWithTutorialBinding rowAssociatedStart;

  @NonNull
  public final ItemPermissionRowWithTutorialBinding rowAutoStart;

  @NonNull
  public final ItemPermissionRowWithTutorialBinding rowBackgroundPopup;

  /**
   * This row uses the plain ItemPermissionRowBinding; only the accessibility, associated start,
   * auto start, background popup, device admin, lock task and widget rows use the tutorial
   * variant.
   */
  @NonNull
  public final ItemPermissionRowBinding rowBattery;

  @NonNull
  public final ItemPermissionRowWithTutorialBinding rowDeviceAdmin;

  @NonNull
  public final ItemPermissionRowBinding rowExactAlarm;

  @NonNull
  public final ItemPermissionRowBinding rowFullScreenIntent;

  @NonNull
  public final ItemPermissionRowWithTutorialBinding rowLockTask;

  @NonNull
  public final ItemPermissionRowBinding rowNfc;

  @NonNull
  public final ItemPermissionRowBinding rowNotification;

  @NonNull
  public final ItemPermissionRowBinding rowNotificationListener;

  @NonNull
  public final ItemPermissionRowBinding rowNotificationPerm;

  @NonNull
  public final ItemPermissionRowBinding rowOverlay;

  @NonNull
  public final ItemPermissionRowBinding rowPhoneState;

  @NonNull
  public final ItemPermissionRowBinding rowUsageStats;

  @NonNull
  public final ItemPermissionRowWithTutorialBinding rowWidget;

  /**
   * Private and reached only from bind, after every view and nested binding exists; it just stores
   * them.
   */
  private FragmentGuideChecklistBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnComplete, @NonNull View dividerAccessibility,
      @NonNull View dividerAssociatedStart, @NonNull View dividerAutoStart,
      @NonNull View dividerBackgroundPopup, @NonNull View dividerDeviceAdmin,
      @NonNull ItemPermissionRowWithTutorialBinding rowAccessibility,
      @NonNull ItemPermissionRowWithTutorialBinding rowAssociatedStart,
      @NonNull ItemPermissionRowWithTutorialBinding rowAutoStart,
      @NonNull ItemPermissionRowWithTutorialBinding rowBackgroundPopup,
      @NonNull ItemPermissionRowBinding rowBattery,
      @NonNull ItemPermissionRowWithTutorialBinding rowDeviceAdmin,
      @NonNull ItemPermissionRowBinding rowExactAlarm,
      @NonNull ItemPermissionRowBinding rowFullScreenIntent,
      @NonNull ItemPermissionRowWithTutorialBinding rowLockTask,
      @NonNull ItemPermissionRowBinding rowNfc, @NonNull ItemPermissionRowBinding rowNotification,
      @NonNull ItemPermissionRowBinding rowNotificationListener,
      @NonNull ItemPermissionRowBinding rowNotificationPerm,
      @NonNull ItemPermissionRowBinding rowOverlay,
      @NonNull ItemPermissionRowBinding rowPhoneState,
      @NonNull ItemPermissionRowBinding rowUsageStats,
      @NonNull ItemPermissionRowWithTutorialBinding rowWidget) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.dividerAccessibility = dividerAccessibility;
    this.dividerAssociatedStart = dividerAssociatedStart;
    this.dividerAutoStart = dividerAutoStart;
    this.dividerBackgroundPopup = dividerBackgroundPopup;
    this.dividerDeviceAdmin = dividerDeviceAdmin;
    this.rowAccessibility = rowAccessibility;
    this.rowAssociatedStart = rowAssociatedStart;
    this.rowAutoStart = rowAutoStart;
    this.rowBackgroundPopup = rowBackgroundPopup;
    this.rowBattery = rowBattery;
    this.rowDeviceAdmin = rowDeviceAdmin;
    this.rowExactAlarm = rowExactAlarm;
    this.rowFullScreenIntent = rowFullScreenIntent;
    this.rowLockTask = rowLockTask;
    this.rowNfc = rowNfc;
    this.rowNotification = rowNotification;
    this.rowNotificationListener = rowNotificationListener;
    this.rowNotificationPerm = rowNotificationPerm;
    this.rowOverlay = rowOverlay;
    this.rowPhoneState = rowPhoneState;
    this.rowUsageStats = rowUsageStats;
    this.rowWidget = rowWidget;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that bind received, so callers can add it to a window or parent.
    return rootView;
  }

  @NonNull
  public static FragmentGuideChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout root itself; with
    // true it would return parent, and bind would then cast parent to ScrollView and search under
    // it.
    View root = inflater.inflate(R.layout.fragment_guide_checklist, parent, false);
    // Adding the root by hand gives the same tree as attaching during inflation; parent must be
    // non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideChecklistBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any break leaves this block with id still holding the id that was not found, which the code
    // after the block turns into the error.
    missingId: {
      id = R.id.btnComplete;
      // findChildViewById searches below rootView; the cast throws ClassCastException if the view
      // found under this id is not a MaterialButton.
      MaterialButton btnComplete = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      // Dividers are checked in the same order as their fields; the first absent one ends the
      // search, so later missing views are never reported.
      id = R.id.dividerAccessibility;
      View dividerAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (dividerAccessibility == null) {
        break missingId;
      }

      id = R.id.dividerAssociatedStart;
      View dividerAssociatedStart = ViewBindings.findChildViewById(rootView, id);
      if (dividerAssociatedStart == null) {
        break missingId;
      }

      id = R.id.dividerAutoStart;
      View dividerAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (dividerAutoStart == null) {
        break missingId;
      }

      id = R.id.dividerBackgroundPopup;
      View dividerBackgroundPopup = ViewBindings.findChildViewById(rootView, id);
      if (dividerBackgroundPopup == null) {
        break missingId;
      }

      id = R.id.dividerDeviceAdmin;
      View dividerDeviceAdmin = ViewBindings.findChildViewById(rootView, id);
      if (dividerDeviceAdmin == null) {
        break missingId;
      }

      id = R.id.rowAccessibility;
      View rowAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (rowAccessibility == null) {
        break missingId;
      }
      // The row view is checked for null before its nested binding is made, so a missing row is
      // reported under this layout's id; a missing view inside the row is left to the nested bind.
      ItemPermissionRowWithTutorialBinding binding_rowAccessibility = ItemPermissionRowWithTutorialBinding.bind(rowAccessibility);

      id = R.id.rowAssociatedStart;
      View rowAssociatedStart = ViewBindings.findChildViewById(rootView, id);
      if (rowAssociatedStart == null) {
        break missingId;
      }
      ItemPermissionRowWithTutorialBinding binding_rowAssociatedStart = ItemPermissionRowWithTutorialBinding.bind(rowAssociatedStart);

      id = R.id.rowAutoStart;
      View rowAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (rowAutoStart == null) {
        break missingId;
      }
      ItemPermissionRowWithTutorialBinding binding_rowAutoStart = ItemPermissionRowWithTutorialBinding.bind(rowAutoStart);

      id = R.id.rowBackgroundPopup;
      View rowBackgroundPopup = ViewBindings.findChildViewById(rootView, id);
      if (rowBackgroundPopup == null) {
        break missingId;
      }
      ItemPermissionRowWithTutorialBinding binding_rowBackgroundPopup = ItemPermissionRowWithTutorialBinding.bind(rowBackgroundPopup);

      id = R.id.rowBattery;
      View rowBattery = ViewBindings.findChildViewById(rootView, id);
      if (rowBattery == null) {
        break missingId;
      }
      // Same pattern with the plain row binding: if rowBattery exists but the nested bind needs a
      // child it lacks, the failure comes from ItemPermissionRowBinding.bind, not from this
      // method.
      ItemPermissionRowBinding binding_rowBattery = ItemPermissionRowBinding.bind(rowBattery);

      id = R.id.rowDeviceAdmin;
      View rowDeviceAdmin = ViewBindings.findChildViewById(rootView, id);
      if (rowDeviceAdmin == null) {
        break missingId;
      }
      ItemPermissionRowWithTutorialBinding binding_rowDeviceAdmin = ItemPermissionRowWithTutorialBinding.bind(rowDeviceAdmin);

      id = R.id.rowExactAlarm;
      View rowExactAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rowExactAlarm == null) {
        break missingId;
      }
      ItemPermissionRowBinding binding_rowExactAlarm = ItemPermissionRowBinding.bind(rowExactAlarm);

      id = R.id.rowFullScreenIntent;
      View rowFullScreenIntent = ViewBindings.findChildViewById(rootView, id);
      if (rowFullScreenIntent == null) {
        break missingId;
      }
      ItemPermissionRowBinding binding_rowFullScreenIntent = ItemPermissionRowBinding.bind(rowFullScreenIntent);

      id = R.id.rowLockTask;
      View rowLockTask = ViewBindings.findChildViewById(rootView, id);
      if (rowLockTask == null) {
        break missingId;
      }
      ItemPermissionRowWithTutorialBinding binding_rowLockTask = ItemPermissionRowWithTutorialBinding.bind(rowLockTask);

      id = R.id.rowNfc;
      View rowNfc = ViewBindings.findChildViewById(rootView, id);
      if (rowNfc == null) {
        break missingId;
      }
      ItemPermissionRowBinding binding_rowNfc = ItemPermissionRowBinding.bind(rowNfc);

      id = R.id.rowNotification;
      View rowNotification = ViewBindings.findChildViewById(rootView, id);
      if (rowNotification == null) {
        break missingId;
      }
      ItemPermissionRowBinding binding_rowNotification = ItemPermissionRowBinding.bind(rowNotification);

      id = R.id.rowNotificationListener;
      View rowNotificationListener = ViewBindings.findChildViewById(rootView, id);
      if (rowNotificationListener == null) {
        break missingId;
      }
      ItemPermissionRowBinding binding_rowNotificationListener = ItemPermissionRowBinding.bind(rowNotificationListener);

      id = R.id.rowNotificationPerm;
      View rowNotificationPerm = ViewBindings.findChildViewById(rootView, id);
      if (rowNotificationPerm == null) {
        break missingId;
      }
      ItemPermissionRowBinding binding_rowNotificationPerm = ItemPermissionRowBinding.bind(rowNotificationPerm);

      id = R.id.rowOverlay;
      View rowOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rowOverlay == null) {
        break missingId;
      }
      ItemPermissionRowBinding binding_rowOverlay = ItemPermissionRowBinding.bind(rowOverlay);

      id = R.id.rowPhoneState;
      View rowPhoneState = ViewBindings.findChildViewById(rootView, id);
      if (rowPhoneState == null) {
        break missingId;
      }
      ItemPermissionRowBinding binding_rowPhoneState = ItemPermissionRowBinding.bind(rowPhoneState);

      id = R.id.rowUsageStats;
      View rowUsageStats = ViewBindings.findChildViewById(rootView, id);
      if (rowUsageStats == null) {
        break missingId;
      }
      ItemPermissionRowBinding binding_rowUsageStats = ItemPermissionRowBinding.bind(rowUsageStats);

      // Last lookup; reaching the return below means the button, all five dividers and all
      // seventeen rows were found.
      id = R.id.rowWidget;
      View rowWidget = ViewBindings.findChildViewById(rootView, id);
      if (rowWidget == null) {
        break missingId;
      }
      ItemPermissionRowWithTutorialBinding binding_rowWidget = ItemPermissionRowWithTutorialBinding.bind(rowWidget);

      // Argument order must match the constructor's parameters, which follow the alphabetical
      // order of the ids used above.
      return new FragmentGuideChecklistBinding((ScrollView) rootView, btnComplete,
          dividerAccessibility, dividerAssociatedStart, dividerAutoStart, dividerBackgroundPopup,
          dividerDeviceAdmin, binding_rowAccessibility, binding_rowAssociatedStart,
          binding_rowAutoStart, binding_rowBackgroundPopup, binding_rowBattery,
          binding_rowDeviceAdmin, binding_rowExactAlarm, binding_rowFullScreenIntent,
          binding_rowLockTask, binding_rowNfc, binding_rowNotification,
          binding_rowNotificationListener, binding_rowNotificationPerm, binding_rowOverlay,
          binding_rowPhoneState, binding_rowUsageStats, binding_rowWidget);
    }
    // Example: if rowNfc is absent, every earlier lookup succeeds, id equals R.id.rowNfc when the
    // break fires, and getResourceName gives its full name of the form package:id/rowNfc for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a binding with a field left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
