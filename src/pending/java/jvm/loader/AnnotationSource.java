/*
 * Wraps one Annotation as a v0_2 whose b() does nothing; the annotation stays reachable through a
 * final field.
 */
package jvm.loader;

import java.lang.annotation.Annotation;

import ud.v0_2;

public final class AnnotationSource implements v0_2 {
    public final Annotation annotation;

    public AnnotationSource(Annotation annotation) {
        this.annotation = annotation;
    }

    @Override
    public final void b() {
    }
}
