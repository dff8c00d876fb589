package activity.result;

import app.lock.support.PlatformHelper;

import android.content.Intent;

import android.content.Context;
import androidx.activity.result.ActivityResult;

public final class StartIntentForResult extends ActivityResultContract {

    @Override
    public final Intent createIntent(Context context, Object input) {
        var parameterName2 = "context";
        var input2 = (Intent) input;
        PlatformHelper.checkParameterNotNull(context, parameterName2);
        parameterName2 = "input";
        PlatformHelper.checkParameterNotNull(input2, parameterName2);
        // The caller's intent is launched unchanged; a null intent is rejected first.
        return input2;
    }

    @Override
    public final Object parseResult(Intent input, int code) {
        // Data and code are wrapped as-is, so a cancelled result is also returned, possibly with
        // null data.
        return new ActivityResult(code, input);
    }
}
