package androidx.viewpager2.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Updates the maximum lifecycle state of the pager's fragments on every lifecycle event of the
 * observed owner.
 */
public final class MaxLifecycleObserver implements LifecycleEventObserver {

  public final FragmentMaxLifecycleEnforcer enforcer;

  /**
   * @param enforcer whose fragments are updated on lifecycle events
   */
  public MaxLifecycleObserver(FragmentMaxLifecycleEnforcer enforcer) {
    this.enforcer = enforcer;
  }

  @Override
  public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    // Every event of the owner triggers the check, not only resume. false skips it when the
    // current item id is unchanged.
    enforcer.updateFragmentMaxLifecycle(false);
  }
}
