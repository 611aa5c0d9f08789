/*
 * Holds two integer mode constants, 0 and 1, and two three-element arrays of fixed identifiers.
 */
package app.resources;

public abstract class AttrIds {
    public static final int modeFirst = 0;
    public static final int modeSecond = 1;
    public static final int[] attrListFirst = {2130903120, 2130903220, 2130903221};
    public static final int[] attrListSecond = {2130903110, 2130903136, 2130903303};
}
