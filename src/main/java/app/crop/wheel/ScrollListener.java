package app.crop.wheel;

/** Told while the rotate/scale wheel is dragged. */
public interface ScrollListener {
    void onScrollStart();

    void onScroll(float delta);

    void onScrollEnd();
}
