package pager;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import model.SmartInfo;

/**
 * A fragment pager whose page indicators (smartInfo) follow the selected page; set smartInfo
 * before the pager reports pages.
 */
public abstract class ScreenPagerAdapter extends FragmentStateAdapter {

    public SmartInfo smartInfo;

    public ScreenPagerAdapter(FragmentActivity activity) {
        super(activity);
    }
}
