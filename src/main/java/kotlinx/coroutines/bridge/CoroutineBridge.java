package kotlinx.coroutines.bridge;

import continuations.ContinuationHandle;

import dispatch.DispatchHelpers;

import functions.BinaryFunction;
import functions.UnaryFunction;

import intrinsics.CoroutineIntrinsics;

import runtime.Outcome;
import runtime.Outcomes;
import runtime.UnitValue;

public abstract class CoroutineBridge {

    /**
     * Any throwable raised while intercepting or starting the block goes to completion first, then
     * is rethrown to the caller.
     */
    public static final void startCoroutineCatching(ContinuationHandle block, ContinuationHandle completion) {
        try {
            ContinuationHandle continuation = CoroutineIntrinsics.intercepted(block);
            Outcome.Companion asResult = Outcome.COMPANION;
            DispatchHelpers.resumeCancellableWith(continuation, Outcome.create(UnitValue.INSTANCE), null, 2, null);
        } catch (Throwable th) {
            resumeWithFailure(completion, th);
        }
    }

    /**
     * Same as startCoroutineCatching, but builds the continuation from block and receiver and
     * passes onCancellation to the dispatch.
     */
    public static final void startCoroutineWithCallback(BinaryFunction block, Object receiver, ContinuationHandle completion, UnaryFunction onCancellation) {
        try {
            ContinuationHandle continuation = CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createUnintercepted(block, receiver, completion));
            Outcome.Companion asResult = Outcome.COMPANION;
            DispatchHelpers.resumeCancellableWith(continuation, Outcome.create(UnitValue.INSTANCE), onCancellation);
        } catch (Throwable th) {
            resumeWithFailure(completion, th);
        }
    }

    public static void startCoroutineWithCallback(BinaryFunction block, Object receiver, ContinuationHandle completion, UnaryFunction onCancellation, int mask, Object marker) {
        // When bit 4 of mask is set, onCancellation is dropped and null is passed. marker is never
        // read.
        startCoroutineWithCallback(block, receiver, completion, (mask & 4) != 0 ? null : onCancellation);
    }

    /**
     * Never returns normally: completion receives the failure, then the same throwable is thrown
     * unchanged, even a checked one.
     */
    private static final void resumeWithFailure(ContinuationHandle completion, Throwable exception) {
        Outcome.Companion asResult = Outcome.COMPANION;
        completion.resumeWith(Outcome.create(Outcomes.failure(exception)));
        throw sneakyThrow(exception);
    }

    // Rethrows any Throwable without declaring it as checked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
