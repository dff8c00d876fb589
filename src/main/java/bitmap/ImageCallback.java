/*
 * Callback that receives a decoded Bitmap through put.
 */
package bitmap;

import android.graphics.Bitmap;

public interface ImageCallback {
    void put(Bitmap bitmap);
}
