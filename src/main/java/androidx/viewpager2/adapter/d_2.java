package androidx.viewpager2.adapter;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class d_2 implements LifecycleEventObserver {
  public final Handler a;
  public final Runnable b;

  public d_2(Handler handler, Runnable callback) {
    this.a = handler;
    this.b = callback;
  }

  @Override public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    // On destroy, pending runs of b are removed so they cannot execute after the owner is gone.
    if (event == Lifecycle.Event.ON_DESTROY) {
      a.removeCallbacks(b);
      // stop observing the destroyed owner
      source.getLifecycle().removeObserver(this);
    }
  }
}
