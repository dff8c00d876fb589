/*
 * Builds a 300 ms grow-in that scales a view from half size to full size on both axes at once,
 * easing out toward the end.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public final class ScaleAnimatorFactory implements AnimatorFactory {
    public final long duration = 300;
    public final float startScale = 0.5f;
    public final DecelerateInterpolator interpolator = new DecelerateInterpolator();

    @Override
    public final Animator createAnimator(View view) {
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(view, "scaleX", this.startScale, 1.0f);
        ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(view, "scaleY", this.startScale, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        // Duration and interpolator set on the AnimatorSet override those of both children, so X
        // and Y stay in step.
        animatorSet.setDuration(this.duration);
        animatorSet.setInterpolator(this.interpolator);
        animatorSet.play(objectAnimatorOfFloat).with(objectAnimatorOfFloat2);
        return animatorSet;
    }
}
