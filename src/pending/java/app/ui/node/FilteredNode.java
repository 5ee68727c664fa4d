/*
 * Node that collectMatchingNodes inspects; its v() filter decides whether descent stops.
 */
package app.ui.node;

import app.ui.node.h_2;
import app.ui.node.i_2;

public interface FilteredNode extends h_2, t1.i_2 {
    @Override
    Object b(i_2 key);

    mh.a v();
}
