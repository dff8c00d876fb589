/*
 * Checks that App.syncAppLockState copies the lock state from the database into MMKV. When
 * pending_db_reconcile is set, it also copies MMKV's state back into the database and clears the
 * flag. The test runs with a plain Application, so App's own onCreate doesn't run and the test
 * opens both stores itself.
 */
package com.app.lock.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.app.lock.db.table.SettingBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.bootstrap.AppBootstrap;
import app.lock.data.DbHelper;
import app.storage.MmkvHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SyncAppLockStateTest {

    @Test
    public void lockStateMovesBetweenDbAndMmkvBothWays() {
        Context context = ApplicationProvider.getApplicationContext();
        MmkvHolder.mmkv = null;
        MmkvHolder.init(context);
        DbHelper.daoSession = null;
        AppBootstrap.initDatabase(context);
        MmkvHolder.mmkv.encode("cross_process_current_uid", "42");
        SettingBean setting = new SettingBean();
        setting.setUid("42");
        setting.setIsOpen(true);
        DbHelper.getSettingBeanDao().insert(setting);

        // With an open setting row for uid 42 in the database, the sync must turn the MMKV flag
        // on.
        App.syncAppLockState();
        assertTrue(MmkvHolder.isAppLockEnabled());

        MmkvHolder.putBoolean("is_app_lock_enabled", false);
        // With the flag set, the direction reverses: MMKV's false must overwrite the database row.
        MmkvHolder.putBoolean("pending_db_reconcile", true);
        App.syncAppLockState();
        assertFalse(DbHelper.isLockOpen());
        assertFalse(MmkvHolder.getBoolean("pending_db_reconcile"));
    }
}
