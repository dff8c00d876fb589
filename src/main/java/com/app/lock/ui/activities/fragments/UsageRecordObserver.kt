/*
 * Turns a list of daily usage records into the fragment's line chart of minutes per date, or into
 * the empty-state hint when the list is null or empty. The first non-empty list builds an
 * AAChartModel, stores it on the fragment and draws it. Later lists treat that stored model as a
 * signal to only refresh the categories and series of the chart already drawn. The usage section
 * is made visible in both branches.
 */
package com.app.lock.ui.activities.fragments

import com.app.lib_base.ext.view.gone
import com.app.lib_base.ext.view.visible
import com.app.lock.model.UserUsageRecordBean
import com.blankj.utilcode.util.LogUtils
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartAnimationType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement

/**
 * 自律时间记录 LiveData 观察器
 */
class UsageRecordObserver(private val fragment: ActivitiesFragment) : (ArrayList<UserUsageRecordBean>?) -> Unit {
    override fun invoke(data: ArrayList<UserUsageRecordBean>?) {
        LogUtils.d("ActivitiesFragment", "userUsageRecordLiveData 收到数据: size=${data?.size ?: 0}")

        if (data != null && data.size > 0) {
            fragment.mDatabind.llUse.visible()
            fragment.mDatabind.tvEmptyUseHint?.gone()

            val dates = ArrayList<String>()
            val durations = ArrayList<Int>()

            // Both lists are filled in one pass, so index i of dates labels index i of durations,
            // and the record order becomes the x-axis order.
            data.forEach { stat ->
                durations.add(stat.duration)
                dates.add(stat.date)
                LogUtils.d("ActivitiesFragment", "自律记录: date=${stat.date}, duration=${stat.duration}")
            }

            // Later calls replace the dates and the series data of the drawn chart.
            if (fragment.useAAChartModel != null) {
                // 更新现有图表数据
                fragment.mDatabind.aacvUse.aa_updateXAxisCategories(dates.toTypedArray(), false)
                fragment.mDatabind.aacvUse.aa_onlyRefreshTheChartDataWithChartOptionsSeriesArray(
                    arrayOf(
                        AASeriesElement()
                            .color("#000000")
                            .name("自律时间（分钟）")
                            .data(durations.toArray())
                    )
                )
            } else {
                // 首次创建图表
                fragment.useAAChartModel = AAChartModel()
                    .chartType(AAChartType.Line)
                    .backgroundColor("#FFFFFF")
                    .animationType(AAChartAnimationType.EaseOutCubic)
                    .title("每日自律时间")
                    .yAxisTitle("")
                    .dataLabelsEnabled(false)
                    .categories(dates.toTypedArray())
                    .touchEventEnabled(true)
                    .legendEnabled(true)
                    .series(
                        arrayOf<Any>(
                            AASeriesElement()
                                .color("#000000")
                                .name("自律时间（分钟）")
                                .data(durations.toArray())
                        )
                    )

                // The model is stored before drawing so that the next call takes the update
                // branch. The !! holds because the model was assigned just above.
                fragment.mDatabind.aacvUse.aa_drawChartWithChartModel(fragment.useAAChartModel!!)
            }
        } else {
            LogUtils.w("ActivitiesFragment", "自律时间记录为空")
            // tvEmptyUseHint is nullable, so the hint calls do nothing when it is null. The
            // section stays visible either way, and the chart keeps whatever it last drew.
            fragment.mDatabind.llUse.visible()
            fragment.mDatabind.tvEmptyUseHint?.visible()
            fragment.mDatabind.tvEmptyUseHint?.text = "暂无自律时间记录\n开始使用后将显示统计数据"
        }
    }
}
