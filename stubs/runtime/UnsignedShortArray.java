/* Replacement for a Kotlin runtime helper that CoroutineBridge, ArrayFormatter and ListHolder call, written from those callers. */
package runtime;

import java.util.ArrayList;
import java.util.List;

public final class UnsignedShortArray {
    /** The elements read as unsigned numbers. */
    public static Iterable<Object> wrap(short[] array) {
        List<Object> values = new ArrayList<>();
        for (short e : array) values.add(Short.toUnsignedInt(e));
        return values;
    }
}
