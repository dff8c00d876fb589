// Stands in for com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement (AAChartCore-Kotlin, not
// served by any registry here). A small stand-in written from the app's calls: one named, coloured data series.
package com.github.aachartmodel.aainfographics.aachartcreator

class AASeriesElement {
    var color: Any? = null
        private set
    var name: String? = null
        private set
    var data: Array<Any>? = null
        private set

    /** A colour string ("#RRGGBB") or a colour int. */
    fun color(prop: Any): AASeriesElement = apply { color = prop }

    fun name(prop: String): AASeriesElement = apply { name = prop }

    /** The values, one per category (numbers). */
    fun data(prop: Array<Any>): AASeriesElement = apply { data = prop }
}
