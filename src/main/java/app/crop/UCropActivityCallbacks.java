/*
 * Handles a UCropActivity's image transform events and its scale-wheel scrolling. Load events
 * either reveal the crop view and unblock touches, or finish with an error. Rotate and scale
 * events update text labels when those labels exist. Wheel scrolling zooms around the crop
 * rectangle's center, and onScrollEnd re-fits the image afterwards.
 */
package app.crop;

import android.graphics.RectF;
import android.net.Uri;
import android.view.animation.AccelerateInterpolator;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import java.util.Locale;

import app.crop.image.TransformListener;
import app.crop.util.CropFileUtils;
import app.crop.wheel.ScrollListener;

public final class UCropActivityCallbacks implements TransformListener, ScrollListener {
    public final UCropActivity activity;
    public UCropActivityCallbacks(UCropActivity activity){
        this.activity = activity;
    }

    /**
     * [旋转角度变化] 回调函数,在图片旋转角度（Angle）发生变化时被调用。
     */
    @Override
    public void onRotate(float rotate) {
        // Skipped when activity.mTextViewRotateAngle is null.
        if (activity.mTextViewRotateAngle != null) {
            // %.1f：保留一位小数的浮点数，后接角度符号
            activity.mTextViewRotateAngle.setText(String.format(Locale.getDefault(), "%.1f°", rotate));
        }
    }

    /**
     * 缩放滚轮滚动回调：按滚动量调整图片缩放比例
     */
    @Override
    public void onScroll(float scaleDiff) {
        if (scaleDiff > 0) {
            GestureCropImageView view = activity.mGestureCropImageView;
            float currentScale = view.getCurrentScale();
            // The whole min-to-max scale range is spread over 15000 wheel units. With min 1, max
            // 10 and a scaleDiff of 1500, newScale is currentScale + 0.9.
            float newScale = (activity.mGestureCropImageView.getMaxScale() - activity.mGestureCropImageView.getMinScale()) / 15000.0f * scaleDiff + currentScale;
            RectF rectF = view.mCropRect;
            view.zoomInImage(newScale, rectF.centerX(), rectF.centerY());
        } else {
            GestureCropImageView view = activity.mGestureCropImageView;
            float currentScale = view.getCurrentScale();
            float newScale = (activity.mGestureCropImageView.getMaxScale() - activity.mGestureCropImageView.getMinScale()) / 15000.0f * scaleDiff + currentScale;
            RectF rectF = view.mCropRect;
            float centerX = rectF.centerX();
            float centerY = rectF.centerY();
            // Zooming out is applied only if the target stays at or above the minimum scale; a
            // step that would go below it is dropped, not clamped. postScale takes a factor, so
            // the target is divided by the current scale: going from 2.0 to 1.5 posts 0.75.
            if (newScale >= view.getMinScale()) {
                view.postScale(newScale / view.getCurrentScale(), centerX, centerY);
            }
        }
    }

    /**
     * [裁剪图片加载失败]
     */
    @Override
    public void onLoadFailure(Exception e) {
        // activity.setResultError(e) runs before the activity finishes.
        activity.setResultError(e);
        activity.finish();
    }

    /**
     * [裁剪图片加载成功]
     */
    @Override
    public void onLoadComplete() {
        activity.mUCropView.animate().alpha(1f).setDuration(300).setInterpolator(new AccelerateInterpolator());
        // Making mBlockingView non-clickable lets touches pass through it. The gif/webp check
        // below can make it clickable again.
        activity.mBlockingView.setClickable(false);
        // Forbid Crop gif and webp
        if (activity.getIntent().getBooleanExtra("com.yalantis.ucrop.ForbidCropGifWebp", false)) {
            // The MIME type comes from the InputUri extra. Only when ForbidCropGifWebp is true
            // does a gif or webp input keep the blocking view clickable.
            String path = CropFileUtils.getMimeType(activity, activity.getIntent().getParcelableExtra("com.yalantis.ucrop.InputUri"));
            if (CropFileUtils.isGif(path) || CropFileUtils.isWebp(path)) activity.mBlockingView.setClickable(true);
        }
        // mShowLoader is cleared before the options menu is invalidated, so the rebuilt menu sees
        // the loader as off.
        activity.mShowLoader = false;
        activity.supportInvalidateOptionsMenu();
    }

    @Override
    public void onScale(float scale) {
        // The percentage is truncated: a scale of 1.257 shows 125%.
        if (activity.mTextViewScalePercent != null) activity.mTextViewScalePercent.setText(String.format(Locale.getDefault(), "%d%%", (int) (scale * 100)));
    }

    /**
     * 滚轮停止滚动时，让图片重新适应裁剪框
     */
    @Override
    public void onScrollEnd() {
        activity.mGestureCropImageView.setImageToWrapCropBounds(true);
    }

    @Override
    public void onScrollStart() {
        activity.mGestureCropImageView.cancelAllAnimations();
    }
}
