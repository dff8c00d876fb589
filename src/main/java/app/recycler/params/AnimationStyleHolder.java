package app.recycler.params;

import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.R;

public final class AnimationStyleHolder {
    public PictureWindowAnimationStyle style;

    public final PictureWindowAnimationStyle getStyle() {
        // Built on the first call. Later calls return the same instance. Both enter animations share
        // one value, and both exit animations another.
        if (this.style == null) {
            PictureWindowAnimationStyle created = new PictureWindowAnimationStyle();
            created.activityEnterAnimation = R.anim.ps_anim_enter;
            created.activityExitAnimation = R.anim.ps_anim_exit;
            created.activityPreviewEnterAnimation = R.anim.ps_anim_enter;
            created.activityPreviewExitAnimation = R.anim.ps_anim_exit;
            this.style = created;
        }
        return this.style;
    }
}
