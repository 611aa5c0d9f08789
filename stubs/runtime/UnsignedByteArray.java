/* Stand-in for boxing a primitive array as Kotlin's UByteArray, which Java cannot call (its JVM name holds a '-'); written from ArrayFormatter's calls. */
package runtime;

import java.util.ArrayList;
import java.util.List;

public final class UnsignedByteArray {
    /** The elements read as unsigned numbers. */
    public static Iterable<Object> wrap(byte[] array) {
        List<Object> values = new ArrayList<>();
        // The elements are Integers, not UByte, but both print alike.
        for (byte e : array) values.add(Byte.toUnsignedInt(e));
        return values;
    }
}
