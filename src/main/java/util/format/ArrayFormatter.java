/*
 * Formats primitive arrays by wrapping each one in the matching runtime unsigned array type and
 * joining its elements with ", " inside square brackets. A null array gives the string "null". The
 * limit of -1 means the list is never cut short, so the "..." marker is not added.
 */
package util.format;

import kotlin.collections.CollectionsKt;

import runtime.UnsignedByteArray;
import runtime.UnsignedIntArray;
import runtime.UnsignedLongArray;
import runtime.UnsignedShortArray;

abstract class ArrayFormatter extends ArrayFormatterBase {

    public static String formatBytes(byte [] bytes) {
        String result = null;
        if (bytes != null) {
            result = CollectionsKt.joinToString(UnsignedByteArray.wrap(bytes), ", ", "[", "]", -1, "...", null);
        }
        return ((result != null) ? result : "null");
    }

    public static String formatInts(int [] ints) {
        String result = null;
        if (ints != null) {
            result = CollectionsKt.joinToString(UnsignedIntArray.wrap(ints), ", ", "[", "]", -1, "...", null);
        }
        return ((result != null) ? result : "null");
    }

    public static String formatShorts(short [] shorts) {
        String result = null;
        if (shorts != null) {
            result = CollectionsKt.joinToString(UnsignedShortArray.wrap(shorts), ", ", "[", "]", -1, "...", null);
        }
        return ((result != null) ? result : "null");
    }

    public static String formatLongs(long [] longs) {
        String result = null;
        if (longs != null) {
            result = CollectionsKt.joinToString(UnsignedLongArray.wrap(longs), ", ", "[", "]", -1, "...", null);
        }
        return ((result != null) ? result : "null");
    }
}
