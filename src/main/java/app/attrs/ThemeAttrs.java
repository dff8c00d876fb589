/*
 * Reads the elevation-overlay flag, two overlay colors, the surface color and the screen density
 * from a Context's theme once, in the constructor. It stores them in final fields, so later theme
 * changes are not picked up.
 */
package app.attrs;

import android.content.Context;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

/**
 * 数据类，用于存储解析后的属性
 */
public final class ThemeAttrs {
    /**
     * Evaluates to 5: 5.1 rounds down, and the multiplier of 1 changes nothing.
     */
    public static final int DEFAULT_RADIUS = (int) Math.round(5.1 * 1);
    public final boolean enabled;
    public final int overlayColor;
    public final int overlayAccentColor;
    public final int surfaceColor;
    public final float density; // 屏幕密度

    public ThemeAttrs(Context context) {
        // 1. 解析布尔值属性
        boolean  overlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);

        // 2. 解析整型属性
        int  overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        // Each color falls back to 0, fully transparent black, when the theme does not define the
        // attribute; the boolean falls back to false.
        int  overlayAccentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        int  surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        float   density=context.getResources().getDisplayMetrics().density;

        // 赋值给 final 字段
        this.enabled = overlayEnabled;
        this.overlayColor = overlayColor;
        this.overlayAccentColor = overlayAccentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }
}
