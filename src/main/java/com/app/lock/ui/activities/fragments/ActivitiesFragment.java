/*
 * Shows a line chart of this week's daily screen time in minutes, and asks for usage-access
 * permission when it is missing. initView builds the ScreenTimeAnalyzer, starts two view-model
 * requests and runs checkAndRequestPermission, which onResume repeats so a grant made in system
 * settings is picked up. With permission, a new thread runs ActivitiesTaskRunnable mode 0, which
 * sums per-app seconds into daily minutes and posts the list back to the main thread for charting.
 * No usable data or an exception leave a message in tvEmptyHint instead. Without permission the
 * hint is shown and a TipsDialog offers to open the permission screen.
 */
package com.app.lock.ui.activities.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.app.lib_base.base.fragment.BaseFragment;
import com.app.lib_base.ext.view.ViewExtKt;
import com.app.lock.databinding.FragmentActivitiesBinding;
import com.app.lock.ui.activities.vm.ActivitiesViewModel;
import com.app.lock.ui.set.dialog.TipsDialog;
import com.app.lock.utils.ScreenTimeAnalyzer;
import com.blankj.utilcode.util.LogUtils;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartAnimationType;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import app.storage.MmkvHolder;

/**
 * 动态Fragment
 */
public final class ActivitiesFragment extends BaseFragment<ActivitiesViewModel, FragmentActivitiesBinding> {
    private static final String TAG = "ActivitiesFragment";
    private AAChartModel saveuseAAChartModel;

    /**
     * 获取并显示屏幕时间数据，出错时在界面上提示
     */
    public static void displayScreenTimeSafely(ActivitiesFragment fragment) {
        // Runs on the background thread started by checkAndRequestPermission, so an exception from
        // reading usage data is caught here instead of escaping that thread.
        try {
            fragment.displayScreenTimeData();
        } catch (Exception e) {
            LogUtils.e(TAG, "displayScreenTimeData 异常: " + e.getMessage(), e);
            Activity activity = fragment.getActivity();
            if (activity != null) {
                // Views may only be touched on the UI thread, so the message goes through
                // runOnUiThread; if the fragment is detached, getActivity is null and the error is
                // only logged.
                activity.runOnUiThread(() -> showFetchError(fragment, e));
            }
        }
    }

    public static void showFetchError(ActivitiesFragment fragment, Exception e) {
        // Java string concatenation turns a null exception message into the text null after the
        // prefix.
        fragment.showDataError("数据获取失败: " + e.getMessage());
    }

    public static void showNoDataHint(ActivitiesFragment fragment) {
        // Reached on the UI thread through ActivitiesTaskRunnable mode 1 when no day of the week
        // sums to at least one minute.
        FragmentActivitiesBinding fragmentActivitiesBinding = fragment.getMDatabind();
        TextView textView = fragmentActivitiesBinding.tvEmptyHint;
        if (textView != null) {
            ViewExtKt.visible(textView);
        }
        FragmentActivitiesBinding fragmentActivitiesBinding2 = fragment.getMDatabind();
        TextView textView2 = fragmentActivitiesBinding2.tvEmptyHint;
        if (textView2 != null) {
            textView2.setText("本周暂无屏幕使用数据");
        }
    }

    /**
     * 将每天的使用分钟数绘制到图表上，已有图表时只刷新数据
     */
    public static void showChartData(ActivitiesFragment fragment, ArrayList<Number> timeList) {
        // Hides any earlier permission or error hint before the chart appears.
        TextView textView = fragment.getMDatabind().tvEmptyHint;
        if (textView != null) {
            ViewExtKt.gone(textView);
        }

        // Once a model has been drawn it is kept, so later calls only replace the series data and
        // leave the chart settings and categories as they are.
        if (fragment.saveuseAAChartModel != null) {
            AAChartView aacvTime = fragment.getMDatabind().aacvTime;
            AASeriesElement element = new AASeriesElement().color("#000000")
                    .name("屏幕使用时间（分钟）")
                    .data(timeList.toArray());
            aacvTime.aa_onlyRefreshTheChartDataWithChartOptionsSeriesArray(new AASeriesElement[]{element});
        } else {
            // The x axis has seven fixed labels, Monday to Sunday, and the timeList values are
            // placed against them by position.
            ArrayList<String> weekDays = new ArrayList<>();
            weekDays.add("周一");
            weekDays.add("周二");
            weekDays.add("周三");
            weekDays.add("周四");
            weekDays.add("周五");
            weekDays.add("周六");
            weekDays.add("周日");

            AAChartModel model = new AAChartModel()
                    .chartType(AAChartType.Line)
                    .backgroundColor("#FFFFFF")
                    .animationType(AAChartAnimationType.EaseOutCubic)
                    .title("每天屏幕使用时间")
                    .yAxisTitle("")
                    .dataLabelsEnabled(Boolean.FALSE)
                    .categories(weekDays.toArray(new String[0]))
                    .touchEventEnabled(Boolean.TRUE)
                    .legendEnabled(Boolean.TRUE);

            AASeriesElement element = new AASeriesElement().color("#000000")
                    .name("屏幕使用时间（分钟）")
                    .data(timeList.toArray());
            // Storing the model here is what sends the next call into the refresh branch above.
            fragment.saveuseAAChartModel = model.series(new Object[]{element});

            AAChartView aacvTime = fragment.getMDatabind().aacvTime;
            aacvTime.aa_drawChartWithChartModel(fragment.saveuseAAChartModel);
            LogUtils.d(new Object[]{TAG, "图表已绑定数据: " + timeList});
        }
    }

