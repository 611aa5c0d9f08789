/* Stand-in for boxing a primitive array as Kotlin's UShortArray, which Java cannot call (its JVM name holds a '-'); written from ArrayFormatter's calls. */
package runtime;

import java.util.ArrayList;
import java.util.List;

public final class UnsignedShortArray {
    /** The elements read as unsigned numbers. */
    public static Iterable<Object> wrap(short[] array) {
        List<Object> values = new ArrayList<>();
        // The elements are Integers, not UShort, but both print alike.
        for (short e : array) values.add(Short.toUnsignedInt(e));
        return values;
    }
}
