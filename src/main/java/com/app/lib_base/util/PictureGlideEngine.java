package com.app.lib_base.util;

import android.content.Context;
import android.widget.ImageView;

import com.app.lib_base.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.c_2;

import transform.CenterCropTransform;
import transform.RoundCornerTransform;

import engine.ImageLoaderEngine;

/**
 * Glide image loader for the picture selector. Every method returns without loading when the
 * c_2.c(context) check fails.
 */
public class PictureGlideEngine implements ImageLoaderEngine {
    /**
     * The holder class creates the single instance on first call. JVM class initialization makes
     * that creation happen only once across threads.
     */
    public static PictureGlideEngine createGlideEngine() {
        return InstanceHolder.instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!c_2.c(context)) {
            return;
        }
        Glide.e(context).e(url).A(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!c_2.c(context)) {
            return;
        }
        ((RequestBuilder) Glide.e(context).e(url).j(maxWidth, maxHeight)).A(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        // Album covers load as 180x180 bitmaps, center-cropped and then rounded with radius 8.
        if (!c_2.c(context)) {
            return;
        }
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.e(context).b().C(url).j(180, 180)).p())
                .u(new CenterCropTransform(), new RoundCornerTransform(8))).k(R.drawable.ic_camera)).A(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid thumbnails load at 200x200.
        if (!c_2.c(context)) {
            return;
        }
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.e(context).e(url).j(200, 200)).b()).k(R.drawable.ic_camera)).A(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!c_2.c(context)) {
            return;
        }
        Glide.e(context).f();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!c_2.c(context)) {
            return;
        }
        Glide.e(context).g();
    }

    public static final class InstanceHolder {
        static final PictureGlideEngine instance = new PictureGlideEngine();

        private InstanceHolder() {

        }
    }

    private PictureGlideEngine() {
    }
}
