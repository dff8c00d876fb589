/*
 * Each invoke builds a fresh ScreenTimeAnalyzer tied to the given MainActivity, and nothing is
 * cached.
 */
package com.app.lock.ui.main.act

import com.app.lock.utils.ScreenTimeAnalyzer

// 创建屏幕时间分析器
class ScreenTimeAnalyzerFactory(
    private val activity: MainActivity
) : Function0<ScreenTimeAnalyzer> {
    override fun invoke(): ScreenTimeAnalyzer {
        return ScreenTimeAnalyzer(activity)
    }
}
