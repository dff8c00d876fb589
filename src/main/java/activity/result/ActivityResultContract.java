/*
 * Base contract that turns an input into an Intent to launch and turns the returned Intent and
 * result code into a result object.
 */
package activity.result;

import app.lock.support.PlatformHelper;

import android.content.Intent;

import android.content.Context;

import pool.ObjectPool;

public abstract class ActivityResultContract {
    /**
     * The default checks only that context is non-null and returns null, meaning there is no
     * synchronous result and the Intent must be launched.
     */
    public ObjectPool getSynchronousResult(Context context, Object input) {
        PlatformHelper.checkParameterNotNull(context, "context");
        return null;
    }

    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(Intent intent, int resultCode);
}
