package com.app.lock.app;

import com.app.lock.app.event.AppViewModel;

import s3.i_2;

public abstract class AppLockCompanion {

    public static final i_2 appViewModel$delegate;

    static {
        i_2 lazy;
        // Built once during static initialisation of this class; every getAppViewModel call reads
        // this same holder.
        lazy = new i_2(AppViewModelProvider.INSTANCE);

        appViewModel$delegate = lazy;

    }

    public static final AppViewModel getAppViewModel() {
        return (AppViewModel) appViewModel$delegate.getValue();
    }
}
