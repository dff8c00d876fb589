/*
 * Wraps a context in the theme overlay named by materialThemeOverlay, then reapplies the view's
 * own theme attribute so that an explicit theme wins over the overlay. The original context is
 * returned when no overlay is set or when the context is already a wrapper for the same overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public abstract class ThemeOverlays {

    /**
     * Index 0 is android:theme and index 1 is the app theme, and the getResourceId calls below
     * rely on this order.
     */
    public static final int[] themeAttrs = {
            android.R.attr.theme,
            R.attr.theme
    };

    public static final int[] overlayAttrs = {
            R.attr.materialThemeOverlay
    };

    public static Context wrapWithOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        TypedArray ta = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);

        int overlayId = ta.getResourceId(0, 0);
        ta.recycle();

        // This check keeps a context that already carries the same overlay from being wrapped
        // again.
        boolean isSameOverlay = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == overlayId;

        if (overlayId != 0 && !isSameOverlay)
        {
            // 应用主题切换
            Context wrapper = new ContextThemeWrapper(context, overlayId);

            // 获取原来的主题id
            ta = context.obtainStyledAttributes(attrs, themeAttrs);

            int androidThemeId = ta.getResourceId(0, 0);
            int appThemeId = ta.getResourceId(1, 0);
            ta.recycle();

            // When both theme attributes are set, android:theme is used.
            int themeId = androidThemeId != 0 ? androidThemeId : appThemeId;

            // 应用之前的主题
            if (themeId != 0) {
                Resources.Theme theme = wrapper.getTheme();
                // Passing force true lets the view's own theme override values from the overlay.
                theme.applyStyle(themeId, true);
            }

            return wrapper;
        }

        return context;
    }
}
