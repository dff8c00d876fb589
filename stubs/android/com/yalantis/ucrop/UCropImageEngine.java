// Stands in for com.yalantis.ucrop.UCropImageEngine (uCrop as forked by PictureSelector, io.github.lucksiege:ucrop,
// not served by any registry here). A small stand-in written from the app's calls: the image loader an app hands
// to the crop screens (ImageFileCropEngine's Glide loader).
package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface UCropImageEngine {

    /** Loads the image at url into the view (thumbnails). */
    void loadImage(Context context, String url, ImageView imageView);

    /** Loads the image at url as a bitmap no larger than maxWidth x maxHeight and hands it to call. */
    void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call);

    interface OnCallbackListener<T> {
        void onCall(T data);
    }
}
