/*
 * The constructor links tabs and pager both ways: a tab click moves the pager to that tab's index,
 * and each page selection marks only the matching tab as selected. Pages come from mFragments,
 * which starts empty. The superclass call throws if config has no fragmentManager or lifecycle
 * set.
 */
package pager

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import tabconfig.TabPagerConfig

/**
 * 首页 ViewPager2 适配器：按 mFragments 提供页面，点击 config.tabViews 中第 i 个视图切到第 i 页并标记选中
 */
class FragmentStateAdapter4Fg(
    val config: TabPagerConfig,
    val mViewPager2: ViewPager2
) : FragmentStateAdapter(config.fragmentManager!!, config.lifecycle!!) {

    /**
     * The page count follows this list's size, so the list must hold the fragments before the
     * pager asks for pages, and later changes need the adapter to be notified.
     */
    val mFragments: MutableList<Fragment> = ArrayList()

    init {
        mViewPager2.isUserInputEnabled = config.userInputEnabled
        // A null tabViews turns both the click wiring and the selection marking into no-ops.
        config.tabViews?.forEachIndexed { index, tab ->
            tab.setOnClickListener { mViewPager2.setCurrentItem(index, config.smoothScroll) }
        }
        mViewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Example: with three tabs and position 1, the middle tab is selected and the
                // other two are cleared.
                config.tabViews?.forEachIndexed { index, tab: View -> tab.isSelected = index == position }
            }
        })
    }

    override fun getItemCount(): Int = mFragments.size

    override fun createFragment(position: Int): Fragment = mFragments[position]
}
