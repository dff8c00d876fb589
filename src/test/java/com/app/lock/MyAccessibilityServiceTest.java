/*
 * Checks that the accessibility service registers itself as the companion's instance once
 * connected. It then checks that a window change from the locked package opens the lock screen
 * exactly once, even when the same event arrives twice.
 */
package com.app.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.view.accessibility.AccessibilityEvent;

import androidx.test.core.app.ApplicationProvider;

import com.app.lock.service.LockedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyAccessibilityServiceTest {

    @Test
    public void windowOfLockedAppOpensLockScreenOnce() {
        Application app = ApplicationProvider.getApplicationContext();
        // Prepares fresh stores with LOCKED_PKG as a locked app and the app lock enabled, so the
        // window event below has a locked target.
        LockedSession.start(app);
        MyAccessibilityService service = Robolectric.buildService(MyAccessibilityService.class).create().get();
        service.onServiceConnected();
        assertSame(service, MyAccessibilityService.Companion.getInstance());

        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(LockedSession.LOCKED_PKG);
        service.onAccessibilityEvent(event);
        // The same event is delivered a second time. A second LockActivity start would fail the
        // assertNull at the end.
        service.onAccessibilityEvent(event);
        // Runs anything posted to the main looper, so a launch posted there is recorded before the
        // assertions.
        ShadowLooper.idleMainLooper();

        assertEquals("com.app.lock.ui.main.act.LockActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity pops recorded starts in order, so null here means only one start
        // was recorded.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
