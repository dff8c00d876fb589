package app.crop.image;

/** Told when the image to crop has loaded and when it is rotated or scaled. */
public interface TransformListener {
    void onLoadComplete();

    void onLoadFailure(Exception e);

    void onRotate(float currentAngle);

    void onScale(float currentScale);
}
