/*
 * Ends a UCropActivity with a result and turns rotation-wheel movement into image rotation. On
 * success it packs the output Uri, target aspect ratio, size and offsets into an Intent under the
 * crop library's extra keys, and adds a reference to the original input. On failure it records the
 * error. Both paths finish the activity after setting the result.
 */
package app.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.yalantis.ucrop.UCropActivity;

import java.text.SimpleDateFormat;

import app.crop.callback.CropCallback;
import app.crop.util.CropFileUtils;
import app.crop.wheel.ScrollListener;

/**
 * Function: 旋转滚轮及【裁剪】结果监听
 *
 */
public final class CropResultListener implements ScrollListener, CropCallback {
    /**
     * Here the wheel's onScroll feeds postRotate, unlike UCropActivityCallbacks, where onScroll
     * changes the scale.
     */
    public final UCropActivity activity;
    public CropResultListener(UCropActivity activity){
        this.activity = activity;
    }

    /**
     * 裁剪失败回调
     */
    @Override
    public void onCropFailure(Throwable th) {
        // activity.setResultError(th) runs before the activity finishes.
        activity.setResultError(th);
        activity.finish();
    }

    /**
     * 裁剪成功回调
     */
    @Override
    public void onBitmapCropped(Uri uri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        // Read from the view when the callback runs, so it is the ratio the user last applied.
        float   targetAspectRatio = activity.mGestureCropImageView.getTargetAspectRatio();
        // The launching intent must carry InputUri, because the original-input extra below calls
        // methods on it.
        Uri     inputUri      = activity.getIntent().getParcelableExtra("com.yalantis.ucrop.InputUri");
        Intent  putExtra         = new Intent().putExtra("com.yalantis.ucrop.OutputUri", uri)
                .putExtra("com.yalantis.ucrop.CropAspectRatio", targetAspectRatio)
                .putExtra("com.yalantis.ucrop.ImageWidth", imageWidth)
                .putExtra("com.yalantis.ucrop.ImageHeight", imageHeight)
                .putExtra("com.yalantis.ucrop.OffsetX", offsetX)
                .putExtra("com.yalantis.ucrop.OffsetY", offsetY);
        // 原始输入源：content/http 地址保留原字符串，否则取其路径
        SimpleDateFormat dateFormat = CropFileUtils.DATE_FORMAT;
        activity.setResult(Activity.RESULT_OK, putExtra.putExtra("com.yalantis.ucrop.CropInputOriginal",
                !CropFileUtils.isContentUri(inputUri.toString()) && !CropFileUtils.isHttpUri(inputUri.toString())
                        ? inputUri.getPath() : inputUri.toString()));
        activity.finish();
    }

    /**
     * 【图片旋转】 Rotate回调
     */
    @Override
    public void onScroll(float delta) {
        // The wheel delta is divided by 42 before it reaches postRotate, so a delta of 84 passes 2.
        activity.mGestureCropImageView.postRotate(delta / 42.0f);
    }

    /**
     *  滚轮停止滚动时，让图片重新适应裁剪框
     */
    @Override
    public void onScrollEnd() {
        activity.mGestureCropImageView.setImageToWrapCropBounds(true);
    }

    /**
     *  滚轮开始滚动时回调
     */
    @Override
    public void onScrollStart() {
        // Running image animations are cancelled when a drag starts, so a re-fit animation from an
        // earlier onScrollEnd does not keep moving the image during the new rotation.
        activity.mGestureCropImageView.cancelAllAnimations();
    }

}
