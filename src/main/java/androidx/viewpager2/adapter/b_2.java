package androidx.viewpager2.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Ensures that the child view is added to the container specified at construction time. The
 * callback removes itself from the fragment manager once the fragment's view has been created.
 */
public final class b_2 extends FragmentManager.FragmentLifecycleCallbacks {
  public final Fragment a;
  public final FrameLayout b;
  public final FragmentStateAdapter c;

  public b_2(FragmentStateAdapter adapter, Fragment fragment, FrameLayout container) {
    c = adapter;
    a = fragment;
    b = container;
  }

  @Override
  public void onFragmentViewCreated(
      FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
    // Creation of any other fragment's view is ignored, and the callback stays registered.
    if (f == a) {
      // Unregister this callback from the fragment manager's dispatcher.
      fm.unregisterFragmentLifecycleCallbacks(this);
      c.addViewToContainer(v, b);
    }
  }
}
