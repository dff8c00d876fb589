/*
 * Runs every GuideStrategy: five GuideDispatcher instances built with indexes 0 to 4, plus the two
 * strategy classes. For each, it sets manufacturer and brand through ShadowBuild, builds a fresh
 * Activity, asks the strategy for its GuideItem list and invokes each item's action on that
 * activity. expectedAction maps a PermissionType to the settings action its button has to start;
 * for types mapped to null, one type is checked as a runtime permission request, two as a toast
 * alone, and the rest not at all. At the end it checks the list sizes for the five dispatchers.
 */
package com.app.lock.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.provider.Settings;

import com.app.lock.ui.guide.strategy.impl.OnePlusGuideStrategy;
import com.app.lock.ui.guide.strategy.impl.PermissionGuideProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.lock.guide.GuideDispatcher;
import permission.GuideItem;
import permission.GuideStrategy;
import permission.PermissionType;

/**
 * Runs through every maker's checklist: each list has its own items, and each item's button opens the
 * settings screen of its own permission (the step constants point at the right branch).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GuideMakerListsTest {

    /**
     * Both start types share the application-details screen; null means the started intent is not
     * compared.
     */
    private static String expectedAction(PermissionType type) {
        switch (type) {
            case ACCESSIBILITY: return Settings.ACTION_ACCESSIBILITY_SETTINGS;
            case AUTO_START:
            case ASSOCIATED_START: return Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
            case BATTERY_OPTIMIZE: return Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS;
            case NOTIFICATION_PERM: return Settings.ACTION_APP_NOTIFICATION_SETTINGS;
            case NOTIFICATION: return Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS;
            case OVERLAY: return Settings.ACTION_MANAGE_OVERLAY_PERMISSION;
            case USAGE_STATS: return Settings.ACTION_USAGE_ACCESS_SETTINGS;
            case NFC: return Settings.ACTION_NFC_SETTINGS;
            case EXACT_ALARM: return Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM;
            case FULL_SCREEN_INTENT: return Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT;
            case DEVICE_ADMIN: return DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN;
            default: return null; // toast, runtime request or vendor screen (background pop-up: only what resolves)
        }
    }

    @Test
    public void everyMakerListOpensEachItemsOwnSettings() {
        // LinkedHashMap keeps the makers in insertion order, so runs and failure messages follow
        // the same sequence; each key is used both as manufacturer and as brand.
        Map<String, GuideStrategy> makers = new LinkedHashMap<>();
        makers.put("HONOR", new GuideDispatcher(0));
        makers.put("HUAWEI", new GuideDispatcher(1));
        makers.put("OPPO", new GuideDispatcher(2));
        makers.put("vivo", new GuideDispatcher(3));
        makers.put("Xiaomi", new GuideDispatcher(4));
        makers.put("OnePlus", new OnePlusGuideStrategy());
        makers.put("Google", new PermissionGuideProvider());
        Map<String, Integer> sizes = new LinkedHashMap<>();

        for (Map.Entry<String, GuideStrategy> maker : makers.entrySet()) {
            ShadowBuild.setManufacturer(maker.getKey());
            ShadowBuild.setBrand(maker.getKey());
            // A fresh activity per maker keeps its started activities and permission requests
            // apart from the previous maker's.
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ShadowActivity shadow = shadowOf(activity);
            List<GuideItem> items = maker.getValue().getGuideItems(activity);
            sizes.put(maker.getKey(), items.size());
            Set<PermissionType> seen = new HashSet<>();
            for (GuideItem item : items) {
                // seen.add returns false for a type already in the set, which fails on a duplicate
                // item.
                assertTrue(maker.getKey() + " lists " + item.type + " twice", seen.add(item.type));
                // Both are cleared before each action, so getNextStartedActivity and
                // getTextOfLatestToast only see what this item did.
                shadow.clearNextStartedActivities();
                ShadowToast.reset();
                item.action.invoke(activity);
                Intent started = shadow.getNextStartedActivity();
                String where = maker.getKey() + " " + item.type;
                String expected = expectedAction(item.type);
                if (expected != null) {
                    assertNotNull(where + " opened nothing", started);
                    assertEquals(where, expected, started.getAction());
                } else if (item.type == PermissionType.PHONE_STATE) {
                    assertEquals(where, Manifest.permission.READ_PHONE_STATE,
                            shadow.getLastRequestedPermission().requestedPermissions[0]);
                } else if (item.type == PermissionType.WIDGET || item.type == PermissionType.LOCK_TASK) {
                    // Widget and lock-task items start nothing and must leave a toast.
                    assertNull(where + " should only show a tip", started);
                    assertNotNull(where + " shows no tip", ShadowToast.getTextOfLatestToast());
                }
            }
            // Every list, including the two strategy classes, must contain these two types.
            assertTrue(maker.getKey(), seen.contains(PermissionType.ACCESSIBILITY));
            assertTrue(maker.getKey(), seen.contains(PermissionType.WIDGET));
        }
        // Only the five dispatcher lists have fixed sizes; the other two sizes are recorded but
        // not asserted.
        assertEquals(Integer.valueOf(15), sizes.get("HONOR"));
        assertEquals(Integer.valueOf(15), sizes.get("HUAWEI"));
        assertEquals(Integer.valueOf(16), sizes.get("OPPO"));
        assertEquals(Integer.valueOf(16), sizes.get("vivo"));
        assertEquals(Integer.valueOf(15), sizes.get("Xiaomi"));
    }
}
