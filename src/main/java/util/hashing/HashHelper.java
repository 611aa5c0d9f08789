package util.hashing;

import com.yandex.div.data.Hashable;

public abstract class HashHelper {

    /**
     * Returns the object's own hash method result unchanged; a null argument throws
     * NullPointerException.
     */
    public static int hashOf(Hashable hashable) {
        return hashable.hash();
    }
}
