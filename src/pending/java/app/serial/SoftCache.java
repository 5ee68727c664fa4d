package app.serial;

import ed.a;

import java.lang.ref.SoftReference;

public final class SoftCache {
    public volatile SoftReference reference = new SoftReference(null);

    // Returns the cached value, or creates and caches a new one if none is held.
    public final synchronized Object getOrCreate(a callback) {
        // Null means the collector cleared the referent or nothing was cached yet.
        Object cached = reference.get();
        if (cached != null) {
            return cached;
        }
        // A null result is not cached, so the next call invokes the callback again.
        Object created = callback.invoke();
        reference = new SoftReference(created);
        return created;
    }
}
