package app.detail;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class TabsConfiguration {
    public int tabCount;
    public int nextIndex;
    public final LinkedHashMap<Integer, String> tabs = new LinkedHashMap<>();

    /**
     * The tab's key is nextIndex, and LinkedHashMap keeps tabs in the order they were added.
     * Adding A, B and extrasTab gives keys 0, 1 and 2, with nextIndex 3.
     */
    public final void addTab(String tag) {
        tabCount++;
        tabs.put(nextIndex, tag);
        nextIndex++;
    }

    /**
     * Removes only the first tab tagged extrasTab and steps tabCount back by one, and nextIndex
     * too when that tab held the newest key. With no such tab, nothing changes.
     */
    public final void removeExtrasTab() {
        Object key;
        LinkedHashMap<Integer, String> linkedHashMap = tabs;
        Iterator<Map.Entry<Integer, String>> it = linkedHashMap.entrySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                key = null;
                break;
            }
            key = it.next();
            if (Intrinsics.areEqual(((Map.Entry) key).getValue(), "extrasTab")) {
                break;
            }
        }
        Map.Entry entry = (Map.Entry) key;
        Integer tabIndex = entry != null ? (Integer) entry.getKey() : null;
        if (tabIndex != null) {
            linkedHashMap.remove(Integer.valueOf(tabIndex.intValue()));
            if (tabIndex.intValue() == nextIndex - 1) {
                nextIndex--;
            }
            tabCount--;
        }
    }

}
