/*
 * Filter bound to one NodeCallbackHolder by reference. J0 is true only for that exact holder; k1
 * returns valueState's current value for it and throws "Check failed." for any other holder.
 */
package app.ui.node;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import ld.g0_2;

import app.ui.node.i_2;

public final class StateKeyFilter extends mh.a {
    public final NodeCallbackHolder key;
    public final ParcelableSnapshotMutableState valueState;

    public StateKeyFilter(NodeCallbackHolder key) {
        this.key = key;
        // Created by g0_2.e3 from null, so k1 returns whatever value valueState holds at the time
        // of the read.
        this.valueState = g0_2.e3(null);
    }

    @Override
    public final boolean J0(NodeCallbackHolder holder) {
        return holder == key;
    }

    @Override
    public final Object k1(i_2 holder) {
        Object obj;
        if (holder == key) {
            obj = 1;
        } else {
            obj = null;
        }
        if (obj != null) {
            return this.valueState.getValue();
        }
        throw new IllegalStateException("Check failed.".toString());
    }
}
