package store;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;

public final class WeakValueMap extends HashMap {

    /**
     * Cleared references registered with this queue are enqueued here.
     */
    public final ReferenceQueue referenceQueue = new ReferenceQueue();
}
