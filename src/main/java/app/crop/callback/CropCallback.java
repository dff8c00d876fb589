package app.crop.callback;

import android.net.Uri;

/** Told when cropping the bitmap has finished or failed. */
public interface CropCallback {
    void onBitmapCropped(Uri uri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable throwable);
}
