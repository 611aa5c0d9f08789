/* Stand-in for boxing a primitive array as Kotlin's UIntArray, which Java cannot call (its JVM name holds a '-'); written from ArrayFormatter's calls. */
package runtime;

import java.util.ArrayList;
import java.util.List;

public final class UnsignedIntArray {
    /** The elements read as unsigned numbers. */
    public static Iterable<Object> wrap(int[] array) {
        List<Object> values = new ArrayList<>();
        // The elements are Strings, not UInt, but both print alike.
        for (int e : array) values.add(Integer.toUnsignedString(e));
        return values;
    }
}
