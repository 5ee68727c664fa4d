/*
 * Key type that the filters match by reference; it keeps the given callback.
 */
package app.ui.node;

public abstract class NodeCallbackHolder {
    public final ed.a callback;

    public NodeCallbackHolder(d.g_2 callback) {
        this.callback = callback;
    }
}
