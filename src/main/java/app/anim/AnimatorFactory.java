/*
 * Contract for building an Animator that drives a given view.
 */
package app.anim;

import android.animation.Animator;
import android.view.View;

public interface AnimatorFactory {
    Animator createAnimator(View view);
}