    private AAChartModel useAAChartModel;
    ScreenTimeAnalyzer screenTimeAnalyzer; // 屏幕时间分析器

    public static final ActivitiesCompanion Companion = new ActivitiesCompanion();

    /**
     * 检查权限并决定是否请求权限
     */
    private void checkAndRequestPermission() {
        LogUtils.d(new Object[]{TAG, "checkAndRequestPermission: 开始检查权限"});

        // Checked anew on every call, so a permission granted in system settings takes effect on
        // the next onResume.
        if (screenTimeAnalyzer.hasUsageStatsPermission()) {
            LogUtils.d(new Object[]{TAG, "UsageStats 权限已授予，开始获取数据"});
            
            TextView textView = getMDatabind().tvEmptyHint;
            if (textView != null) {
                ViewExtKt.gone(textView);
            }
            
            // Usage data is read off the main thread; mode 0 of the runnable calls
            // displayScreenTimeSafely.
            new Thread(new ActivitiesTaskRunnable(this, 0)).start();

        } else {
            LogUtils.w(TAG, "UsageStats 权限未授予");

            TextView textView2 = getMDatabind().tvEmptyHint;
            if (textView2 != null) {
                ViewExtKt.visible(textView2);
            }
            
            TextView textView3 = getMDatabind().tvEmptyHint;
            if (textView3 != null) {
                textView3.setText("需要授予使用情况访问权限才能显示数据");
            }

            FragmentManager childFragmentManager = getChildFragmentManager();
            if (childFragmentManager != null && isAdded()) {
                // Confirming runs ConfirmClickHandler mode 0, which asks the analyzer to request
                // usage access and shows a toast.
                TipsDialog tipsDialog = new TipsDialog(
                        "打开查看使用应用权限，方便应用获取其他应用的使用时间，以便更好的使用本应用",
                        new ConfirmClickHandler(0, this)
                );
                tipsDialog.show(getChildFragmentManager(), "去开权限");
            }
        }
    }

    /**
     * 显示真实的屏幕时间数据
     */
    private void displayScreenTimeData() {
        LogUtils.d(new Object[]{TAG, "displayScreenTimeData: 开始获取屏幕使用数据"});

        // 以秒为单位获取本周每天各应用的使用时长
        Map<String, Map<String, Long>> weeklyUsageMap = screenTimeAnalyzer.getWeeklyAppUsageWithSeconds();

        // 统计总使用时间（分钟）
        long totalTime = 0L;
        boolean hasValidData = false;

        LogUtils.d(new Object[]{TAG, "weeklyUsage 数据条数: " + weeklyUsageMap.size()});
        // The stored install-time value is only logged; a missing MMKV instance or key logs 0.
        MMKV mmkv = MmkvHolder.mmkv;
        LogUtils.d(new Object[]{TAG, "DataManage.installDayMillisecond = "
                + (mmkv == null || !mmkv.containsKey("INSTALL_APP_BEFORE_WEEK_AVERAGE_PER_DAY   _MILLISECOND")
                        ? 0L : mmkv.decodeLong("INSTALL_APP_BEFORE_WEEK_AVERAGE_PER_DAY   _MILLISECOND", 0L))});

        // 构建图表数据数组
        ArrayList<Number> timeList = new ArrayList<>();

        // Each day entry becomes one chart point, in the map's iteration order.
        for (Map.Entry<String, Map<String, Long>> dayEntry : weeklyUsageMap.entrySet()) {
            String date = dayEntry.getKey();
            Map<String, Long> dayData = dayEntry.getValue();

            long dailyTotalSeconds = CollectionsKt.sumOfLong(dayData.values());
            // Integer division drops the remainder: 3719 seconds gives 61 minutes, and a day with
            // 59 seconds gives 0 and does not count as valid data.
            long dailyTotalMinutes = dailyTotalSeconds / 60; // 图表以分钟展示
            LogUtils.d(new Object[]{TAG, date + ": 使用 " + dailyTotalSeconds + "秒 = " + dailyTotalMinutes + "分钟, 应用数=" + dayData.size()});
            
            timeList.add(dailyTotalMinutes);
            totalTime += dailyTotalMinutes;

            if (dailyTotalMinutes > 0L) {
                hasValidData = true;
            }
        }

        LogUtils.d(new Object[]{TAG, "本周总使用时间: " + totalTime + "分钟, hasValidData=" + hasValidData});

        // A week where no day reaches one minute, or an empty map, shows the no-data hint instead
        // of a flat chart.
        if (!hasValidData || weeklyUsageMap.isEmpty()) {
            LogUtils.w(TAG, "没有有效的屏幕使用数据");
            Activity activity = getActivity();
            if (activity != null) {
                // This method runs on the background thread, so the hint is updated via
                // runOnUiThread with ActivitiesTaskRunnable mode 1.
                activity.runOnUiThread(new ActivitiesTaskRunnable(this, 1));
            }
            return;
        }

        // 直接显示数据
        FragmentActivitiesBinding fragmentActivitiesBinding = getMDatabind();
        // Posting to a view runs showChartData on the main thread, where the chart view may be
        // changed.
        fragmentActivitiesBinding.tvTime.post(() -> showChartData(this, timeList));

    }

