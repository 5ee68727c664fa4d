/*
 * Wraps a u_2 element as a v0_2 whose b() does nothing; f_2.a1 checks the element on construction,
 * and toString prints it after the text ErrorMapper.B puts in the builder.
 */
package jvm.loader;

import app.ui.support.ErrorMapper;

import ae.u_2;

import ud.v0_2;

import uc.f_2;

public final class JavaElementSource implements v0_2 {
    public final u_2 javaElement;

    public JavaElementSource(u_2 javaElement) {
        f_2.a1(javaElement, "javaElement");
        this.javaElement = javaElement;
    }

    @Override
    public final void b() {
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        ErrorMapper.B(JavaElementSource.class, sb, ": ");
        sb.append(this.javaElement);
        return sb.toString();
    }
}
