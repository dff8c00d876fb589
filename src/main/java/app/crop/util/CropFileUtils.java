/*
 * Static string and Uri tests for the crop screens: scheme prefixes, MIME lookup and image-type
 * checks, each returning false or null for null input.
 */
package app.crop.util;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** File and Uri checks of the crop screens. */
public final class CropFileUtils {
    /**
     * The pattern gives eight date digits, an underscore and nine time digits ending in
     * milliseconds, and one instance is shared by all callers.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault());

    public static boolean isContentUri(String uri) {
        return uri != null && uri.startsWith("content://");
    }

    /**
     * The prefixes are case-sensitive, so an upper-case scheme does not match.
     */
    public static boolean isHttpUri(String uri) {
        return uri != null && (uri.startsWith("http://") || uri.startsWith("https://"));
    }

    /** The MIME type of a content Uri from its provider, else from the file extension. */
    public static String getMimeType(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // Content Uris ask their provider, which may return null; other Uris are looked up from
        // the lower-cased URL extension.
        if ("content".equals(uri.getScheme())) {
            return context.getContentResolver().getType(uri);
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
    }

    public static boolean isGif(String mimeType) {
        // Only the all-lower and all-upper spellings match, whereas isWebp below ignores case
        // entirely.
        return mimeType != null && (mimeType.equals("image/gif") || mimeType.equals("image/GIF"));
    }

    public static boolean isWebp(String mimeType) {
        return mimeType != null && mimeType.equalsIgnoreCase("image/webp");
    }
}
