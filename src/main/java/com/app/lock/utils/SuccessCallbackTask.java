/*
 * Holds one result and a success callback. invoke passes exactly that value on, with no null or
 * type check, and returns Unit.
 */
package com.app.lock.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** 在主线程把数据库操作结果交给成功回调 */
public final class SuccessCallbackTask implements Function0<Unit> {
    private final Object result;
    private final Function1 onSuccess;

    public SuccessCallbackTask(Object result, Function1 onSuccess) {
        this.result = result;
        this.onSuccess = onSuccess;
    }

    @Override
    public Unit invoke() {
        onSuccess.invoke(result);
        return Unit.INSTANCE;
    }
}
