/*
 * Serializer bound to one base class; c() returns that class, and the class also holds optional
 * annotations and a descriptor taken from the holder built in the constructor.
 */
package app.serialization;

import ce.b0_2;

import cg.SerialDescriptor;

import app.serial.b_2;

import java.lang.annotation.Annotation;
import java.util.List;

import rc.EmptyList;

import uc.f_2;

public final class PolymorphicSerializer extends b_2 {
    public final ld.d_2 baseClass;
    /**
     * Stays the empty list unless the constructor that takes an annotation array replaces it.
     */
    public List annotations = EmptyList.a;
    public final qc.g_2 descriptor;

    public PolymorphicSerializer(ld.d_2 baseClass) {
        f_2.a1(baseClass, "baseClass");
        this.baseClass = baseClass;
        this.descriptor = fa.c_2.z0(qc.h_2.PUBLICATION, new b0_2(this, 20));
    }

    public PolymorphicSerializer(ld.d_2 baseClass, Annotation[] annotations) {
        this(baseClass);
        f_2.a1(baseClass, "baseClass");
        this.annotations = gd.a.r1(annotations);
    }

    @Override
    public final ld.d_2 c() {
        return this.baseClass;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Each call reads the holder's value and casts it to SerialDescriptor.
        return (SerialDescriptor) this.descriptor.getValue();
    }

    public final String toString() {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + this.baseClass + ')';
    }
}
