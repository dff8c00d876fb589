package androidx.viewpager2.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Updates the maximum lifecycle state of the pager's fragments on every lifecycle event of the
 * observed owner.
 */
public final class g_2 implements LifecycleEventObserver {

  public final h_2 a;

  /**
   * @param coordinator whose fragments are updated on lifecycle events
   */
  public g_2(h_2 coordinator) {
    a = coordinator;
  }

  @Override
  public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    // Every event of the owner triggers the check, not only resume. false skips it when the
    // current item id is unchanged.
    a.b(false);
  }
}
