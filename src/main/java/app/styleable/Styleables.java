package app.styleable;

/** Attribute sets read by the app's own views. */
public final class Styleables {
    /** buttonTint, useMaterialThemeColors */
    public static final int[] MATERIAL_RADIO_BUTTON = com.google.android.material.R.styleable.MaterialRadioButton;
}
