/*
 * Stand-in for the Brightcove Player SDK (not served by any registry): an EventEmitter that really
 * delivers each emitted Event, synchronously on the emitting thread, to the listeners registered
 * for its type, in registration order.
 */
package com.brightcove.player.event;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventEmitterImpl implements EventEmitter {
    private static final class Entry {
        final int token;
        final EventListener listener;
        final boolean once;

        Entry(int token, EventListener listener, boolean once) {
            this.token = token;
            this.listener = listener;
            this.once = once;
        }
    }

    private final Map<String, List<Entry>> listeners = new LinkedHashMap<>();
    private int nextToken = 1;

    public EventEmitterImpl() {
    }

    @Override
    public synchronized int on(String type, EventListener listener) {
        return add(type, listener, false);
    }

    @Override
    public synchronized int once(String type, EventListener listener) {
        return add(type, listener, true);
    }

    private int add(String type, EventListener listener, boolean once) {
        int token = nextToken++;
        listeners.computeIfAbsent(type, k -> new ArrayList<>()).add(new Entry(token, listener, once));
        return token;
    }

    @Override
    public synchronized void off(String type, int token) {
        List<Entry> list = listeners.get(type);
        if (list != null) {
            list.removeIf(e -> e.token == token);
        }
    }

    @Override
    public synchronized void off() {
        listeners.clear();
    }

    @Override
    public void emit(String type) {
        emit(type, null);
    }

    @Override
    public void emit(String type, Map<String, Object> properties) {
        Event event = new Event(type, properties);
        List<Entry> targets;
        synchronized (this) {
            List<Entry> list = listeners.get(type);
            if (list == null || list.isEmpty()) {
                return;
            }
            targets = new ArrayList<>(list);
            list.removeIf(e -> e.once);
        }
        for (Entry entry : targets) {
            entry.listener.processEvent(event);
        }
    }
}
