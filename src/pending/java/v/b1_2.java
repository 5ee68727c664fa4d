/*
 * Node that keeps the callback in R and exposes through v a map holding one key, z0_2.a (the key
 * a1_2 looks up), whose value is a new r.y_2 built from this node.
 */
package v;

import kotlin.jvm.functions.Function1;

public final class b1_2 extends y0.l_2 implements s1.f_2 {
    public final Function1 R;
    public final s1.j_2 S;

    public b1_2(r.y_2 callback) {
        R = callback;
        r.y_2 provided = new r.y_2(this, 5);
        s1.i_2 key = z0_2.a;
        s1.j_2 localMap = new s1.j_2(key);
        localMap.j.setValue(provided);
        S = localMap;
    }

    @Override
    public final Object b(s1.i_2 key) {
        return k0.i1_2.a(this, key);
    }

    @Override
    public final mh.a v() {
        return S;
    }
}
