/*
 * Writes a setting, a mode and two apps through the DAOs. It then clears the DAO cache and the
 * MMKV copy of the mode id, so each DbHelper read in the assertions has to come from the database.
 */
package app.lock.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.app.lib_base.util.CacheUtil;
import com.app.lock.db.table.AppBean;
import com.app.lock.db.table.ModeBean;
import com.app.lock.db.table.SettingBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.bootstrap.AppBootstrap;
import app.storage.MmkvHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbHelperTest {

    @Test
    public void modeWithItsAppsReadsBackAfterTheCacheIsCleared() {
        Context context = ApplicationProvider.getApplicationContext();
        // Static holders are reset first so the run starts from a fresh MMKV and DAO session, not
        // from state left by another test.
        MmkvHolder.mmkv = null;
        MmkvHolder.init(context);
        DbHelper.daoSession = null;
        AppBootstrap.initDatabase(context);
        CacheUtil.setUid("42");

        SettingBean setting = new SettingBean();
        setting.setUid("42");
        // The setting starts with mode id 0 and is pointed at the real mode once that row exists.
        setting.setLockModeId(0L);
        DbHelper.getSettingBeanDao().insert(setting);
        ModeBean mode = new ModeBean();
        mode.setName("学习模式");
        mode.setUid("42");
        mode.setIsSet(true);
        // insert returns the new row id, which then links the setting and both app rows to this
        // mode.
        long modeId = DbHelper.getModeBeanDao().insert(mode);
        DbHelper.updateSettingLockModeId(modeId);
        // One locked app and one unlocked app let isAppLocked be checked both ways.
        DbHelper.getAppBeanDao().insert(new AppBean(null, modeId, "com.example.game", "游戏", true, true));
        DbHelper.getAppBeanDao().insert(new AppBean(null, modeId, "com.example.notes", "笔记", false, false));

        // 清空会话缓存与 MMKV 中的模式 id：只能从数据库读回
        AppBootstrap.refreshDaoCache();
        MmkvHolder.mmkv.removeValueForKey("cross_process_lock_mode_id");

        assertEquals("学习模式", DbHelper.getSetMode().getName());
        assertEquals(modeId, DbHelper.getLockModeId());
        assertEquals(2, DbHelper.listAppsByMode().size());
        assertTrue(DbHelper.isAppLocked("com.example.game"));
        assertTrue(!DbHelper.isAppLocked("com.example.notes"));
    }
}
