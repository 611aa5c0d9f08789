/* Replacement for a Kotlin runtime helper that CoroutineBridge, ArrayFormatter and ListHolder call, written from those callers. */
package dispatch;

import continuations.ContinuationHandle;
import functions.UnaryFunction;

public final class DispatchHelpers {
    public static void resumeCancellableWith(ContinuationHandle continuation, Object result, UnaryFunction onCancellation) {
        continuation.resumeWith(result);
    }

    /** The defaults form: mask bit 2 gives onCancellation its default, null. */
    public static void resumeCancellableWith(ContinuationHandle continuation, Object result, UnaryFunction onCancellation, int mask, Object marker) {
        resumeCancellableWith(continuation, result, (mask & 2) != 0 ? null : onCancellation);
    }
}
