/*
 * Builds a 300 ms fade-in that takes a view's alpha from 0 to 1 at constant speed, and each call
 * returns a new, unstarted ObjectAnimator.
 */
package app.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public final class FadeAnimatorFactory implements AnimatorFactory {
    public final long duration = 300;
    public final float startAlpha = 0.0f;
    public final LinearInterpolator interpolator = new LinearInterpolator();

    @Override
    public final Animator createAnimator(View view) {
        // The "alpha" property is animated by name, and the caller must start the returned
        // animator.
        Animator objectAnimatorOfFloat = ObjectAnimator.ofFloat(view, "alpha", this.startAlpha, 1.0f);
        objectAnimatorOfFloat.setDuration(this.duration);
        objectAnimatorOfFloat.setInterpolator(this.interpolator);
        return objectAnimatorOfFloat;
    }
}
