/*
 * Routes ViewPager2 page events to one of several targets, chosen once by mode at construction.
 * Mode 0 hands selection and scroll-state changes to a FragmentMaxLifecycleEnforcer. Mode 1 relays
 * every event to each callback in a list. Mode 2 updates a PreviewFragment's title, media
 * preparation, video button, check view and paging. In onPageSelected any other mode updates a
 * ScreenPagerAdapter's indicators, while modes 3 and up only check that adapter's smartInfo in the
 * other two events. The no-argument constructor creates mode 1 with an empty list that callers
 * fill before events arrive.
 */
package androidx.viewpager2.adapter;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureMimeType;

import preview.PreviewCallback;
import preview.PreviewFragment;

import holder.MediaViewHolder;
import holder.VideoViewHolder;

import model.SmartInfo;
import pager.ScreenPagerAdapter;
import app.lock.support.PlatformHelper;

/**
 * The mode picks the behaviour of every override, and target must have the type that mode casts
 * it to, or the cast throws ClassCastException.
 */
public final class PageChangeDispatcher extends ViewPager2.OnPageChangeCallback {

  /**
   * Each override switches on this value, and its cases differ: onPageScrolled has no case 0, and
   * onPageScrollStateChanged has no case 2, so those events do nothing in those modes.
   */
  public final int mode;

  /**
   * Read by every override through a cast, so its type must match mode: enforcer, callback list,
   * PreviewFragment or ScreenPagerAdapter.
   */
  public final Object target;

  /**
   * Creates a dispatcher backed by an empty list of callbacks.
   */
  public PageChangeDispatcher() {
    // Mode 1 fans each event out to every callback in the list held by target.
    this.mode = 1;

    // The capacity of 3 is only a starting size; the list grows as callbacks are added.
    this.target = new ArrayList<ViewPager2.OnPageChangeCallback>(3);
  }

