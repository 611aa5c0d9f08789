/*
 * Starts a coroutine by resuming its intercepted continuation with Unit through a cancellable
 * dispatch. If starting throws, the completion receives a failure result and the same throwable is
 * rethrown to the caller.
 */
package kotlinx.coroutines.bridge;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

public abstract class CoroutineBridge {

    /**
     * The block is already a continuation, so it is only intercepted, and no cancellation callback
     * is passed.
     */
    public static final void startCoroutineCatching(Continuation block, Continuation completion) {
        try {
            Continuation continuation = IntrinsicsKt.intercepted(block);
            // A successful Result is its value itself, here Unit.
            DispatchedContinuationKt.resumeCancellableWith(continuation, Unit.INSTANCE, null);
        } catch (Throwable th) {
            resumeWithFailure(completion, th);
        }
    }

    public static final void startCoroutineWithCallback(Function2 block, Object receiver, Continuation completion, Function1 onCancellation) {
        try {
            Continuation continuation = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
            DispatchedContinuationKt.resumeCancellableWith(continuation, Unit.INSTANCE, onCancellation);
        } catch (Throwable th) {
            resumeWithFailure(completion, th);
        }
    }

    /**
     * Bit 4 of mask drops the callback: a mask of 4 passes null, while a mask of 0 keeps
     * onCancellation.
     */
    public static void startCoroutineWithCallback(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int mask, Object marker) {
        startCoroutineWithCallback(block, receiver, completion, (mask & 4) != 0 ? null : onCancellation);
    }

    private static final void resumeWithFailure(Continuation completion, Throwable exception) {
        completion.resumeWith(ResultKt.createFailure(exception));
        // The completion sees the failure first. sneakyThrow is declared to return
        // RuntimeException so that this throw compiles, but it throws the original throwable.
        throw sneakyThrow(exception);
    }

    // Rethrows any Throwable without declaring it as checked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
