/* Replacement for a Kotlin runtime helper that CoroutineBridge, ArrayFormatter and ListHolder call, written from those callers. */
package functions;

public interface UnaryFunction {
    Object invoke(Object argument);
}
