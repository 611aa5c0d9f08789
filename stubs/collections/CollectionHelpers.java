/* Replacement for a Kotlin runtime helper that CoroutineBridge, ArrayFormatter and ListHolder call, written from those callers. */
package collections;

import functions.UnaryFunction;

import java.util.List;

public final class CollectionHelpers {
    /** The defaults form: mask bits 8, 16 and 32 give limit, truncated and transform their defaults. */
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            int limit, CharSequence truncated, UnaryFunction transform, int mask, Object marker) {
        if ((mask & 8) != 0) limit = -1;
        if ((mask & 16) != 0) truncated = "...";
        if ((mask & 32) != 0) transform = null;
        StringBuilder text = new StringBuilder(prefix);
        int count = 0;
        for (Object item : items) {
            if (count > 0) text.append(separator);
            if (limit >= 0 && count == limit) {
                text.append(truncated);
                break;
            }
            text.append(transform == null ? item : transform.invoke(item));
            count++;
        }
        return text.append(postfix).toString();
    }

    public static int lastIndex(List<?> list) {
        return list.size() - 1;
    }
}
