/*
 * Singleton lifecycle observer that records whether the app is in the foreground in one shared
 * static ObservableValue. ON_START sets it to true and ON_STOP sets it to false, but only after
 * INSTANCE has been registered with a lifecycle.
 */
package com.app.lib_base.ext.lifecycle;

import livedata.ObservableValue;

import app.lock.support.PlatformHelper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class KtxAppLifeObserver implements LifecycleObserver {
    public static final KtxAppLifeObserver INSTANCE;
    private static ObservableValue isForeground = new ObservableValue();

    static {
        INSTANCE = new KtxAppLifeObserver();
    }

    private KtxAppLifeObserver() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private final void onForeground() {
        isForeground.setValue(true);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private final void onBackground() {
        isForeground.setValue(false);
    }

    public final ObservableValue isForeground() {
        return KtxAppLifeObserver.isForeground;
    }

    /**
     * Replacing the value swaps the static reference; anyone still holding the old object stops
     * receiving the later true/false updates.
     */
    public final void setForeground(ObservableValue isForeground) {
        PlatformHelper.checkParameterNotNull(isForeground, "<set-?>");
        KtxAppLifeObserver.isForeground = isForeground;
    }
}
