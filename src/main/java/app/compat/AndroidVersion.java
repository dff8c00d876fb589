/*
 * Reports whether the device runs Android 13 or a preview build of it. On class load it also asks
 * an extension checker about SDK extensions for several platform levels.
 */
package app.compat;

import android.os.Build;
import android.os.ext.SdkExtensions;

import app.lock.support.PlatformHelper;

import java.util.Locale;

public abstract class AndroidVersion {
    public static final boolean isAtLeastTiramisu() {
        int sdkInt = Build.VERSION.SDK_INT;
        // SDK 33 and up returns true directly, only SDK 32 gets the codename check below, and
        // lower levels return false.
        if (sdkInt < Build.VERSION_CODES.TIRAMISU) {
            if (sdkInt >= Build.VERSION_CODES.S_V2) {
                // Preview builds report a codename instead of "REL"
                String codename = Build.VERSION.CODENAME;
                PlatformHelper.checkNotNullExpression(codename, "CODENAME");
                if (!PlatformHelper.equalsNullSafe("REL", codename)) {
                    Locale locale = Locale.ROOT;
                    String upperCodename = codename.toUpperCase(locale);
                    PlatformHelper.checkNotNullExpression(upperCodename, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                    String upperTiramisu = "Tiramisu".toUpperCase(locale);
                    PlatformHelper.checkNotNullExpression(upperTiramisu, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                    // The comparison is alphabetical on upper-cased names, so codename "Tiramisu"
                    // gives 0 and "UpsideDownCake" a positive value, and both return true.
                    if (upperCodename.compareTo(upperTiramisu) >= 0) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        SdkExtensionChecker sdkExt = SdkExtensionChecker.instance;
        // SdkExtensions is available from R on, and this same guard covers all four calls.
        if (sdkInt >= Build.VERSION_CODES.R) {
            sdkExt.checkExtension(Build.VERSION_CODES.R);
        }
        if (sdkInt >= Build.VERSION_CODES.R) {
            sdkExt.checkExtension(Build.VERSION_CODES.S);
        }
        if (sdkInt >= Build.VERSION_CODES.R) {
            sdkExt.checkExtension(Build.VERSION_CODES.TIRAMISU);
        }
        if (sdkInt >= Build.VERSION_CODES.R) {
            sdkExt.checkExtension(SdkExtensions.AD_SERVICES);
        }
    }
}
