/* Replacement for a Kotlin runtime helper that CoroutineBridge, ArrayFormatter and ListHolder call, written from those callers. */
package runtime;

/** A success result is the value itself; a failure is an Outcomes.Failure. */
public final class Outcome {
    public static final Companion COMPANION = new Companion();

    public static Object create(Object value) {
        return value;
    }

    public static final class Companion {
    }
}
