package views;

import android.view.View;
import android.widget.FrameLayout;

public final class ViewHelper {
    /** Gives the container its own id and keeps the system from saving its state. */
    public static void prepare(FrameLayout layout) {
        layout.setId(View.generateViewId());
        layout.setSaveEnabled(false);
    }
}
