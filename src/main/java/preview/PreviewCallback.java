package preview;

/** Told when the media at position of the preview is ready (kind 0 video, 1 image). */
public final class PreviewCallback {

    public final PreviewFragment fragment;
    public final int position;
    public final int kind;

    public PreviewCallback(PreviewFragment fragment, int position, int kind) {
        this.fragment = fragment;
        this.position = position;
        this.kind = kind;
    }
}
