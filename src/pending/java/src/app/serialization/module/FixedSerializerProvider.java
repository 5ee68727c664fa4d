/*
 * Provider that holds one serializer and returns it for every request, whatever type-argument
 * serializers arrive. Its equality follows that serializer, so a builder registration check can
 * compare two providers by content.
 */
package app.serialization.module;

import java.util.List;

import app.serialization.c_2;

import uc.f_2;

public final class FixedSerializerProvider extends SerializerProvider {
    public final c_2 serializer;

    public FixedSerializerProvider(c_2 serializer) {
        this.serializer = serializer;
    }

    @Override
    public final c_2 provide(List typeArgumentsSerializers) {
        // The list is passed to f_2.a1 with its name but is not otherwise used.
        f_2.a1(typeArgumentsSerializers, "typeArgumentsSerializers");
        return serializer;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality is decided by f_2.L0 on the two stored serializers; hashCode below uses the
        // serializer as well.
        return other instanceof FixedSerializerProvider && f_2.L0(((FixedSerializerProvider) other).serializer, serializer);
    }

    @Override
    public final int hashCode() {
        return serializer.hashCode();
    }
}
