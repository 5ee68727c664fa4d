/*
 * Wraps an access-ordered LinkedHashMap, so reads and writes move an entry to the end of
 * iteration; put returns the previous value, or null.
 */
package app.util.cache;

import java.util.LinkedHashMap;

import uc.f_2;

public final class LruCache {
    public final LinkedHashMap map = new LinkedHashMap<>(0, 0.75f, true);

    public final Object put(Object key, Object value) {
        f_2.a1(key, "key");
        f_2.a1(value, "value");
        return map.put(key, value);
    }
}
