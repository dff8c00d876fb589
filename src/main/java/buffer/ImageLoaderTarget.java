/*
 * Target notified of a decoded bitmap, with its callback, and when bounds are obtained.
 */
package buffer;

import android.graphics.Bitmap;

import bitmap.ImageCallback;

public interface ImageLoaderTarget {
    void onDecodeComplete(Bitmap bitmap, ImageCallback imageCallback);

    void onObtainBounds();
}
