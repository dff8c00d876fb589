/*
 * Drives a Quick Settings tile that mirrors whether app lock is on, as reported by AppLockBridge.
 * On each start of listening and each click, KeepAliveService is started first. onStartListening
 * then paints the tile through updateTileState and, on a new thread, hands SetFocusActiveAction a
 * second reading of the state via MainThreadDispatcher. A click shows one of two toasts depending
 * on the state and in both cases opens LaunchActivity with the from_tile extra, collapsing the
 * panel.
 */
package com.app.lock.service.tile;

import android.content.Intent;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import android.app.PendingIntent;

import com.app.lib_base.ext.CustomViewExtKt;
import com.app.lock.service.KeepAliveService;
import com.app.lock.ui.launch.act.LaunchActivity;
import com.app.lock.utils.AppLockBridge;
import com.app.lock.utils.MainThreadDispatcher;

/**
 * 小专块服务 - 下拉状态栏快捷专注
 * 
 * 功能：
 * 1. 读取当前专注状态
 * 2. 显示不同的状态（专注中/未专注）
 * 3. 点击打开应用
 */
public final class FocusTileService extends TileService {
    public static final int DEFAULT_STATE = 0;

    @Override
    public final void onStartListening() {
        super.onStartListening();
        
        // 拉起保活服务
        KeepAliveService.startKeepAlive(this);
        
        // 根据当前专注状态刷新磁贴
        boolean isCurrentlyOpen = AppLockBridge.INSTANCE.isAppLockEnabled();
        // The state is read once here so the tile is drawn at once, before the background thread
        // takes its own reading.
        updateTileState(isCurrentlyOpen);
        
        // 启动后台任务
        new Thread(() -> MainThreadDispatcher.runOnMainThread(new SetFocusActiveAction(this, AppLockBridge.INSTANCE.isAppLockEnabled()))).start();
    }

    @Override
    public final void onClick() {
        super.onClick();
        KeepAliveService.startKeepAlive(this);
        
        // 无论是否在专注中，都打开启动页
        if (AppLockBridge.INSTANCE.isAppLockEnabled()) {
            CustomViewExtKt.showToast("专注进行中，请坚持！");
            Intent backgroundIntent = new Intent(this, LaunchActivity.class);
            backgroundIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            backgroundIntent.putExtra("from_tile", true);
            // From API 34 (UPSIDE_DOWN_CAKE) the PendingIntent overload of
            // startActivityAndCollapse is used; older releases only offer the Intent overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) startActivityAndCollapse(PendingIntent.getActivity(this, 0, backgroundIntent, PendingIntent.FLAG_IMMUTABLE)); else startActivityAndCollapse(backgroundIntent);
        } else {
            CustomViewExtKt.showToast("请扫描小专块开始专注");
            Intent backgroundIntent = new Intent(this, LaunchActivity.class);
            backgroundIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            backgroundIntent.putExtra("from_tile", true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) startActivityAndCollapse(PendingIntent.getActivity(this, 0, backgroundIntent, PendingIntent.FLAG_IMMUTABLE)); else startActivityAndCollapse(backgroundIntent);
        }
    }

    public final void updateTileState(final boolean isOpen) {
        final Tile qsTile = getQsTile();
        // getQsTile returns null while the tile is not bound, and then nothing is changed.
        if (qsTile == null) {
            return;
        }

        qsTile.setState(isOpen ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE);
        
        // setSubtitle exists only from API 29 (Q), so older releases put the status text in the
        // label instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            qsTile.setSubtitle(isOpen ? "专注中" : "请扫描小专块");
        } else {
            qsTile.setLabel(isOpen ? "专注中" : "请扫描小专块");
        }
        // Changes to the Tile object are not shown until updateTile pushes them.
        qsTile.updateTile();
    }
}
