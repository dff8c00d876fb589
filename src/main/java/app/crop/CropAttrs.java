/*
 * Declares two static attribute-id arrays: CROP_VIEW_ATTRS with three entries and GESTURE_ATTRS
 * with thirteen. Being abstract, the class only holds these constants.
 */
package app.crop;

public abstract class CropAttrs {
    public static final int[] CROP_VIEW_ATTRS = {
            2130904808,
            2130904809,
            2130904810
    };

    public static final int[] GESTURE_ATTRS = {
            2130904811,
            2130904812,
            2130904813,
            2130904814,
            2130904815,
            2130904816,
            2130904817,
            2130904818,
            2130904819,
            2130904820,
            2130904821,
            2130904822,
            2130904823
    };
}
