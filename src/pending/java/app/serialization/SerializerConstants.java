/*
 * Builds four shared serializers when the class loads, two r_2 and two s_2, each from its own
 * source.
 */
package app.serialization;

import app.serial.m_2;
import app.serial.r_2;
import app.serial.s_2;

import od.x1_2;

import app.ui.profile2.e_2;

public abstract class SerializerConstants {
    public static final r_2 intFlagSerializer;
    public static final s_2 intPairSerializer;
    public static final r_2 stringFlagSerializer;
    public static final s_2 stringPairSerializer;

    static {
        x1_2 firstSource = x1_2.o;
        // m_2.a is read once: when it is true every serializer gets variant 0, otherwise variant
        // 1, so all four always agree.
        boolean enabled = m_2.a;
        stringFlagSerializer = enabled ? new r_2(0, firstSource) : new r_2(1, firstSource);
        x1_2 secondSource = x1_2.p;
        intFlagSerializer = enabled ? new r_2(0, secondSource) : new r_2(1, secondSource);
        e_2 firstBuilder = e_2.Q;
        stringPairSerializer = enabled ? new s_2(firstBuilder, 0) : new s_2(firstBuilder, 1);
        e_2 secondBuilder = e_2.R;
        intPairSerializer = enabled ? new s_2(secondBuilder, 0) : new s_2(secondBuilder, 1);
    }
}
