package app.recycler.params;

import com.luck.picture.lib.style.PictureWindowAnimationStyle;

public final class LayoutParamsHolder {
    public PictureWindowAnimationStyle params;

    public final PictureWindowAnimationStyle getParams() {
        // Built on the first call. Later calls return the same instance. Fields a and c share one
        // value, and b and d share another.
        if (this.params == null) {
            PictureWindowAnimationStyle created = new PictureWindowAnimationStyle();
            created.activityEnterAnimation = 2130772021;
            created.activityExitAnimation = 2130772022;
            created.activityPreviewEnterAnimation = 2130772021;
            created.activityPreviewExitAnimation = 2130772022;
            this.params = created;
        }
        return this.params;
    }
}
