/*
 * Checks through Robolectric's widget shadow that both focus widgets render from the stored lock
 * state: with the session closed, the focus widget shows its idle text and the duration widget
 * shows the closed session's minutes.
 */
package com.app.lock.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.app.lock.R;
import com.app.lock.service.LockedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.lock.data.DbHelper;
import app.storage.MmkvHolder;

@RunWith(RobolectricTestRunner.class)
public class FocusWidgetsTest {

    @Test
    public void widgetsShowLockStateAndTodayMinutes() {
        Context context = ApplicationProvider.getApplicationContext();
        LockedSession.freshStores(context);
        // a session of 135 minutes ends: its minutes are today's
        DbHelper.updateSettingOpen(true);
        // The start time is back-dated by 135 × 60,000 ms after the session opens, so the session
        // closed below lasts 135 minutes.
        MmkvHolder.putLong(System.currentTimeMillis() - 135 * 60_000L, "startTime");
        DbHelper.updateSettingOpen(false);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);

        int focusId = shadowOf(manager).createWidget(FocusWidgetProvider.class, R.layout.widget_focus);
        View focus = shadowOf(manager).getViewFor(focusId);
        assertEquals("请扫描小专块", ((TextView) focus.findViewById(R.id.chronometer_bottom)).getText().toString());

        int durationId = shadowOf(manager).createWidget(FocusDurationWidgetProvider.class, R.layout.widget_focus_duration);
        View duration = shadowOf(manager).getViewFor(durationId);
        // 135 minutes is 2 hours and 15 minutes, which gives the expected label.
        assertEquals("2小时15分钟", ((TextView) duration.findViewById(R.id.tv_widget_duration)).getText().toString());
    }
}
