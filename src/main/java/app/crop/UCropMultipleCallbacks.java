/*
 * Receives transform and scale-wheel events for one UCropMultipleFragment and updates its views.
 * Errors and the loading state are reported upward by casting fragment.callback to
 * UCropMultipleActivity, so the callback must be that activity type. Wheel scrolling zooms around
 * the crop rectangle's center, and onScrollEnd re-fits the image afterwards. When loading
 * completes, cropView fades in and touches are unblocked.
 */
package app.crop;

import android.content.Context;
import android.graphics.RectF;
import android.net.Uri;
import android.view.animation.AccelerateInterpolator;

import com.yalantis.ucrop.UCropMultipleActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import java.util.Locale;

import app.crop.image.TransformListener;
import com.yalantis.ucrop.UCropResult;
import app.crop.util.CropFileUtils;
import app.crop.wheel.ScrollListener;

public final class UCropMultipleCallbacks implements TransformListener, ScrollListener {
    /* 对象外壳 */
    public final UCropMultipleFragment fragment;
    /* 构造函数 */
    public UCropMultipleCallbacks(UCropMultipleFragment fragment){
        this.fragment = fragment;
    }

    /**
     * [旋转角度变化] 回调函数,在图片旋转角度（Angle）发生变化时被调用。
     */
    @Override
    public void onRotate(float rotate) {
        // Skipped when the angle label is absent. The angle is shown to one decimal, so 45.25
        // appears as 45.3 in a locale that uses a dot.
        if (fragment.textViewRotateAngle != null)  fragment.textViewRotateAngle.setText(String.format(Locale.getDefault(),"%.1f°",rotate));
    }

    /**
     * 缩放滚轮滚动回调：按滚动量调整图片缩放比例
     */
    @Override
    public void onScroll(float scaleDiff) {
        if (scaleDiff > 0) {
            GestureCropImageView view = fragment.gestureCropImageView;
            float currentScale = view.getCurrentScale();
            // The min-to-max scale range maps onto 15000 scroll units: with min 1, max 4 and a
            // scaleDiff of 500, the target rises by 0.1.
            float newScale = (fragment.gestureCropImageView.getMaxScale() - fragment.gestureCropImageView.getMinScale()) / 15000.0f * scaleDiff + currentScale;
            RectF rectF = view.mCropRect;
            view.zoomInImage(newScale, rectF.centerX(), rectF.centerY());
        } else {
            GestureCropImageView view = fragment.gestureCropImageView;
            float currentScale = view.getCurrentScale();
            float newScale = (fragment.gestureCropImageView.getMaxScale() - fragment.gestureCropImageView.getMinScale()) / 15000.0f * scaleDiff + currentScale;
            RectF rectF = view.mCropRect;
            float centerX = rectF.centerX();
            float centerY = rectF.centerY();
            // A negative step is applied only if the target stays at or above the minimum.
            // postScale needs a ratio, so going from 1.2 to 1.0 posts about 0.833.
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
        // The failure is turned into a UCropResult and handed to the activity's onCropFinish; the
        // fragment does not finish anything itself.
        UCropResult result = UCropMultipleFragment.getError(e);
        ((UCropMultipleActivity)fragment.callback).onCropFinish(result);
    }

    /**
     * [裁剪图片加载成功]
     */
    @Override
    public void onLoadComplete() {
        fragment.cropView.animate().alpha(1f).setDuration(300).setInterpolator(new AccelerateInterpolator());
        // The loader flag and the menu refresh go to the hosting activity, because
        // supportInvalidateOptionsMenu is an activity method.
        fragment.blockingView.setClickable(false);
        ((UCropMultipleActivity) fragment.callback).mShowLoader = false;
        ((UCropMultipleActivity) fragment.callback).supportInvalidateOptionsMenu();
        // Needs non-null fragment arguments. With ForbidCropGifWebp set, a gif or webp input,
        // judged by its MIME type, makes blockingView clickable again after it was cleared above.
        if (fragment.getArguments().getBoolean("com.yalantis.ucrop.ForbidCropGifWebp", false)) {
            Uri    inputUri     = fragment.getArguments().getParcelable("com.yalantis.ucrop.InputUri");
            Context context     = fragment.getContext();
            String path        = CropFileUtils.getMimeType(context, inputUri);
            if (CropFileUtils.isGif(path) || CropFileUtils.isWebp(path)) {
                fragment.blockingView.setClickable(true);
            }
        }
    }

    /**
     * @param currentScale 当前缩放比例展示
     */
    @Override
    public void onScale(float currentScale) {
        if (fragment.textViewScalePercent != null) {
            // The percentage is truncated: a scale of 0.999 shows 99%.
            fragment.textViewScalePercent.setText(String.format(Locale.getDefault(), "%d%%", (int) (currentScale * 100)));
        }
    }

    /**
     *  滚轮停止滚动时，让图片重新适应裁剪框
     */
    @Override
    public void onScrollEnd() {
        fragment.gestureCropImageView.setImageToWrapCropBounds(true);
    }

    /**
     *  滚轮开始滚动时回调
     */
    @Override
    public void onScrollStart() {
        fragment.gestureCropImageView.cancelAllAnimations();
    }
}
