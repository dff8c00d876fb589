package chart

import com.app.lock.ui.guardianship.frg.GuardianshipFragment
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartAnimationType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement

/**
 * 被监护人各应用使用时长图表（分钟），posted to the chart view by UserAppBanObserver.
 * kind 6 is the per-app usage chart, the only one any caller posts.
 */
class UseChartRunnable(
    private val fragment: GuardianshipFragment,
    private val labels: ArrayList<String>,
    private val kind: Int,
    private val minutes: ArrayList<Long>,
) : Runnable {
    override fun run() {
        val series = arrayOf<Any>(
            AASeriesElement()
                .color("#000000")
                .name("使用时间（分钟）")
                .data(minutes.toArray())
        )
        // The model is kept on the fragment; another user's apps replace both labels and data.
        val model = fragment.getUseAAChartModel() ?: AAChartModel()
            .chartType(AAChartType.Column)
            .animationType(AAChartAnimationType.EaseOutCubic)
            .title("应用使用时间")
            .yAxisTitle("")
            .dataLabelsEnabled(false)
            .touchEventEnabled(true)
            .legendEnabled(true)
        model.categories(labels.toTypedArray()).series(series)
        fragment.setUseAAChartModel(model)
        fragment.mDatabind.aacvUse.aa_drawChartWithChartModel(model)
    }
}
