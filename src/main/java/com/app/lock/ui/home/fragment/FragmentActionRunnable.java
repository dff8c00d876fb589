/*
 * Runnable that lets HomeFragment post one of two static entry points to a Handler or view queue.
 */
package com.app.lock.ui.home.fragment;

public final class FragmentActionRunnable implements Runnable {
    public final int action;
    public final HomeFragment fragment;

    public FragmentActionRunnable(HomeFragment homeFragment, int action) {
        this.action = action;
        this.fragment = homeFragment;
    }

    @Override
    public final void run() {
        // Action 0 logs resume state; any other value runs the long-press action.
        switch (this.action) {
            case 0:
                HomeFragment.logStateAfterResume(this.fragment);
                break;
            default:
                HomeFragment.onLongPressTimeout(this.fragment);
                break;
        }
    }
}
