/*
 * Holds a fixed array of four integer ids in one static field.
 */
package app.theme;

public abstract class ThemeAttrs {
    public static final int[] ATTRS = {2130903683, 2130903768, 2130904120, 2130904132};
}
