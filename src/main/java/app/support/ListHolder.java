/*
 * Keeps an untyped list of listeners that starts empty, and passes the last element, when there is
 * one, to an external call.
 */
package app.support;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

final class ListHolder {

    private final ArrayList listeners;

    public ListHolder() {
        listeners = new ArrayList();
    }

    public final void dispatchLast() {
        // getLastIndex is size minus one, so the test below is true only for a non-empty list.
        int lastIndex = CollectionsKt.getLastIndex(listeners);
        if (-1 < lastIndex) {
            android.support.v4.media.a_2.a(listeners.get(lastIndex));
            throw null;
        }
    }
}
