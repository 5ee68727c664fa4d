/*
 * Stateless singleton filter: J0 returns false for every holder, so collectMatchingNodes keeps
 * searching, and k1 throws IllegalStateException.
 */
package app.ui.node;

import app.ui.node.i_2;

public final class NoMatchFilter extends mh.a {
    public static final NoMatchFilter INSTANCE = new NoMatchFilter();

    @Override
    public final boolean J0(NodeCallbackHolder holder) {
        return false;
    }

    @Override
    public final Object k1(i_2 holder) {
        throw new IllegalStateException("".toString());
    }
}
