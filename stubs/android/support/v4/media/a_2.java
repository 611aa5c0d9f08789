/* Stand-in for a support-library helper that ListHolder calls; what it did is not known, and its result is unused. */
package android.support.v4.media;

public final class a_2 {
    public static void a(Object element) {
    }
}
