/*
 * Cache shell whose entries are fixed to the empty list at construction and never change
 * afterwards.
 */
package app.modules;

import if_.p_2;
import if_.u_2;

import j$.util.concurrent.ConcurrentHashMap;

import rc.EmptyList;

import uc.f_2;

public final class ModuleDescriptorCache {
    public final Iterable entries;

    public ModuleDescriptorCache(u_2 storageManager) {
        EmptyList emptyList = EmptyList.a;
        // storageManager is passed to f_2.a1 and is not kept in a field.
        f_2.a1(storageManager, "storageManager");
        this.entries = emptyList;
        String ignored = p_2.d;
        new ConcurrentHashMap(3, 1.0f, 2);
    }
}
