package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.focus.FocusTimer;
import settings.SetModeStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MmkvHolderTest {

    @Before
    public void freshProcess() {
        MmkvHolder.mmkv = null;
    }

    @Test
    public void valuesWrittenByOneInstanceAreReadByANewOne() {
        Context context = ApplicationProvider.getApplicationContext();
        MmkvHolder.init(context);
        MmkvHolder.mmkv.encode("isSetMode", true);
        MmkvHolder.putLong(1234L, "startTime");

        // 另一进程 / 重启：新打开的实例只能从文件读回
        MmkvHolder.mmkv = null;
        MmkvHolder.init(context);

        assertTrue(SetModeStore.isSetMode());
        assertEquals(1234L, FocusTimer.getStartTime());
    }
}
