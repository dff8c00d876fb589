package app.compat;

import android.os.ext.SdkExtensions;

/** Reads the version of an SDK extension (API 30 and later). */
public final class SdkExtensionChecker {
    public static final SdkExtensionChecker instance = new SdkExtensionChecker();

    public final int checkExtension(int extension) {
        return SdkExtensions.getExtensionVersion(extension);
    }
}
