/* Replacement for a Kotlin runtime helper that CoroutineBridge, ArrayFormatter and ListHolder call, written from those callers. */
package runtime;

import java.util.ArrayList;
import java.util.List;

public final class UnsignedIntArray {
    /** The elements read as unsigned numbers. */
    public static Iterable<Object> wrap(int[] array) {
        List<Object> values = new ArrayList<>();
        for (int e : array) values.add(Integer.toUnsignedString(e));
        return values;
    }
}