    private void showDataError(String message) {
        TextView textView = getMDatabind().tvEmptyHint;
        if (textView != null) {
            ViewExtKt.visible(textView);
        }
        TextView textView2 = getMDatabind().tvEmptyHint;
        if (textView2 != null) {
            textView2.setText(message);
        }
    }

    /**
     * 格式化时间显示
     * 将分钟转换为 x.xx 格式（例如：5.30 表示 5 小时 30 分钟）
     */
    private String formatDuration(long minutes) {
        // Example: 330 minutes splits into 5 hours and 30 minutes and returns 5.30; 65 minutes
        // returns 1.05 because the remainder is zero-padded to two digits.
        long hours = minutes / 60;
        long restMinutes = minutes % 60;
        return hours + "." + String.format("%02d", restMinutes);
    }

    @Override
    public void createObserver() {
        LiveData userUsageTimeLiveData = getMViewModel().getUserUsageTimeLiveData();
        // Both LiveData sources are observed with the fragment as lifecycle owner, so updates
        // arrive only while it is active and stop when it is destroyed.
        userUsageTimeLiveData.observe(this, new ObserverAdapter(0, new TotalDurationObserver(this)));
        LiveData userUsageRecordLiveData = getMViewModel().getUserUsageRecordLiveData();
        userUsageRecordLiveData.observe(this, new ObserverAdapter(0, new UsageRecordObserver(this)));
    }

    public final AAChartModel getSaveuseAAChartModel() {
        return this.saveuseAAChartModel;
    }

    public final AAChartModel getUseAAChartModel() {
        return this.useAAChartModel;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 初始化屏幕时间分析器
        Context requireContext = requireContext();
        // Must exist before checkAndRequestPermission and showEmptyStateIfNeeded run, since both
        // call into it.
        screenTimeAnalyzer = new ScreenTimeAnalyzer(requireContext);


        getMViewModel().get_user_usage_record();
        getMViewModel().get_user_usage_time();

        // 检查权限
        checkAndRequestPermission();
        
        // 如果权限未授予，显示空状态提示
        showEmptyStateIfNeeded();
    }
    
    /**
     * 显示空状态提示（如果需要）
     */
    private void showEmptyStateIfNeeded() {
        // In the denied case this sets the same permission text as checkAndRequestPermission's
        // denied branch.
        if (!screenTimeAnalyzer.hasUsageStatsPermission()) {
            LogUtils.w(TAG, "UsageStats 权限未授予，显示权限提示");
            
            TextView textView = getMDatabind().tvEmptyHint;
            if (textView != null) {
                ViewExtKt.visible(textView);
            }
            
            TextView textView2 = getMDatabind().tvEmptyHint;
            if (textView2 != null) {
                textView2.setText("需要授予使用情况访问权限才能显示数据");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 当用户从设置页面返回时，重新检查权限
        checkAndRequestPermission();
        
        // On resume only the usage record is fetched again; usage time is requested only in
        // initView.
        if (getMViewModel() != null) {
            getMViewModel().get_user_usage_record();
        }
    }

    public final void setSaveuseAAChartModel(AAChartModel aAChartModel) {
        this.saveuseAAChartModel = aAChartModel;
    }

    public final void setUseAAChartModel(AAChartModel aAChartModel) {
        this.useAAChartModel = aAChartModel;
    }
}
