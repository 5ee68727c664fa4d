/*
 * Holds four queues and a scheduled flag for one Owner, and posts a runnable bound to itself onto
 * the owner's R0 vector once while the flag is set. collectMatchingNodes is a separate
 * stack-driven walk. For nodes carrying bit 0x20 and their delegates, it records listening nodes
 * that hold the given holder, and it stops a branch at the first filter that accepts that holder.
 */
package app.ui.node;

import androidx.compose.ui.node.Owner;

import java.util.HashSet;

import app.collection.h_2;

import u.l0_2;

import u1.x_2;

import y0.l_2;

public final class NodeTreeInvalidator {
    public final Owner owner;
    /**
     * Each queue starts on a 16-slot backing array whose element type matches what it holds.
     */
    public final h_2 layoutQueue = new h_2(new t1.d_2[16]);
    public final h_2 pointerQueue;
    public final h_2 nodeQueue;
    public final h_2 focusQueue;
    /**
     * Set by scheduleInvalidation; while it is true, further calls return at once.
     */
    public boolean scheduled;

    public NodeTreeInvalidator(Owner owner) {
        this.owner = owner;
        this.pointerQueue = new h_2(new NodeCallbackHolder[16]);
        this.nodeQueue = new h_2(new androidx.compose.ui.node.a[16]);
        this.focusQueue = new h_2(new NodeCallbackHolder[16]);
    }

    public final void scheduleInvalidation() {
        if (!this.scheduled) {
            this.scheduled = true;
            // The owner must be an x_2, otherwise the cast throws ClassCastException.
            x_2 androidComposeView = (x_2) this.owner;
            l0_2 runnable = new l0_2(this, 25);
            h_2 mutableVector = androidComposeView.R0;
            if (!mutableVector.g(runnable)) {
                mutableVector.b(runnable);
            }
        }
    }

    /*
     * Walks the subtree below the given node and collects the listening nodes that read the
     * holder; a branch is not descended further once a node there provides the holder itself.
     */
    public static void collectMatchingNodes(l_2 start, NodeCallbackHolder nodeCallbackHolder, HashSet hashSet) {
        l_2 anyTraversable = start.a_2;
        // A start node with Q false throws before the set is touched.
        if (!anyTraversable.Q) {
            throw new IllegalStateException("visitSubtreeIf called on an unattached node".toString());
        }
        h_2 stack = new h_2(new l_2[16]);
        l_2 child = anyTraversable.f;
        // With no f link, the start node goes through ea.a.v, the same call made at the end of
        // each pass; otherwise its f node seeds the stack.
        if (child == null) {
            ea.a.v(stack, anyTraversable);
        } else {
            stack.b(child);
        }
        outer:
        while (stack.k()) {
            // Takes the most recently pushed entry, at index c - 1, so the walk is last in, first
            // out.
            l_2 inspectorNode2 = (l_2) stack.m(stack.c - 1);
            // Without bit 0x20 in d, the popped node goes straight to the ea.a.v step.
            if ((inspectorNode2.d & 0x20) != 0) {
                for (l_2 candidate = inspectorNode2; candidate != null; candidate = candidate.f) {
                    if ((candidate.c & 0x20) != 0) {
                        l_2 inspectorNode3 = candidate;
                        h_2 mutableStack0 = null;
                        while (true) {
                            int finished;
                            if (inspectorNode3 != null) {
                                boolean isFiltered = inspectorNode3 instanceof FilteredNode;
                                finished = 0;
                                if (!isFiltered) {
                                    if ((inspectorNode3.c & 0x20) != 0 && inspectorNode3 instanceof t1.j_2) {
                                        l_2 delegate = ((t1.j_2) inspectorNode3).S;
                                        int n2 = 0;
                                        for (; delegate != null; delegate = delegate.f) {
                                            if ((delegate.c & 0x20) != 0) {
                                                // The first matching delegate becomes the current
                                                // node; from the second match on, the current node
                                                // and each further match go to mutableStack0. For
                                                // example, delegates A, B and C stack as A, B, C.
                                                if (++n2 == 1) {
                                                    inspectorNode3 = delegate;
                                                } else {
                                                    if (mutableStack0 == null) {
                                                        mutableStack0 = new h_2(new l_2[16]);
                                                    }
                                                    if (inspectorNode3 != null) {
                                                        mutableStack0.b(inspectorNode3);
                                                        inspectorNode3 = null;
                                                    }
                                                    mutableStack0.b(delegate);
                                                }
                                            }
                                        }
                                        // With exactly one match, the node is inspected directly
                                        // and mutableStack0 is not used.
                                        if (n2 == 1) {
                                            continue;
                                        }
                                    }
                                    inspectorNode3 = ea.a.y(mutableStack0);
                                    continue;
                                }
                                FilteredNode delegatableNode2 = (FilteredNode) inspectorNode3;
                                if (delegatableNode2 instanceof t1.d_2) {
                                    t1.d_2 compatNode = (t1.d_2) delegatableNode2;
                                    // A node is added only when R is a NodeChangeListener and U
                                    // contains the holder; the HashSet stores a node reached twice
                                    // only once.
                                    if (compatNode.R instanceof NodeChangeListener && compatNode.U.contains(nodeCallbackHolder)) {
                                        hashSet.add(delegatableNode2);
                                    }
                                }
                                // A filter that rejects the holder lets the search go on. If it
                                // accepts, as SingleKeyFilter does for its own key, the remaining
                                // candidates and the ea.a.v step for the popped node are skipped.
                                if (!delegatableNode2.v().J0(nodeCallbackHolder)) {
                                    inspectorNode3 = ea.a.y(mutableStack0);
                                    continue;
                                }
                            } else {
                                // A null current node ends the search for this candidate and moves
                                // on to the next one on the f chain.
                                finished = 1;
                            }
                            if (finished != 0) {
                                break;
                            }
                            continue outer;
                        }
                    }
                }
            }
            // Reached only when no filter accepted the holder during this pass.
            ea.a.v(stack, inspectorNode2);
        }
    }
}
