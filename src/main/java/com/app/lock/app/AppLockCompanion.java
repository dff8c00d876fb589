/*
 * Holds one shared AppViewModel behind a Kotlin Lazy; the value is built on first access, through
 * getAppViewModel or the public field, and reused afterward.
 */
package com.app.lock.app;

import com.app.lock.app.event.AppViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class AppLockCompanion {

    public static final Lazy<AppViewModel> appViewModelLazy;

    static {
        appViewModelLazy = LazyKt.lazy(AppViewModelProvider.Companion.getInstance());

    }

    public static final AppViewModel getAppViewModel() {
        return appViewModelLazy.getValue();
    }
}
