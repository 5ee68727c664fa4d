/*
 * Receiver type; collectMatchingNodes only collects nodes whose R implements it.
 */
package app.ui.node;

import app.ui.node.h_2;

import y0.k_2;

public interface NodeChangeListener extends k_2 {
    void onNodeChanged(h_2 node);
}
