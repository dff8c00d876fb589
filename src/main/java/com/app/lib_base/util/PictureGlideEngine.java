/*
 * Glide-backed image engine for the picture selector, exposed as one shared instance through a
 * holder class. The load methods differ only in sizing: a plain load, a load bounded to a maximum
 * size, 180-pixel album covers with centre crop and rounded corners, and 200-pixel centre-cropped
 * grid cells. The cover and grid loads show ic_camera while loading. pauseRequests and
 * resumeRequests forward to Glide's request manager for the given context.
 */
package com.app.lib_base.util;

import android.content.Context;
import android.widget.ImageView;

import com.app.lib_base.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * Glide image loader for the picture selector. Every method returns without loading when the
 * ActivityCompatHelper.assertValidRequest(context) check fails.
 */
public class PictureGlideEngine implements ImageEngine {
    /**
     * The holder class is initialised on the first call, and class initialisation creates exactly
     * one instance without explicit locking.
     */
    public static PictureGlideEngine createGlideEngine() {
        return InstanceHolder.instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // CenterCrop runs before RoundedCorners, so the 8-pixel corners are cut from the already
        // cropped square; asBitmap with dontAnimate shows the cover without a transition.
        Glide.with(context).asBitmap().load(url).override(180, 180).dontAnimate()
                .transform(new CenterCrop(), new RoundedCorners(8)).placeholder(R.drawable.ic_camera).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Requested at 200x200 and centre-cropped, so every grid cell gets a filled square image.
        Glide.with(context).load(url).override(200, 200).centerCrop().placeholder(R.drawable.ic_camera).into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Pauses only the requests of the request manager that Glide ties to this context;
        // resumeRequests restarts them.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }

    public static final class InstanceHolder {
        static final PictureGlideEngine instance = new PictureGlideEngine();

        private InstanceHolder() {

        }
    }

    /**
     * The private constructor leaves the holder as the only place an instance is created.
     */
    private PictureGlideEngine() {
    }
}
