/*
 * Glide bitmap transformation that shrinks the source by an integer sampling factor into a pooled
 * ARGB_8888 bitmap and then blurs that smaller bitmap with FastBlur. equals, hashCode, toString
 * and updateDiskCacheKey are all built from radius and sampling, so Glide's memory and disk caches
 * keep results with different settings apart.
 */
package com.app.lib_base.ext.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

// The class BlurTransformation accepts two parameters - the radius used for bluring and the amount of
// downsampling which helps to increase the bluring sensation.
public final class BlurTransformation extends BitmapTransformation {
    private final int VERSION = 1;
    /**
     * Prefix of the disk cache key; changing VERSION changes every key this class writes, so
     * earlier cached results are no longer matched.
     */
    private final String ID = BlurTransformation.class.getName() + VERSION;
    private final int MAX_RADIUS = 25;
    private final int DEFAULT_DOWN_SAMPLING = 1;
    private int radius;
    private int sampling;

    /**
     * Defaults to radius 25 and sampling 1, which means no downsampling.
     */
    public BlurTransformation(){
        this(25, 1);
    }

    public BlurTransformation(int radius) {
        this(radius, 1);
    }

    /**
     * Sampling must be positive, because transform divides by it.
     */
    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Integer division rounds down: a 1080x721 source with sampling 4 gives a 270x180 target
        // bitmap.
        int scaledWidth = width / sampling;
        int scaledHeight = height / sampling;

        Bitmap bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling lets the full-size source, drawn at the origin, exactly
        // fill the smaller bitmap; FILTER_BITMAP_FLAG smooths the downscale.
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        // The blur runs on the downsampled copy, so a larger sampling gives a cheaper and visually
        // stronger blur for the same radius.
        return FastBlur.Companion.blur(bitmap, radius, true);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BlurTransformation) {
            BlurTransformation other = (BlurTransformation) o;
            return other.radius == radius && other.sampling == sampling;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the ID hash with both settings so that instances equal under equals also share
        // a hash code.
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public String toString() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Writes the class ID, radius and sampling, e.g. radius 10 and sampling 2 give ID followed
        // by "10,2", so the disk key changes whenever either setting does.
        messageDigest.update((ID + radius + "," + sampling).getBytes(Key.CHARSET));
    }
}
