/*
 * A shared task that calls AppBootstrap.getDatabaseHelper, discards its result, and then returns
 * DbHelper's static getSetMode.
 */
package com.app.lock.utils;

import com.app.lock.db.table.ModeBean;

import app.bootstrap.AppBootstrap;
import app.lock.data.DbHelper;
import kotlin.jvm.functions.Function0;

/** 后台读取当前工作模式（DbOperationRunnable 的数据库操作） */
public final class LockStateCheckTask implements Function0<ModeBean> {
    public static final LockStateCheckTask LOCK_STATE_CHECK = new LockStateCheckTask();

    @Override
    public ModeBean invoke() {
        AppBootstrap.getDatabaseHelper();
        return DbHelper.getSetMode();
    }
}
