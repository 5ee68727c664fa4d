/*
 * Weakly references a value, strongly keeps its key and registers with a queue; a null key or
 * value throws NullPointerException from getClass().
 */
package store;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class KeyedWeakReference extends WeakReference {

    public final Object key;

    public KeyedWeakReference(Object key, Object value, ReferenceQueue queue) {
        super(value, queue);
        key.getClass();
        value.getClass();
        this.key = key;
    }
}
