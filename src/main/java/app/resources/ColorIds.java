/*
 * Holds three fixed integer color identifiers as compile-time constants.
 */
package app.resources;

public abstract class ColorIds {
    public static final int colorPrimary = 2131034159;
    public static final int colorAccent = 2131034164;
    public static final int colorDivider = 2131034169;
}
