// Stands in for com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel (AAChartCore-Kotlin, not served
// by any registry here). A small stand-in written from the app's calls: the chart's settings and series, set
// through chained calls, which AAChartView draws.
package com.github.aachartmodel.aainfographics.aachartcreator

class AAChartModel {
    var chartType: AAChartType = AAChartType.Line
        private set
    var backgroundColor: Any? = null
        private set
    var animationType: AAChartAnimationType? = null
        private set
    var title: String? = null
        private set
    var yAxisTitle: String? = null
        private set
    var dataLabelsEnabled: Boolean? = null
        private set
    var categories: Array<String>? = null
        private set
    var touchEventEnabled: Boolean? = null
        private set
    var legendEnabled: Boolean? = null
        private set
    var series: Array<Any>? = null
        internal set

    fun chartType(prop: AAChartType): AAChartModel = apply { chartType = prop }

    /** A colour string ("#RRGGBB") or a colour int. */
    fun backgroundColor(prop: Any): AAChartModel = apply { backgroundColor = prop }

    fun animationType(prop: AAChartAnimationType): AAChartModel = apply { animationType = prop }

    fun title(prop: String): AAChartModel = apply { title = prop }

    fun yAxisTitle(prop: String): AAChartModel = apply { yAxisTitle = prop }

    fun dataLabelsEnabled(prop: Boolean?): AAChartModel = apply { dataLabelsEnabled = prop }

    fun categories(prop: Array<String>): AAChartModel = apply { categories = prop }

    fun touchEventEnabled(prop: Boolean?): AAChartModel = apply { touchEventEnabled = prop }

    fun legendEnabled(prop: Boolean?): AAChartModel = apply { legendEnabled = prop }

    /** The series to draw: AASeriesElement items. */
    fun series(prop: Array<Any>): AAChartModel = apply { series = prop }
}
