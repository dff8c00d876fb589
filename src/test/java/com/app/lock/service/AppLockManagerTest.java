/*
 * Checks that checkCurrentAppAndLock opens no lock screen for the locked package while
 * LockStateManager reports a call. Once the call has ended, the same check must open LockActivity.
 */
package com.app.lock.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.app.lock.utils.AppLockManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppLockManagerTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void callPausesLockingUntilItEnds() {
        LockedSession.start(app);
        LockStateManager.onCallStarted();
        AppLockManager.getInstance(app).checkCurrentAppAndLock(LockedSession.LOCKED_PKG);
        assertNull(shadowOf(app).getNextStartedActivity());

        // Only the call state changes between the two checks; the package and session stay the
        // same.
        LockStateManager.onCallEnded();
        AppLockManager.getInstance(app).checkCurrentAppAndLock(LockedSession.LOCKED_PKG);
        assertEquals("com.app.lock.ui.main.act.LockActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
