package com.app.lock.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.lock.R;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSettings;

import java.util.concurrent.atomic.AtomicBoolean;

import app.guide.ChecklistFragment;
import app.lock.guide.GuideDispatcher;
import kotlin.Unit;

/**
 * The checklist as the guide shows it on a Xiaomi phone: rows follow the grants, a manual item is confirmed by
 * its checkbox, a row's button opens its settings screen, and "complete" runs the guide's final check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChecklistFragmentTest {

    private static String status(View root, int rowId) {
        return ((TextView) root.findViewById(rowId).findViewById(R.id.status)).getText().toString();
    }

    @Test
    public void rowsTurnGreenWhenGrantedAndCompleteRunsTheFinalCheck() {
        ShadowBuild.setManufacturer("Xiaomi");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Utils.init(activity.getApplication());
        activity.setTheme(R.style.AppTheme);

        ChecklistFragment.guideItems = new GuideDispatcher(4).getGuideItems(activity);
        ChecklistFragment fragment = new ChecklistFragment();
        AtomicBoolean finalCheck = new AtomicBoolean();
        fragment.onFinalCheckCallback = () -> { finalCheck.set(true); return Unit.INSTANCE; };
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.requireView();

        // Xiaomi has no associated-start item; its own rows are shown
        assertEquals(View.GONE, root.findViewById(R.id.rowAssociatedStart).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.rowOverlay).getVisibility());

        // overlay: missing, then granted through the shadow -> green
        assertEquals("未开启", status(root, R.id.rowOverlay));
        ShadowSettings.setCanDrawOverlays(true);
        fragment.refresh();
        assertEquals("已开启", status(root, R.id.rowOverlay));
        assertEquals(ChecklistFragment.COLOR_GRANTED,
                ((TextView) root.findViewById(R.id.rowOverlay).findViewById(R.id.status)).getCurrentTextColor());

        // lock task can only be confirmed by hand: the checkbox stores the flag the permission check reads
        assertEquals("未开启", status(root, R.id.rowLockTask));
        ((CheckBox) root.findViewById(R.id.rowLockTask).findViewById(R.id.checkboxConfirm)).setChecked(true);
        assertTrue(SPUtils.getInstance("").getBoolean("guide_lock_task_confirmed_v3"));
        assertEquals("已开启", status(root, R.id.rowLockTask));

        // a row's button opens its settings screen
        root.findViewById(R.id.rowBattery).findViewById(R.id.btnAction).performClick();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(activity).getNextStartedActivity().getAction());

        root.findViewById(R.id.btnComplete).performClick();
        assertTrue(finalCheck.get());
    }
}
