/* Replacement for a Kotlin runtime helper that CoroutineBridge, ArrayFormatter and ListHolder call, written from those callers. */
package continuations;

public interface ContinuationHandle {
    void resumeWith(Object result);
}
