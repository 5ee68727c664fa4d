/*
 * Abstract source of a c_2 chosen from type-argument serializers.
 */
package app.serialization.module;

import java.util.List;

import app.serialization.c_2;

public abstract class SerializerProvider {
    public abstract c_2 provide(List typeArgumentsSerializers);
}
