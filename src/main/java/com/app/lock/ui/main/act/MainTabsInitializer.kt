package com.app.lock.ui.main.act

import android.view.View
import com.app.lock.ui.activities.fragments.ActivitiesFragment
import com.app.lock.ui.guardianship.frg.GuardianshipFragment
import com.app.lock.ui.set.frg.SetFragment
import pager.FragmentStateAdapter4Fg
import tabconfig.TabPagerConfig

// 构建首页 ViewPager2 的适配器：绑定底部四个 tab 与首页、统计、守护、设置四个 Fragment
class MainTabsInitializer(
    private val activity: MainActivity
) : Function0<FragmentStateAdapter4Fg> {
    override fun invoke(): FragmentStateAdapter4Fg {
        val config = TabPagerConfig()
        config.fragmentManager = activity.supportFragmentManager
        config.lifecycle = activity.lifecycle
        config.matchParent = true
        config.userInputEnabled = false
        config.smoothScroll = false
        val tabViews = arrayOf<View>(activity.mDatabind.tabHome, activity.mDatabind.tabActivities, activity.mDatabind.tabGuardianship, activity.mDatabind.tabMine)
        // tabViews is only filled when the config has none, so views already set are kept.
        if (config.tabViews.isNullOrEmpty()) {
            config.tabViews = ArrayList<View>().apply { addAll(tabViews) }
        }
        val adapter = FragmentStateAdapter4Fg(config, activity.mDatabind.viewPager2)
        // Clear before adding so the adapter holds exactly home, statistics, guardian and settings.
        adapter.mFragments.clear()
        adapter.mFragments.addAll(listOf(activity.homeFragment, ActivitiesFragment(), GuardianshipFragment(), SetFragment()))
        // The limit equals the page count, 4 here, so all fragments stay created while switching
        // tabs.
        adapter.mViewPager2.offscreenPageLimit = adapter.mFragments.size
        adapter.notifyItemRangeChanged(0, adapter.mFragments.size)
        return adapter
    }
}
