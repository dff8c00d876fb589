package androidx.viewpager2.adapter;

import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class h_2 {

  public final FragmentStateAdapter f;
  public e_2 a;
  public g_2 c;
  public f_2 b;
  public ViewPager2 d;

  /**
   * Currently selected Fragment item's stableId, or NO_ID if there is none.
   */
  public long e = RecyclerView.NO_ID;

  public h_2(FragmentStateAdapter adapter) {
    this.f = adapter;
  }

  /**
   * Returns the view pager that is the direct parent of the provided {@link RecyclerView}
   */
  public static ViewPager2 a(RecyclerView recyclerView) {
    ViewParent parent = recyclerView.getParent();
    if (parent instanceof ViewPager2) {
      return (ViewPager2) parent;
    }
    throw new IllegalStateException("Expected ViewPager2 instance. Got: " + parent);
  }

  /**
   * Caps every added fragment at STARTED and lets only the current item's fragment reach RESUMED.
   * Nothing is done while transactions are delayed, while scrolling, with no fragments or items,
   * or when the id is unchanged and dataSetChanged is false.
   */
  public final void b(final boolean dataSetChanged) {
    if (f.shouldDelayFragmentTransactions()) {
      return;
    }
    if (d.getScrollState() != ViewPager2.SCROLL_STATE_IDLE) {
      return;
    }
    if (f.mFragments.size() == 0 || f.getItemCount() == 0) {
      return;
    }
    int currentItem = d.getCurrentItem();
    // The current item can point past a data set that has shrunk.
    if (currentItem >= f.getItemCount()) {
      return;
    }
    long currentItemId = f.getItemId(currentItem);
    if (currentItemId == e && !dataSetChanged) {
      return;
    }
    Fragment currentItemFragment = f.mFragments.get(currentItemId);
    // e changes only when the fragment is added, so a later call retries until it is.
    if (currentItemFragment != null && currentItemFragment.isAdded()) {
      e = currentItemId;
      FragmentManager fragmentManager = f.mFragmentManager;
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      Fragment toResume = null;
      // Only the current item's fragment may be resumed; the other added fragments are capped at STARTED.
      for (int ix = 0; ix < f.mFragments.size(); ix++) {
        long itemId = f.mFragments.keyAt(ix);
        Fragment fragment = f.mFragments.valueAt(ix);
        if (!fragment.isAdded()) {
          continue;
        }
        if (itemId != e) {
          transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
        } else {
          toResume = fragment;
        }
        fragment.setMenuVisibility(itemId == e);
      }
      // RESUMED is recorded after the loop, behind all the STARTED caps.
      if (toResume != null) {
        transaction.setMaxLifecycle(toResume, Lifecycle.State.RESUMED);
      }
      if (!transaction.isEmpty()) {
        transaction.commitNow();
      }
    }
  }
}
