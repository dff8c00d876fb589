/*
 * A stateless failure callback whose shared LOG_DB_ERROR instance logs the exception's message and
 * returns Unit, so the exception goes no further.
 */
package com.app.lock.utils;

import com.blankj.utilcode.util.LogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** 数据库操作失败时只记录日志 */
public final class DbErrorLogAction implements Function1<Exception, Unit> {
    public static final DbErrorLogAction LOG_DB_ERROR = new DbErrorLogAction();

    @Override
    public Unit invoke(Exception e) {
        LogUtils.e("数据库操作失败: " + e.getMessage());
        return Unit.INSTANCE;
    }
}
