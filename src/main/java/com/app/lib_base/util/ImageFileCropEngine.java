/*
 * Crop engine for the picture selector that launches uCrop. onStartCrop puts the input and output
 * URIs, and the whole path list when there are several images, into a bundle, merges in the fixed
 * options from buildOptions, and installs a Glide-backed UCropImageEngine. It then picks the
 * single or multiple crop activity by the list size and starts it from the fragment for a result.
 * assertValidRequest stops image loads for an activity that is finishing or destroyed.
 */
package com.app.lib_base.util;

import app.lock.support.PlatformHelper;

import app.crop.ArgsBuilder;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;
import app.crop.IntentData;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.UCropMultipleActivity;

import java.io.File;
import java.util.ArrayList;

import com.luck.picture.lib.engine.CropFileEngine;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public class ImageFileCropEngine implements CropFileEngine {
    /**
     * Returns false only when the context is an activity, or wraps one directly, that is finishing
     * or destroyed; only one wrapper layer is unwrapped, and every other context, such as the
     * application context, passes.
     */
    public static boolean assertValidRequest(Context context) {
        if (context instanceof Activity) {
            return !isDestroy((Activity) context);
        } else if (context instanceof ContextWrapper) {
            if (((ContextWrapper) context).getBaseContext() instanceof Activity) {
                Activity activity = (Activity) ((ContextWrapper) context).getBaseContext();
                return !isDestroy(activity);
            }
        }
        return true;
    }

    /**
     * A null activity counts as destroyed.
     */
    private static boolean isDestroy(Activity activity) {
        if (activity == null) {
            return true;
        }
        return activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Builds the same options on every call: bottom controls hidden, free-style crop with frame
     * and grid, a 1:1 ratio, no circle layer, output to the sandbox directory, skipping not
     * allowed and up to 100x pinch zoom.
     */
    private ArgsBuilder buildOptions() {
        ArgsBuilder args = new ArgsBuilder();

        // Writes go directly into the builder's own bundle, which onStartCrop later merges into
        // the intent extras.
        Bundle extras = args.args;

        extras.putBoolean("com.yalantis.ucrop.HideBottomControls", true);
        extras.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true);
        extras.putBoolean("com.yalantis.ucrop.ShowCropFrame", true);
        extras.putBoolean("com.yalantis.ucrop.ShowCropGrid", true);

        // 是否开启圆形裁剪
        extras.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", false);
        // 设置裁剪框的宽高比例 注意：针对于矩形裁剪框的宽高设置，如果设置成1:1，则裁剪框就是正方形，如果没有针对圆形做处理的情况下，设置成1:1就是圆形裁剪框
        extras.putFloat("com.yalantis.ucrop.AspectRatioX", 1f);

        // Together with AspectRatioX above this gives a 1:1, square frame.
        extras.putFloat("com.yalantis.ucrop.AspectRatioY", 1f);

        // 裁剪输出目录
        extras.putString("com.yalantis.ucrop.CropOutputDir", this.getSandboxPath());

        //裁剪框是否可拖拽
        extras.putBoolean("com.yalantis.ucrop.DragSmoothToCenter",false);
        //是否显示跳过按钮
        extras.putBoolean("com.yalantis.ucrop.ForbidSkipCrop",true);
        //设置两指缩放的最大图片倍数
        extras.putFloat("com.yalantis.ucrop.MaxScaleMultiplier", 100f);

        return args;
    }

    private String getSandboxPath() {
        // Ktx.app must be set before any crop starts; otherwise throwUninitialized throws here.
        Context context = com.app.lib_base.base.Ktx.app;
        if (context == null) {
            PlatformHelper.throwUninitialized("app");
            throw null;
        }
        File externalFilesDir = context.getExternalFilesDir("");
        // A "Sandbox" folder under the app's external files directory, created on first use.
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        // A trailing separator is appended, so the result ends with "Sandbox" followed by the
        // separator.
        return customFile.getAbsolutePath() + File.separator;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri currentUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        IntentData intentDataBuilder;
        ArgsBuilder builder = buildOptions();
        // A null or empty list throws IllegalArgumentException; one path sends only the URIs,
        // while two or more also send the full list.
        if (dataSource != null && dataSource.size() > 0) {
            if (dataSource.size() == 1) {
                intentDataBuilder = new IntentData();
                intentDataBuilder.intent = new Intent();
                Bundle extras = new Bundle();
                intentDataBuilder.extras = extras;
                extras.putParcelable("com.yalantis.ucrop.InputUri", currentUri);
                extras.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
            } else {
                intentDataBuilder = new IntentData();
                intentDataBuilder.intent = new Intent();
                Bundle extras = new Bundle();
                intentDataBuilder.extras = extras;
                extras.putParcelable("com.yalantis.ucrop.InputUri", currentUri);
                extras.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
                extras.putStringArrayList("com.yalantis.ucrop.CropTotalDataSource", dataSource);
            }
        } else {
            throw new IllegalArgumentException("Missing required parameters, count cannot be less than 1");
        }

        Bundle extras = intentDataBuilder.extras;
        // Options are merged after the URIs; their keys are all different, so nothing set above is
        // overwritten.
        extras.putAll(builder.args);

        // Loader used by the crop screens: the path variant shows 180x180 thumbnails, and the Uri
        // variant decodes a bitmap limited to maxWidth by maxHeight and hands it to the callback.
        UCropImageEngine loader = new UCropImageEngine() {

            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                // Skips the load when the context's activity is gone, using the same check as the
                // class method.
                if (!ImageFileCropEngine.assertValidRequest(context)) {
                    return;
                }
                Glide.with(context).load(url).override(180, 180).into(imageView);
            }

            @Override
            public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, final UCropImageEngine.OnCallbackListener<Bitmap> call) {
                RequestBuilder<Bitmap> outBitmapRequest = Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight);
                outBitmapRequest.into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // When Glide clears the target, the callback receives null in place of a
                        // bitmap.
                        if (call != null) {
                            call.onCall(null);
                        }
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (call != null) {
                            call.onCall(resource);
                        }
                    }


                });
            }
        };

        ArrayList<String> cropTotalDataSource = extras.getStringArrayList("com.yalantis.ucrop.CropTotalDataSource");
        extras.getBoolean("com.yalantis.ucrop.CustomLoaderCropBitmap", false);
        if (cropTotalDataSource != null) {
            cropTotalDataSource.size();
        }
        // Installed through a static call, so each onStartCrop replaces the loader used by the
        // crop screens.
        UCrop.setImageEngine(loader);

        FragmentActivity activity = fragment.requireActivity();
        ArrayList<String> mCropTotalDataSource = extras.getStringArrayList("com.yalantis.ucrop.CropTotalDataSource");
        Intent intent = intentDataBuilder.intent;
        // For example, three paths open UCropMultipleActivity, while one path opens UCropActivity.
        if (mCropTotalDataSource != null && mCropTotalDataSource.size() > 1) {
            intent.setClass(activity, UCropMultipleActivity.class);
        } else {
            intent.setClass(activity, UCropActivity.class);
        }

        // The extras are copied into the intent only here, after every value has been put into the
        // bundle.
        intent.putExtras(extras);
        // Started from the fragment, so the result comes back to that fragment's onActivityResult
        // under requestCode.
        fragment.startActivityForResult(intent, requestCode);
    }
}
