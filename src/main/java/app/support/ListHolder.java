package app.support;

import collections.CollectionHelpers;

import java.util.ArrayList;

final class ListHolder {

    private final ArrayList listeners;

    public ListHolder() {
        listeners = new ArrayList();
    }

    /**
     * Only the last listener is touched, and nothing happens while the last index is negative.
     */
    public final void dispatchLast() {
        int lastIndex = CollectionHelpers.lastIndex(listeners);
        if (-1 < lastIndex) {
            android.support.v4.media.a_2.a(listeners.get(lastIndex));
            throw null;
        }
    }
}
