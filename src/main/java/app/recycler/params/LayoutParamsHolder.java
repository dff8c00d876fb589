package app.recycler.params;

import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.R;

public final class LayoutParamsHolder {
    public PictureWindowAnimationStyle params;

    public final PictureWindowAnimationStyle getParams() {
        // Built on the first call. Later calls return the same instance. Fields a and c share one
        // value, and b and d share another.
        if (this.params == null) {
            PictureWindowAnimationStyle created = new PictureWindowAnimationStyle();
            created.activityEnterAnimation = R.anim.ps_anim_enter;
            created.activityExitAnimation = R.anim.ps_anim_exit;
            created.activityPreviewEnterAnimation = R.anim.ps_anim_enter;
            created.activityPreviewExitAnimation = R.anim.ps_anim_exit;
            this.params = created;
        }
        return this.params;
    }
}
