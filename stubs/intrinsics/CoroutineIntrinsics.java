/* Replacement for a Kotlin runtime helper that CoroutineBridge, ArrayFormatter and ListHolder call, written from those callers. */
package intrinsics;

import continuations.ContinuationHandle;
import functions.BinaryFunction;

public final class CoroutineIntrinsics {
    /** Nothing intercepts here, so the continuation resumes as it is. */
    public static ContinuationHandle intercepted(ContinuationHandle continuation) {
        return continuation;
    }

    /** When resumed, runs block with receiver and completion and resumes completion with its result. */
    public static ContinuationHandle createUnintercepted(BinaryFunction block, Object receiver, ContinuationHandle completion) {
        return result -> completion.resumeWith(block.invoke(receiver, completion));
    }
}
