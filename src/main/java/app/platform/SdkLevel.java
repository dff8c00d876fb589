package app.platform;

import android.os.Build;

/** The API level the app runs on. */
public final class SdkLevel {
    public static final Integer sdkVersion = Build.VERSION.SDK_INT;
}
