package com.app.lock.app;

import com.app.lock.app.event.AppViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class AppLockCompanion {

    public static final Lazy appViewModel$delegate;

    static {
        // Built once during static initialisation of this class; every getAppViewModel call reads
        // this same holder.
        appViewModel$delegate = LazyKt.lazy(AppViewModelProvider.Companion.getInstance());

    }

    public static final AppViewModel getAppViewModel() {
        return (AppViewModel) appViewModel$delegate.getValue();
    }
}
