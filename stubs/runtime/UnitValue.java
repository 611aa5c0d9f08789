/* Replacement for a Kotlin runtime helper that CoroutineBridge, ArrayFormatter and ListHolder call, written from those callers. */
package runtime;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
}
