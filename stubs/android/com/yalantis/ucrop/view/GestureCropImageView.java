// Stands in for com.yalantis.ucrop.view.GestureCropImageView (uCrop as forked by PictureSelector,
// io.github.lucksiege:ucrop, not served by any registry here). A small stand-in written from the app's calls: an
// image view that shows the picked bitmap behind a centred crop frame of the target aspect ratio; the image can be
// zoomed (pinch, postScale / zoomInImage) and rotated (postRotate), and cropBitmap() cuts out what the frame shows.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class GestureCropImageView extends AppCompatImageView {
    /** The crop frame in view coordinates. */
    public final RectF mCropRect = new RectF();

    private Bitmap bitmap;
    private float targetAspectRatio;
    private float currentScale = 1f;
    private float currentAngle;
    private float maxScaleMultiplier = 10f;
    private boolean showCropGrid = true;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private final ScaleGestureDetector scaleDetector;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        dimPaint.setColor(0x8C000000);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                postScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        currentScale = 1f;
        super.setImageBitmap(bitmap);
        updateMatrix();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Width / height of the crop frame; 0 or less keeps the image's own ratio. */
    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        updateMatrix();
    }

    public float getTargetAspectRatio() {
        if (targetAspectRatio <= 0 && bitmap != null) {
            return (float) bitmap.getWidth() / bitmap.getHeight();
        }
        return targetAspectRatio;
    }

    public void setMaxScaleMultiplier(float maxScaleMultiplier) {
        this.maxScaleMultiplier = maxScaleMultiplier;
    }

    public void setShowCropGrid(boolean showCropGrid) {
        this.showCropGrid = showCropGrid;
        invalidate();
    }

    /** 1 is the smallest scale at which the image still covers the crop frame. */
    public float getMinScale() {
        return 1f;
    }

    public float getMaxScale() {
        return maxScaleMultiplier;
    }

    public float getCurrentScale() {
        return currentScale;
    }

    public float getCurrentAngle() {
        return currentAngle;
    }

    public void postRotate(float deltaAngle) {
        currentAngle = (currentAngle + deltaAngle) % 360f;
        updateMatrix();
    }

    /** Scales the image by deltaScale (kept within min and max scale); the frame stays centred. */
    public void postScale(float deltaScale, float px, float py) {
        currentScale = Math.max(getMinScale(), Math.min(getMaxScale(), currentScale * deltaScale));
        updateMatrix();
    }

    public void zoomInImage(float scale, float centerX, float centerY) {
        if (scale <= getMaxScale()) {
            postScale(scale / currentScale, centerX, centerY);
        }
    }

    /** Brings the image back to a scale at which it covers the crop frame. */
    public void setImageToWrapCropBounds(boolean animate) {
        if (currentScale < getMinScale()) {
            currentScale = getMinScale();
        }
        updateMatrix();
    }

    /** The stand-in moves the image without animations, so there is nothing to cancel. */
    public void cancelAllAnimations() {
    }

    /** The bitmap cut out by the crop frame at the current scale and angle, or null before an image is set. */
    public Bitmap cropBitmap() {
        if (bitmap == null) {
            return null;
        }
        RectF frame = new RectF(mCropRect);
        if (frame.isEmpty()) {
            // not laid out: a frame over the image's own size
            frame = frameIn(bitmap.getWidth(), bitmap.getHeight());
        }
        Matrix matrix = imageMatrix(frame);
        float scale = coverScale(frame) * currentScale;
        int width = Math.max(1, Math.round(frame.width() / scale));
        int height = Math.max(1, Math.round(frame.height() / scale));
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        matrix.postTranslate(-frame.left, -frame.top);
        matrix.postScale(1f / scale, 1f / scale);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCropRect.isEmpty()) {
            return;
        }
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(mCropRect, Path.Direction.CW);
        canvas.drawPath(outside, dimPaint);
        canvas.drawRect(mCropRect, framePaint);
        if (showCropGrid) {
            for (int i = 1; i < 3; i++) {
                float x = mCropRect.left + mCropRect.width() * i / 3f;
                float y = mCropRect.top + mCropRect.height() * i / 3f;
                canvas.drawLine(x, mCropRect.top, x, mCropRect.bottom, framePaint);
                canvas.drawLine(mCropRect.left, y, mCropRect.right, y, framePaint);
            }
        }
    }

    private void updateMatrix() {
        if (getWidth() > 0 && getHeight() > 0) {
            int pad = Math.round(16 * getResources().getDisplayMetrics().density);
            mCropRect.set(frameIn(getWidth() - 2 * pad, getHeight() - 2 * pad));
            mCropRect.offset(pad, pad);
            if (bitmap != null) {
                setImageMatrix(imageMatrix(mCropRect));
            }
        }
        invalidate();
    }

    /** The largest rect of the target ratio centred in a width x height area, at its origin. */
    private RectF frameIn(float width, float height) {
        float ratio = getTargetAspectRatio();
        float frameWidth = width;
        float frameHeight = ratio > 0 ? width / ratio : height;
        if (frameHeight > height) {
            frameHeight = height;
            frameWidth = height * ratio;
        }
        float left = (width - frameWidth) / 2f;
        float top = (height - frameHeight) / 2f;
        return new RectF(left, top, left + frameWidth, top + frameHeight);
    }

    /** The scale at which the rotated image's bounds cover the frame. */
    private float coverScale(RectF frame) {
        double radians = Math.toRadians(currentAngle);
        double cos = Math.abs(Math.cos(radians));
        double sin = Math.abs(Math.sin(radians));
        double rotatedWidth = bitmap.getWidth() * cos + bitmap.getHeight() * sin;
        double rotatedHeight = bitmap.getWidth() * sin + bitmap.getHeight() * cos;
        return (float) Math.max(frame.width() / rotatedWidth, frame.height() / rotatedHeight);
    }

    /** Bitmap to view: centred on the frame, rotated by the current angle, scaled to cover it times the scale. */
    private Matrix imageMatrix(RectF frame) {
        float scale = coverScale(frame) * currentScale;
        Matrix matrix = new Matrix();
        matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postRotate(currentAngle);
        matrix.postScale(scale, scale);
        matrix.postTranslate(frame.centerX(), frame.centerY());
        return matrix;
    }
}
