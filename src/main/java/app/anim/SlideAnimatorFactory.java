/*
 * Builds a slide-in animation whose start offset depends on a direction code. Code 0 comes up from
 * below by the view's own measured height, 1 enters from the left and any other value from the
 * right, both by the root view's width. Every path ends at translation 0 with a decelerating
 * interpolator.
 */
package app.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public final class SlideAnimatorFactory implements AnimatorFactory {
    public final long duration;
    public final DecelerateInterpolator interpolator;
    public int slideDirection;

    public SlideAnimatorFactory(int direction) {
        // Codes other than 1 and 2 become 0, so an unknown code slides up from below, and the
        // duration is fixed at 400 ms.
        this(400L, direction == 1 ? 1 : direction == 2 ? 2 : 0);
    }

    @Override
    public final Animator createAnimator(View view) {
        ObjectAnimator objectAnimatorOfFloat;
        DecelerateInterpolator decelerateInterpolator = this.interpolator;
        // Sizes are read now, so the view must already be measured and laid out; with a height of
        // 0, case 0 starts and ends at 0.
        switch (this.slideDirection) {
            case 0:
                objectAnimatorOfFloat = ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0.0f);
                objectAnimatorOfFloat.setDuration(this.duration);
                objectAnimatorOfFloat.setInterpolator(decelerateInterpolator);
                break;
            case 1:
                objectAnimatorOfFloat = ObjectAnimator.ofFloat(view, "translationX", -view.getRootView().getWidth(), 0.0f);
                objectAnimatorOfFloat.setDuration(this.duration);
                objectAnimatorOfFloat.setInterpolator(decelerateInterpolator);
                break;
            default:
                objectAnimatorOfFloat = ObjectAnimator.ofFloat(view, "translationX", view.getRootView().getWidth(), 0.0f);
                objectAnimatorOfFloat.setDuration(this.duration);
                objectAnimatorOfFloat.setInterpolator(decelerateInterpolator);
                break;
        }
        return objectAnimatorOfFloat;
    }

    public SlideAnimatorFactory(long duration, int direction) {
        this.slideDirection = direction;
        // Directions 1 and 2 get factor 1.8 and all others get 1.3. This constructor keeps the
        // code as given, so 7 slides from the right.
        switch (direction) {
            case 1:
                this.duration = duration;
                this.interpolator = new DecelerateInterpolator(1.8f);
                break;
            case 2:
                this.duration = duration;
                this.interpolator = new DecelerateInterpolator(1.8f);
                break;
            default:
                this.duration = duration;
                this.interpolator = new DecelerateInterpolator(1.3f);
                break;
        }
    }
}
