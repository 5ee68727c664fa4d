/*
 * Pairs a Class with an me.b_2 source; equals and hashCode look only at the Class, so two
 * instances differing just in source compare equal.
 */
package jvm.loader;

import app.ui.support.ErrorMapper;

import le.b0_2;

import tf.o_2;

import uc.f_2;

public final class ClassBinary implements b0_2 {
    public final Class klass;
    public final me.b_2 source;

    public ClassBinary(Class klass, me.b_2 source) {
        this.klass = klass;
        this.source = source;
    }

    public final se.b_2 getClassId() {
        return ae.d_2.a(this.klass);
    }

    /**
     * The path is o_2.c2 applied to the Class name with '.' and '/', then '.class' appended.
     */
    public final String getClassFilePath() {
        return o_2.c2(this.klass.getName(), '.', '/') + ".class";
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ClassBinary) && f_2.L0(this.klass, ((ClassBinary) obj).klass);
    }

    @Override
    public final int hashCode() {
        return this.klass.hashCode();
    }

    /**
     * Text is whatever ErrorMapper.B writes into the builder for ClassBinary with ': ', followed
     * by the wrapped Class.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        ErrorMapper.B(ClassBinary.class, sb, ": ");
        sb.append(this.klass);
        return sb.toString();
    }
}
