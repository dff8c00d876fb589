package activity.result;

import app.lock.support.PlatformHelper;

import android.content.Intent;

import androidx.activity.o_2;

import pool.ObjectPool;

public abstract class ActivityResultContract {
    /**
     * Default: after the null check, reports no synchronous result by returning null.
     */
    public ObjectPool getSynchronousResult(o_2 context, Object input) {
        PlatformHelper.checkParameterNotNull(context, "context");
        return null;
    }

    public abstract Intent createIntent(o_2 context, Object input);

    public abstract Object parseResult(Intent intent, int resultCode);
}
