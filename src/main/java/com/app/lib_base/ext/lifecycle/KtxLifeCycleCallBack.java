/*
 * Application-wide activity callback that keeps KtxActivityManger's record in step with activity
 * creation and destruction. Every other callback only checks that its arguments are non-null. It
 * acts only once it has been registered on the Application.
 */
package com.app.lib_base.ext.lifecycle;

import app.lock.support.PlatformHelper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class KtxLifeCycleCallBack implements Application.ActivityLifecycleCallbacks {
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        PlatformHelper.checkParameterNotNull(activity, "activity");

        // Each created activity is pushed, including those recreated after a configuration change,
        // so the record follows creation order.
        KtxActivityManger.INSTANCE.pushActivity(activity);
    }

    public void onActivityDestroyed(Activity activity) {
        PlatformHelper.checkParameterNotNull(activity, "activity");
        // Removing on destroy pairs with the push in onActivityCreated, so finished activities are
        // not kept in the record.
        KtxActivityManger.INSTANCE.popActivity(activity);
    }

    public void onActivityPaused(Activity activity) {
        PlatformHelper.checkParameterNotNull(activity, "activity");
    }

    public void onActivityResumed(Activity activity) {
        PlatformHelper.checkParameterNotNull(activity, "activity");
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        PlatformHelper.checkParameterNotNull(activity, "activity");
        PlatformHelper.checkParameterNotNull(outState, "outState");
    }

    public void onActivityStarted(Activity activity) {
        PlatformHelper.checkParameterNotNull(activity, "activity");
    }

    public void onActivityStopped(Activity activity) {
        PlatformHelper.checkParameterNotNull(activity, "activity");
    }
}
