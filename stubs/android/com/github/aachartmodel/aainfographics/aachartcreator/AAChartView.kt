// Stands in for com.github.aachartmodel.aainfographics.aachartcreator.AAChartView (AAChartCore-Kotlin, not served
// by any registry here; the library draws in a WebView). A small stand-in written from the app's calls: a plain
// view that draws the model's series on a Canvas - lines (Line) or bars (Column) over the categories, with the
// title, the legend and, when enabled, the values.
package com.github.aachartmodel.aainfographics.aachartcreator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class AAChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var chartModel: AAChartModel? = null
        private set

    private val density = context.resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textSize = 11 * density
    }

    /** Draws the chart the model describes. */
    fun aa_drawChartWithChartModel(chartModel: AAChartModel) {
        // This stub never reads the model's animationType, so the chart appears at once, where the
        // library animates it in.
        this.chartModel = chartModel
        invalidate()
    }

    /** Replaces the drawn chart's series, keeping its other settings. */
    fun aa_onlyRefreshTheChartDataWithChartOptionsSeriesArray(seriesElementsArr: Array<AASeriesElement>) {
        val model = chartModel ?: return
        model.series = arrayOf(*seriesElementsArr)
        invalidate()
    }

    /** Replaces the drawn chart's x-axis categories. */
    fun aa_updateXAxisCategories(categories: Array<String>, redraw: Boolean = true) {
        val model = chartModel ?: return
        model.categories(categories)
        if (redraw) invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val model = chartModel ?: return
        colorOf(model.backgroundColor)?.let { canvas.drawColor(it) }
        val series = model.series.orEmpty().filterIsInstance<AASeriesElement>()
        val categories = model.categories.orEmpty()
        val pad = 8 * density
        val lineHeight = textPaint.textSize * 1.4f
        var top = pad

        model.title?.takeIf { it.isNotEmpty() }?.let {
            textPaint.textAlign = Paint.Align.CENTER
            canvas.drawText(it, width / 2f, top + textPaint.textSize, textPaint)
            top += lineHeight
        }
        model.yAxisTitle?.takeIf { it.isNotEmpty() }?.let {
            textPaint.textAlign = Paint.Align.LEFT
            canvas.drawText(it, pad, top + textPaint.textSize, textPaint)
            top += lineHeight
        }
        var bottom = height - pad - lineHeight // room for the category labels
        if (model.legendEnabled == true && series.isNotEmpty()) {
            bottom -= lineHeight
            var x = pad
            textPaint.textAlign = Paint.Align.LEFT
            series.forEach { element ->
                paint.color = colorOf(element.color) ?: Color.BLACK
                paint.style = Paint.Style.FILL
                canvas.drawRect(x, bottom + lineHeight - textPaint.textSize, x + textPaint.textSize,
                    bottom + lineHeight, paint)
                x += textPaint.textSize * 1.5f
                val name = element.name.orEmpty()
                canvas.drawText(name, x, bottom + lineHeight, textPaint)
                x += textPaint.measureText(name) + pad * 2
            }
        }
        val left = pad * 4
        val right = width - pad
        if (right <= left || bottom <= top) return

        // Here missing or non-numeric points count as 0, whereas Highcharts, which the library
        // renders with, leaves a gap for a null point.
        val values = series.map { element -> element.data.orEmpty().map { (it as? Number)?.toFloat() ?: 0f } }
        val count = maxOf(categories.size, values.maxOfOrNull { it.size } ?: 0)
        if (count == 0) return
        // In this stub the value axis always spans 0 to the largest value (at least 1), so
        // negative values are drawn below the baseline; Highcharts scales the axis to the data
        // instead.
        val max = (values.flatten().maxOrNull() ?: 0f).coerceAtLeast(1f)
        val slot = (right - left) / count

        paint.color = Color.LTGRAY
        paint.strokeWidth = density
        canvas.drawLine(left, bottom, right, bottom, paint)
        canvas.drawLine(left, top, left, bottom, paint)
        textPaint.textAlign = Paint.Align.RIGHT
        canvas.drawText(formatValue(max), left - pad / 2, top + textPaint.textSize, textPaint)
        canvas.drawText("0", left - pad / 2, bottom, textPaint)
        textPaint.textAlign = Paint.Align.CENTER
        categories.forEachIndexed { i, label ->
            canvas.drawText(label, left + slot * (i + 0.5f), bottom + lineHeight, textPaint)
        }

        values.forEachIndexed { s, data ->
            paint.color = colorOf(series[s].color) ?: Color.BLACK
            val yOf = { v: Float -> bottom - (bottom - top) * (v / max) }
            if (model.chartType == AAChartType.Column) {
                paint.style = Paint.Style.FILL
                val barWidth = slot * 0.6f / values.size
                data.forEachIndexed { i, v ->
                    val x = left + slot * i + slot * 0.2f + barWidth * s
                    canvas.drawRect(x, yOf(v), x + barWidth, bottom, paint)
                }
            } else {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = 2 * density
                val path = Path()
                data.forEachIndexed { i, v ->
                    val x = left + slot * (i + 0.5f)
                    if (i == 0) path.moveTo(x, yOf(v)) else path.lineTo(x, yOf(v))
                }
                canvas.drawPath(path, paint)
                paint.style = Paint.Style.FILL
                data.forEachIndexed { i, v -> canvas.drawCircle(left + slot * (i + 0.5f), yOf(v), 3 * density, paint) }
            }
            if (model.dataLabelsEnabled == true) {
                data.forEachIndexed { i, v ->
                    canvas.drawText(formatValue(v), left + slot * (i + 0.5f), yOf(v) - pad / 2, textPaint)
                }
            }
        }
    }

    private fun formatValue(v: Float): String =
        if (v == v.toLong().toFloat()) v.toLong().toString() else String.format("%.1f", v)

    private fun colorOf(value: Any?): Int? = when (value) {
        is Int -> value
        is String -> runCatching { Color.parseColor(value) }.getOrNull()
        else -> null
    }
}
