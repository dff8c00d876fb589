package com.app.lock.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;

import com.app.lock.LayoutIdMap;
import com.app.lock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataBindingLayoutsTest {

    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));

    /** Every data-binding layout (the app's 45 and lib_base's 3) inflates to its Impl with every bound view set. */
    @Test
    public void everyDataBindingLayoutGetsItsImplWithAllViews() throws Exception {
        Map<String, Integer> layouts = new LinkedHashMap<>(LayoutIdMap.layoutIds);
        layouts.put("layout/dialog_enter_room_input_password_0", com.app.lib_base.R.layout.dialog_enter_room_input_password);
        layouts.put("layout/layout_custom_progress_dialog_view_0", com.app.lib_base.R.layout.layout_custom_progress_dialog_view);
        layouts.put("layout/layout_empty_view_0", com.app.lib_base.R.layout.layout_empty_view);
        assertEquals(48, layouts.size());
        for (Map.Entry<String, Integer> e : layouts.entrySet()) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, e.getValue(), null, false);
            assertNotNull(e.getKey(), binding);
            assertTrue(e.getKey() + " -> " + binding.getClass(), binding.getClass().getSimpleName().endsWith("BindingImpl"));
            for (Field f : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(f.getModifiers()) && !Modifier.isStatic(f.getModifiers())) {
                    assertNotNull(e.getKey() + " " + f.getName(), f.get(binding));
                }
            }
            assertTrue(e.getKey(), DataBindingUtil.bind(binding.getRoot()) == binding);
        }
    }

    /** The numbers the adapters and dialogs write stay pinned to their layouts (res/values/public.xml). */
    @Test
    public void numericLayoutIdsInflateTheirBindings() {
        ViewDataBinding msg = DataBindingUtil.inflate(inflater, 2131427439, null, false);
        assertTrue(msg instanceof ItemMsgBinding);
        ViewDataBinding nfc = DataBindingUtil.inflate(inflater, 2131427419, null, false);
        assertTrue(nfc instanceof DialogNfcBinding);
    }

    /** The plain view-binding layouts hold every view their bindings require. */
    @Test
    public void viewBindingLayoutsBind() {
        assertNotNull(DialogGifFullscreenBinding.inflate(inflater).ivGifFullscreen);
        assertNotNull(DialogTimerConsentBinding.inflate(inflater).btnConfirm);
        assertNotNull(DialogTutorialBinding.inflate(inflater).btnGoSetting);
        assertNotNull(FragmentGuideChecklistBinding.inflate(inflater).rowWidget.btnTutorial);
        assertNotNull(FragmentGuideGifBinding.inflate(inflater).btnAction);
        View row = inflater.inflate(R.layout.item_permission_row, null);
        assertNotNull(ItemPermissionRowBinding.bind(row).status);
    }
}
