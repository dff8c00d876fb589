package app.ui.frame;

import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.v_2;
import androidx.lifecycle.w_2;

public abstract class LifecycleFrameLayout extends FrameLayout implements ViewCompat.OnUnhandledKeyEventListenerCompat, v_2, w_2 {
    protected LifecycleFrameLayout() {
        super(null);
    }
}
