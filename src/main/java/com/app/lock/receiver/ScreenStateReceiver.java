package com.app.lock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.app.lock.service.KeepAliveService;

/**
 * 屏幕状态广播（由 KeepAliveService 动态注册）：亮屏/解锁开始轮询，灭屏降频，网络变化检测一次。
 */
public class ScreenStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            KeepAliveService.sendAction(context, KeepAliveService.ACTION_SCREEN_ON);
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            KeepAliveService.sendAction(context, KeepAliveService.ACTION_USER_PRESENT);
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            KeepAliveService.sendAction(context, KeepAliveService.ACTION_SCREEN_OFF);
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            KeepAliveService.sendAction(context, KeepAliveService.ACTION_CHECK_LOCK);
        }
    }
}
