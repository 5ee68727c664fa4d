package app.util.collections;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import r0.d_2;

/**
 * Iterator over a persistent set, following the links stored in the node map.
 */
public final class PersistentSetIterator implements Iterator, fd.a {
    /*
     * The key of the element that the next call to next() returns.
     */
    public Object nextKey;

    /**
     * The map of keys to their link nodes.
     */
    public final Map nodes;

    /**
     * Number of elements returned so far.
     */
    public int index;

    /**
     * nextKey must be the first element's key. For an empty map, hasNext is false from the start.
     */
    public PersistentSetIterator(Object nextKey,d_2 nodes){
        this.nextKey = nextKey;
        this.nodes = nodes;
    }

    @Override
    public final boolean hasNext() {
        // Stops after size elements rather than at a missing link.
        return this.index < this.nodes.size();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }

        Object key = this.nextKey;
        // Counted before the lookup, so an element whose lookup fails still uses up a step.
        this.index++;

        s0.a node = (s0.a) this.nodes.get(key);
        if (node == null)
            throw new ConcurrentModificationException("Hash code of an element (" + key + ") has changed after it was added to the persistent set.");

        // node.b is taken as the key of the following element.
        this.nextKey = node.b;
        return key;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
