/*
 * Launches PermissionGuideActivityV2 in Robolectric after setting the manufacturer, and checks
 * which checklist it places in R.id.container, what the complete button and the back key do, and
 * where the activity goes when it finishes. Nothing is granted in these tests, so completion
 * depends on the manufacturer: for one value it is refused with a toast, and for another it is
 * accepted, the completed flag is written to SPUtils, and the next screen follows CacheUtil's
 * login flag. Started activities are read from the application's shadow.
 */
package com.app.lock.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.KeyEvent;

import com.app.lib_base.base.Ktx;
import com.app.lib_base.util.CacheUtil;
import com.app.lock.R;
import com.app.lock.ui.guide.strategy.impl.OnePlusGuideStrategy;
import com.app.lock.ui.guide.strategy.impl.PermissionGuideProvider;
import com.app.lock.ui.login.act.LoginActivity;
import com.app.lock.ui.main.act.MainActivity;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.guide.ChecklistFragment;
import app.lock.guide.GuideDispatcher;
import permission.GuideItem;
import permission.GuideStrategy;
import permission.PermissionType;

/**
 * The permission guide as the launch screen opens it: each maker's checklist, the refused completion, the
 * completion that opens the next screen, and back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionGuideActivityTest {

    private Application app;

    @Before
    public void app() {
        // Ktx.app and Utils need the application before any activity is built.
        app = RuntimeEnvironment.getApplication();
        Ktx.app = app;
        Utils.init(app);
    }

    /**
     * The manufacturer is set before setup(), since the checklist is chosen while the activity is
     * created.
     */
    private PermissionGuideActivityV2 start(String manufacturer) {
        ShadowBuild.setManufacturer(manufacturer);
        return Robolectric.buildActivity(PermissionGuideActivityV2.class).setup().get();
    }

    /**
     * Items are compared by their sequence of types, because each getGuideItems call builds new
     * GuideItem objects.
     */
    private static List<PermissionType> types(List<GuideItem> items) {
        List<PermissionType> types = new ArrayList<>();
        for (GuideItem item : items) types.add(item.type);
        return types;
    }

    @Test
    public void eachMakerSeesItsOwnChecklist() {
        // makers[i] pairs with strategies[i]; the shown checklist must list the same types in the
        // same order as that strategy.
        String[] makers = {"HUAWEI", "HONOR", "Xiaomi", "OnePlus", "OPPO", "vivo", "Google"};
        GuideStrategy[] strategies = {new GuideDispatcher(1), new GuideDispatcher(0), new GuideDispatcher(4),
                new OnePlusGuideStrategy(), new GuideDispatcher(2), new GuideDispatcher(3), new PermissionGuideProvider()};
        for (int i = 0; i < makers.length; i++) {
            PermissionGuideActivityV2 activity = start(makers[i]);
            ChecklistFragment shown = (ChecklistFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
            assertEquals(makers[i], types(strategies[i].getGuideItems(activity)), types(shown.items));
        }
    }

    @Test
    public void completionIsRefusedUntilGrantedAndBackIsBlocked() {
        PermissionGuideActivityV2 activity = start("Xiaomi");
        activity.findViewById(R.id.btnComplete).performClick();
        // With accessibility missing, completion is refused with this toast and the activity stays
        // open.
        assertEquals("请先开启「无障碍服务」，这是核心权限", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // onKeyDown returns true, so back is consumed and shows a toast instead of closing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("请完成权限设置后继续", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A refused completion must not set the flag the launch gate reads.
        assertFalse(SPUtils.getInstance().getBoolean("permission_guide_completed_v4"));
    }

    @Test
    public void huaweiMayFinishLaterAndGoesToLoginOrMain() {
        // completion with a missing permission: allowed on Huawei, opens login when logged out
        CacheUtil.setIsLogin(false);
        PermissionGuideActivityV2 activity = start("HUAWEI");
        activity.findViewById(R.id.btnComplete).performClick();
        // Completion is accepted here with permissions still missing, and the flag is written
        // before the next screen opens.
        assertTrue(SPUtils.getInstance().getBoolean("permission_guide_completed_v4"));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // back on Honor, logged in: the main screen
        CacheUtil.setIsLogin(true);
        // The flag from the previous step is still set when this second activity starts.
        activity = start("HONOR");
        // Back is consumed here too, but it leaves the guide for the main screen because the login
        // flag is now true.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
