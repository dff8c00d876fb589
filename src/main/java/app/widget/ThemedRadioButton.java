/*
 * RadioButton whose button tint can come from the theme. The constructor wraps the context in a
 * theme overlay, then reads an explicit tint and a use-theme-colors flag from styled attributes.
 * When the flag is on, a four-state ColorStateList is built lazily from the control-activated,
 * on-surface and surface colors and cached in tintList. It is applied either on attach, when no
 * tint is set, or through setUseMaterialThemeColors.
 */
package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.R;
import com.google.android.material.internal.ThemeEnforcement;

import com.google.android.material.resources.MaterialResources;

import app.styleable.Styleables;
import app.theme.ThemeOverlays;

/**
 * 支持 Material 颜色的 RadioButton 组件
 */
public final class ThemedRadioButton extends AppCompatRadioButton {
    /**
     * Row order must match the colors array built in getMaterialThemeColorsTintList.
     * ColorStateList picks the first row whose states match, and a negative entry means that state
     * must be absent.
     */
    public static final int[][] STATE_COLORS = {
            {android.R.attr.state_enabled, android.R.attr.state_checked},    // 启用+选中
            {android.R.attr.state_enabled, -android.R.attr.state_checked},   // 启用+未选中
            {-android.R.attr.state_enabled, android.R.attr.state_checked},   // 禁用+选中
            {-android.R.attr.state_enabled, -android.R.attr.state_checked} // 禁用+未选中
    };
    /**
     * Built on first use and then reused; it is not rebuilt if theme colors change later.
     */
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public ThemedRadioButton(Context context, AttributeSet attrs) {
        super(
                ThemeOverlays.wrapWithOverlay(context, attrs, R.attr.radioButtonStyle, 2131887149),
                attrs,
                R.attr.radioButtonStyle
        );
        Context themedContext = getContext();

        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(themedContext, attrs, Styleables.MATERIAL_RADIO_BUTTON, R.attr.radioButtonStyle, 2131887149);
        // Index 0 is passed to CompoundButtonCompat.setButtonTintList only when the attribute is
        // set; otherwise nothing is applied.
        if (attributes.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(themedContext, attributes, 0));
        }
        // Only the flag is stored here; the theme tint itself is applied in onAttachedToWindow.
        this.useMaterialThemeColors = attributes.getBoolean(1, false);
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.tintList == null) {
            int[] colors = new int[4];
            int checkedColor = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int uncheckedColor = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int baseColor = MaterialColors.getColor(this, R.attr.colorSurface);
            // Layering at 1.0 gives the checked color fully opaque over the surface. Unchecked
            // enabled uses 54% opacity, and both disabled states use 38%.
            colors[0] = MaterialColors.layer(baseColor, checkedColor, 1.0f);
            colors[1] = MaterialColors.layer(baseColor, uncheckedColor, 0.54f);
            colors[2] = MaterialColors.layer(baseColor, uncheckedColor, 0.38f);
            colors[3] = MaterialColors.layer(baseColor, uncheckedColor, 0.38f);
            this.tintList = new ColorStateList(STATE_COLORS, colors);
        }
        return this.tintList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-applied on attach only while the flag is set and
        // CompoundButtonCompat.getButtonTintList(this) returns null.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Turning the flag off clears any button tint, including one set from the tint
            // attribute in the constructor.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
