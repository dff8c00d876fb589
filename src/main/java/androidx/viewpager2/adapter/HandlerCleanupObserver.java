package androidx.viewpager2.adapter;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class HandlerCleanupObserver implements LifecycleEventObserver {
  public final Handler handler;
  public final Runnable callback;

  public HandlerCleanupObserver(Handler handler, Runnable callback) {
    this.handler = handler;
    this.callback = callback;
  }

  @Override public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    // On destroy, pending callbacks are removed so they cannot execute after the owner is gone.
    if (event == Lifecycle.Event.ON_DESTROY) {
      handler.removeCallbacks(callback);
      // stop observing the destroyed owner
      source.getLifecycle().removeObserver(this);
    }
  }
}
