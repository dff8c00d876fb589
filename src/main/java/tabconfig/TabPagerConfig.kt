/*
 * A plain settings holder. fragmentManager and lifecycle start null and must be set before
 * FragmentStateAdapter4Fg is built from it, which throws otherwise.
 */
package tabconfig

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

/**
 * 首页 ViewPager2 的配置：页面宿主、底部 tab 视图及切换方式
 */
class TabPagerConfig {
    var fragmentManager: FragmentManager? = null
    var lifecycle: Lifecycle? = null
    var matchParent: Boolean = true
    var userInputEnabled: Boolean = true
    var smoothScroll: Boolean = true
    var tabViews: ArrayList<View>? = null
}
