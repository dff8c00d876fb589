/*
 * Abstract FrameLayout that claims lifecycle, ViewModel-store and unhandled-key roles, leaving
 * those methods to subclasses. Its constructor passes a null Context.
 */
package app.ui.frame;

import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class LifecycleFrameLayout extends FrameLayout implements ViewCompat.OnUnhandledKeyEventListenerCompat, LifecycleOwner, ViewModelStoreOwner {
    protected LifecycleFrameLayout() {
        super(null);
    }
}
