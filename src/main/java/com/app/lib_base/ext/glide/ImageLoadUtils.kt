/*
 * Two Glide loads into an ImageView: one with Glide's default options, one centre-cropped with
 * full disk caching.
 */
package com.app.lib_base.ext.glide

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/** Loads network images into ImageViews through Glide. */
class ImageLoadUtils {
    companion object {
        fun load(context: Context, url: String?, imageView: ImageView) {
            // A null url is handed to Glide unchanged.
            Glide.with(context).load(url).into(imageView)
        }

        /** Centre-cropped, cached in full. */
        fun loadDefaultOptionsImage(context: Context, url: String?, imageView: ImageView) {
            // DiskCacheStrategy.ALL keeps both the downloaded original and the transformed result
            // on disk.
            Glide.with(context)
                .load(url)
                .apply(RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView)
        }
    }
}
