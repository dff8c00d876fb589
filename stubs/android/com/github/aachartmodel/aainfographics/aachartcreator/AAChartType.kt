// Stands in for com.github.aachartmodel.aainfographics.aachartcreator.AAChartType (AAChartCore-Kotlin, not served
// by any registry here). A small stand-in written from the app's calls: the kinds of chart AAChartView draws.
package com.github.aachartmodel.aainfographics.aachartcreator

enum class AAChartType(val value: String) {
    Line("line"),
    Column("column"),
}
