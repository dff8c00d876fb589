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
public final class ViewAttachCallback extends FragmentManager.FragmentLifecycleCallbacks {
  public final Fragment fragment;
  public final FrameLayout container;
  public final FragmentStateAdapter adapter;

  public ViewAttachCallback(FragmentStateAdapter adapter, Fragment fragment, FrameLayout container) {
    this.adapter = adapter;
    this.fragment = fragment;
    this.container = container;
  }

  @Override
  public void onFragmentViewCreated(
      FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
    // Creation of any other fragment's view is ignored, and the callback stays registered.
    if (f == fragment) {
      // Unregister this callback from the fragment manager's dispatcher.
      fm.unregisterFragmentLifecycleCallbacks(this);
      adapter.addViewToContainer(v, container);
    }
  }
}
