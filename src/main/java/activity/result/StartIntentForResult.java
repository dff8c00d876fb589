/*
 * Contract that launches the caller's Intent unchanged and wraps the returned code and Intent in
 * an ActivityResult. It inherits the default null synchronous result, so it always launches.
 */
package activity.result;

import app.lock.support.PlatformHelper;

import android.content.Intent;

import android.content.Context;
import androidx.activity.result.ActivityResult;

public final class StartIntentForResult extends ActivityResultContract {

    @Override
    public final Intent createIntent(Context context, Object input) {
        var parameterName = "context";
        // The input must itself be an Intent, and it is returned as is.
        var intent = (Intent) input;
        PlatformHelper.checkParameterNotNull(context, parameterName);
        parameterName = "input";
        PlatformHelper.checkParameterNotNull(intent, parameterName);
        return intent;
    }

    @Override
    public final Object parseResult(Intent input, int code) {
        // Every code, including a cancel, is passed through unchanged, and the Intent may be null.
        return new ActivityResult(code, input);
    }
}
