/*
 * Filter that matches one holder by reference against entry's key: J0 reports the match, and k1
 * returns entry's value for that key. Any other holder makes k1 throw "Check failed."; assigning a
 * new entry changes the key that matches.
 */
package app.ui.node;

import app.ui.node.g_2;
import app.ui.node.i_2;

public final class SingleKeyFilter extends mh.a {
    public g_2 entry;

    public SingleKeyFilter(g_2 entry) {
        this.entry = entry;
    }

    @Override
    public final boolean J0(NodeCallbackHolder holder) {
        return holder == entry.getKey();
    }

    @Override
    public final Object k1(i_2 holder) {
        Object obj;
        if (holder == entry.getKey()) {
            obj = 1;
        } else {
            obj = null;
        }
        if (obj != null) {
            return entry.getValue();
        }
        throw new IllegalStateException("Check failed.".toString());
    }
}
