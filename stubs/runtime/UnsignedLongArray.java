/* Replacement for a Kotlin runtime helper that CoroutineBridge, ArrayFormatter and ListHolder call, written from those callers. */
package runtime;

import java.util.ArrayList;
import java.util.List;

public final class UnsignedLongArray {
    /** The elements read as unsigned numbers. */
    public static Iterable<Object> wrap(long[] array) {
        List<Object> values = new ArrayList<>();
        for (long e : array) values.add(Long.toUnsignedString(e));
        return values;
    }
}
