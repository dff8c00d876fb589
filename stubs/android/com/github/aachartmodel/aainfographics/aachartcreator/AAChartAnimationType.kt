// Stands in for com.github.aachartmodel.aainfographics.aachartcreator.AAChartAnimationType (AAChartCore-Kotlin, not
// served by any registry here). A small stand-in written from the app's calls: the chart's animation curve (the
// stand-in view draws without animation).
package com.github.aachartmodel.aainfographics.aachartcreator

enum class AAChartAnimationType(val value: String) {
    EaseOutCubic("easeOutCubic"),
}
