package com.app.lock.ui.set.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;


import com.app.lib_base.base.Ktx;
import com.app.lock.R;
import com.app.lock.ui.set.dialog.TipsDialog;
import com.app.lock.utils.PermissionUtils;
import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/**
 * The permission settings screen as the main screen's tips dialog opens it: its rows show the grants and open
 * each permission's settings (directly or through a tips dialog), and "next" needs the accessibility service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionSetActivityTest {

    @Before
    public void app() {
        Application app = RuntimeEnvironment.getApplication();
        Ktx.app = app;
        Utils.init(app);
    }

    @Test
    public void rowsOpenSettingsAndNextNeedsAccessibility() {
        ShadowSettings.setCanDrawOverlays(true);
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionUtils.openPermissionSettings(main);
        Intent opened = shadowOf(main).getNextStartedActivity();
        PermissionSetActivity activity = Robolectric.buildActivity(PermissionSetActivity.class, opened).setup().get();

        // state: overlay granted, accessibility not
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_six)).isChecked());
        assertFalse(((CheckBox) activity.findViewById(R.id.cb_one)).isChecked());
        // the NFC row is labelled as NFC
        assertEquals("NFC功能", ((TextView) ((ViewGroup) activity.findViewById(R.id.ll_three)).getChildAt(0)).getText().toString());

        // battery row opens its settings at once
        activity.findViewById(R.id.ll_four).performClick();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                shadowOf(activity).getNextStartedActivity().getAction());

        // usage access row shows the tips; its confirm opens usage access settings
        activity.findViewById(R.id.ll_two).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TipsDialog tips = (TipsDialog) activity.getSupportFragmentManager().findFragmentByTag("查看应用权限");
        tips.requireView().findViewById(R.id.btn_confirm).performClick();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // next without the accessibility service: refused with the code's toast
        activity.findViewById(R.id.tv_next).performClick();
        assertEquals("无障碍权限是锁机功能的核心，不开启将无法正常使用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // with it: the screen is done
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                activity.getPackageName() + "/com.app.lock.MyAccessibilityService");
        activity.findViewById(R.id.tv_next).performClick();
        assertTrue(activity.isFinishing());
    }
}
