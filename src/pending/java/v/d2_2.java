/*
 * Holds one static m0.l0_2 built with policy j3_2.a and default value d.g_2.e.
 */
package v;

import m0.j3_2;

public abstract class d2_2 {
    public static final m0.l0_2 a;

    static {
        d.g_2 defaultValue = d.g_2.e;
        j3_2 policy = j3_2.a;
        a = new m0.l0_2(policy, defaultValue);
    }
}
