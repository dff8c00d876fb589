package androidx.viewpager2.adapter;

import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class FragmentMaxLifecycleEnforcer {

  public final FragmentStateAdapter adapter;
  public PageChangeDispatcher pageChangeCallback;
  public MaxLifecycleObserver lifecycleObserver;
  public DataSetChangeObserver dataObserver;
  public ViewPager2 viewPager;

  /**
   * Currently selected Fragment item's stableId, or NO_ID if there is none.
   */
  public long primaryItemId = RecyclerView.NO_ID;

  public FragmentMaxLifecycleEnforcer(FragmentStateAdapter adapter) {
    this.adapter = adapter;
  }

  /**
   * Returns the view pager that is the direct parent of the provided {@link RecyclerView}
   */
  public static ViewPager2 inferViewPager(RecyclerView recyclerView) {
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
  public final void updateFragmentMaxLifecycle(final boolean dataSetChanged) {
    if (adapter.shouldDelayFragmentTransactions()) {
      return;
    }
    if (viewPager.getScrollState() != ViewPager2.SCROLL_STATE_IDLE) {
      return;
    }
    if (adapter.mFragments.size() == 0 || adapter.getItemCount() == 0) {
      return;
    }
    int currentItem = viewPager.getCurrentItem();
    // The current item can point past a data set that has shrunk.
    if (currentItem >= adapter.getItemCount()) {
      return;
    }
    long currentItemId = adapter.getItemId(currentItem);
    if (currentItemId == primaryItemId && !dataSetChanged) {
      return;
    }
    Fragment currentItemFragment = adapter.mFragments.get(currentItemId);
    // primaryItemId changes only when the fragment is added, so a later call retries until it is.
    if (currentItemFragment != null && currentItemFragment.isAdded()) {
      primaryItemId = currentItemId;
      FragmentManager fragmentManager = adapter.mFragmentManager;
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      Fragment toResume = null;
      // Only the current item's fragment may be resumed; the other added fragments are capped at STARTED.
      for (int ix = 0; ix < adapter.mFragments.size(); ix++) {
        long itemId = adapter.mFragments.keyAt(ix);
        Fragment fragment = adapter.mFragments.valueAt(ix);
        if (!fragment.isAdded()) {
          continue;
        }
        if (itemId != primaryItemId) {
          transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
        } else {
          toResume = fragment;
        }
        fragment.setMenuVisibility(itemId == primaryItemId);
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
