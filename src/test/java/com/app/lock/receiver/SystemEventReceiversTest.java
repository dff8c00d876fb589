/*
 * Feeds the boot and phone-state receivers the intents Android would send. It then checks the
 * effect on KeepAliveService and on LockStateManager's call state.
 */
package com.app.lock.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;

import androidx.test.core.app.ApplicationProvider;

import com.app.lock.service.KeepAliveService;
import com.app.lock.service.LockStateManager;
import com.app.lock.service.LockedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class SystemEventReceiversTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void bootStartsKeepAliveAfterDelay() {
        LockedSession.freshStores(app);
        // Started services are cleared first, so a service found below must come from the receiver
        // and not from the store setup or the app's start.
        shadowOf(app).clearStartedServices();
        new AppChangeReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The boot receiver defers the start: right after onReceive no service has been requested,
        // but after three seconds of main-looper time one has.
        assertNull(shadowOf(app).getNextStartedService());

        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(KeepAliveService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void callPausesLockingAndItsEndRestartsKeepAlive() {
        LockedSession.start(app);
        shadowOf(app).clearStartedServices();
        PhoneStateReceiver receiver = new PhoneStateReceiver();

        // A ringing state marks a call in progress. Going idle clears it and requests
        // KeepAliveService again.
        receiver.onReceive(app, phoneState(TelephonyManager.EXTRA_STATE_RINGING));
        assertTrue(LockStateManager.isInCallState());
        receiver.onReceive(app, phoneState(TelephonyManager.EXTRA_STATE_IDLE));

        assertFalse(LockStateManager.isInCallState());
        assertEquals(KeepAliveService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /**
     * Builds the phone-state broadcast intent with the given state string in EXTRA_STATE.
     */
    private static Intent phoneState(String state) {
        return new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state);
    }
}
