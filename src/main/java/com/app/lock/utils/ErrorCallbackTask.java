/*
 * Binds a failure callback to one exception so it can run later as a no-argument task. invoke only
 * forwards the stored exception and returns Unit.
 */
package com.app.lock.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** 在主线程把数据库操作异常交给失败回调 */
public final class ErrorCallbackTask implements Function0<Unit> {
    private final Function1 onError;
    private final Exception error;

    public ErrorCallbackTask(Function1 onError, Exception error) {
        this.onError = onError;
        this.error = error;
    }

    @Override
    public Unit invoke() {
        onError.invoke(error);
        return Unit.INSTANCE;
    }
}
