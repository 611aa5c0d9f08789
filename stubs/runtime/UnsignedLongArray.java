/* Stand-in for boxing a primitive array as Kotlin's ULongArray, which Java cannot call (its JVM name holds a '-'); written from ArrayFormatter's calls. */
package runtime;

import java.util.ArrayList;
import java.util.List;

public final class UnsignedLongArray {
    /** The elements read as unsigned numbers. */
    public static Iterable<Object> wrap(long[] array) {
        List<Object> values = new ArrayList<>();
        // The elements are Strings, not ULong, but both print alike.
        for (long e : array) values.add(Long.toUnsignedString(e));
        return values;
    }
}
