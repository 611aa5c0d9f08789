/*
 * Holds two fixed integer button identifiers as compile-time constants.
 */
package app.support;

public abstract class ButtonIds {
    public static final int buttonShare = 2131296436;
    public static final int buttonCopy = 2131296493;
}