  /**
   * Nothing checks that target matches mode here, so a mismatch appears only as a
   * ClassCastException on the first event.
   */
  public PageChangeDispatcher(int mode, Object target) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public void onPageSelected(int position) {
    switch (this.mode) {
      // Passes false, so the enforcer does nothing when the selected item's id already equals its
      // primaryItemId.
      case 0:
        ((FragmentMaxLifecycleEnforcer) this.target).updateFragmentMaxLifecycle(false);
        return;
      case 1:
        // An ArrayList iterator throws ConcurrentModificationException when a callback changes the
        // list mid-loop; it is rethrown with a clearer message.
        try {
          for (ViewPager2.OnPageChangeCallback callback : (List<ViewPager2.OnPageChangeCallback>) this.target) {
            callback.onPageSelected(position);
          }
          return;
        } catch (ConcurrentModificationException e) {
          throw new IllegalStateException(
              "Adding and removing callbacks during dispatch to callbacks is not supported", e);
        }
      case 2:
        final PreviewFragment fragment = (PreviewFragment) this.target;
        fragment.currentPosition = position;
        // The addition runs before the string join, so position 0 with totalCount 5 shows "1/5".
        fragment.titleBar.setTitle(fragment.currentPosition + 1 + "/" + fragment.totalCount);
        // Stops before get when the list is shorter than the pager, for example while more items
        // are still loading.
        if (fragment.mediaList.size() <= position) {
          return;
        }
        final LocalMedia localMedia = fragment.mediaList.get(position);
        // The PreviewCallback gets the position and a flag: 0 for video, 1 for image.
        if (fragment.shouldPrepareMedia()) {
          if (PictureMimeType.isHasVideo(localMedia.getMimeType())) {
            fragment.prepareVideo(localMedia, false, new PreviewCallback(fragment, position, 0));
          } else {
            fragment.prepareImage(localMedia, false, new PreviewCallback(fragment, position, 1));
          }
        }
        if (fragment.config.showVideoButton) {
          final MediaViewHolder holder = fragment.previewAdapter.getHolder(position);
          if (holder instanceof VideoViewHolder) {
            final VideoViewHolder videoViewHolder = (VideoViewHolder)holder;
            if (!videoViewHolder.isPlaying()) {
              // The play button shows only for a video that is not already playing.
              videoViewHolder.playButton.setVisibility(View.VISIBLE);
            }
          }
        }
        if (!PictureMimeType.isHasVideo(localMedia.getMimeType())) {
          PictureMimeType.isHasAudio(localMedia.getMimeType());
        }
        // The editor view in the bottom bar is hidden on each page selection.
        fragment.bottomNavBar.findViewById(R.id.ps_tv_editor).setVisibility(View.GONE);
        if (!fragment.isDisplayOnly && !fragment.isLoadingMore) {
          // Loading starts at exactly two positions: with 30 items, at 19 and at 29. isLoadingMore
          // keeps a second request from starting while one is running.
          if (fragment.config.loadMoreEnabled && fragment.hasMore
              && (position == fragment.previewAdapter.getItemCount() - 11
                  || position == fragment.previewAdapter.getItemCount() - 1)) {
            fragment.loadMoreData();
          }
        }
        return;
      default:
        // Highlights the indicator that belongs to the selected page.
        final SmartInfo smartInfo = ((ScreenPagerAdapter) this.target).smartInfo;
        if (smartInfo == null) {
          PlatformHelper.throwUninitialized("smartInfo");
          throw null;
        }
        final List<View> indicators = smartInfo.indicators;
        // Skips indicators when position is past the last one: with 4 indicators, position 4
        // changes nothing.
        if (indicators != null && !indicators.isEmpty() && position <= indicators.size() - 1) {
          int index = 0;
          // Marks the selected page's indicator and clears every other, so at most one stays
          // selected.
          for (View indicator : indicators) {
            indicator.setSelected(index == position);
            index++;
          }
        }
        return;
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    switch (this.mode) {
      case 1:
        try {
          for (ViewPager2.OnPageChangeCallback callback : (List<ViewPager2.OnPageChangeCallback>) this.target) {
            callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
          }
          return;
        } catch (ConcurrentModificationException e) {
          throw new IllegalStateException(
              "Adding and removing callbacks during dispatch to callbacks is not supported", e);
        }
      case 2:
        final PreviewFragment fragment = (PreviewFragment) this.target;
        if (fragment.mediaList.size() <= position) {
          return;
        }
        LocalMedia localMedia;
        // Picks the page mostly on screen: with screenWidth 1080, an offset of 600 is past 540, so
        // the check view follows position + 1.
        if (positionOffsetPixels < fragment.screenWidth / 2) {
          localMedia = fragment.mediaList.get(position);
        }
        else {
          localMedia = fragment.mediaList.get(position + 1);
        }
        fragment.checkView.setSelected(fragment.config.selectedMedia().contains(localMedia));
        return;
      // Only checks that smartInfo exists; no indicator changes while scrolling.
      case 3:
        if (((ScreenPagerAdapter) this.target).smartInfo == null) {
          PlatformHelper.throwUninitialized("smartInfo");
          throw null;
        }
        return;
      default:
        return;
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    switch (this.mode) {
      case 1:
        try {
          for (ViewPager2.OnPageChangeCallback callback : (List<ViewPager2.OnPageChangeCallback>) this.target) {
            callback.onPageScrollStateChanged(state);
          }
          return;
        } catch (ConcurrentModificationException e) {
          throw new IllegalStateException(
              "Adding and removing callbacks during dispatch to callbacks is not supported", e);
        }
      // updateFragmentMaxLifecycle returns early while the pager scrolls, so this call applies the
      // lifecycle update once the state changes.
      case 0:
        ((FragmentMaxLifecycleEnforcer) this.target).updateFragmentMaxLifecycle(false);
        return;
      case 3:
        if (((ScreenPagerAdapter) this.target).smartInfo == null) {
          PlatformHelper.throwUninitialized("smartInfo");
          throw null;
        }
        return;
      default:
        return;
    }
  }
}
