/*
 * Checks that the quick-settings tile, during a session prepared by LockedSession, shows the
 * active state and the 专注中 subtitle once it starts listening.
 */
package com.app.lock.service;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.service.quicksettings.Tile;

import androidx.test.core.app.ApplicationProvider;

import com.app.lock.service.tile.FocusTileService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FocusTileServiceTest {

    @Test
    public void tileShowsLockState() {
        Context context = ApplicationProvider.getApplicationContext();
        LockedSession.start(context);
        FocusTileService tile = Robolectric.setupService(FocusTileService.class);

        // The tile is read right after onStartListening with no looper idling, so its update must
        // happen within that call.
        tile.onStartListening();
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());
        assertEquals("专注中", tile.getQsTile().getSubtitle().toString());
    }
}
