/*
 * Abstract contract for building a c_2 from a d_2 plus type-argument serializers.
 */
package app.serialization.module;

import java.util.List;

import app.serialization.c_2;

import ld.d_2;

public abstract class SerializerFactory {
    public abstract c_2 createSerializer(d_2 kClass, List typeArgumentsSerializers);
}
