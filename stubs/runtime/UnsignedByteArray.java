/* Replacement for a Kotlin runtime helper that CoroutineBridge, ArrayFormatter and ListHolder call, written from those callers. */
package runtime;

import java.util.ArrayList;
import java.util.List;

public final class UnsignedByteArray {
    /** The elements read as unsigned numbers. */
    public static Iterable<Object> wrap(byte[] array) {
        List<Object> values = new ArrayList<>();
        for (byte e : array) values.add(Byte.toUnsignedInt(e));
        return values;
    }
}
