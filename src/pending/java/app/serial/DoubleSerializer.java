/*
 * Serializer registered under the name "kotlin.Double" that passes double values between the
 * caller and the encoder or decoder.
 */
package app.serial;

import cg.e_2;
import cg.g_2;

import dg.d_2;

import app.serial.k1_2;

import uc.f_2;

/**
 * Stateless; callers share the single static instance together with its static descriptor.
 */
public final class DoubleSerializer implements bg.c_2 {
    public static final DoubleSerializer instance = new DoubleSerializer();
    public static final k1_2 descriptor = new k1_2("kotlin.Double", e_2.d);

    @Override
    public final Object deserialize(dg.c_2 decoder) {
        f_2.a1(decoder, "decoder");
        return decoder.t();
    }

    @Override
    public final g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(d_2 encoder, Object value) {
        // The value is unboxed through Number before anything else, so passing a non-Number fails
        // with a ClassCastException.
        double doubleValue = ((Number) value).doubleValue();
        f_2.a1(encoder, "encoder");
        encoder.d(doubleValue);
    }
}
