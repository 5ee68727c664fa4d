/*
 * Collects serializer registrations in five hash maps keyed by d_2. registerSerializer wraps a
 * serializer in FixedSerializerProvider and passes it to putSerializer, which writes only
 * serializersByClass; the other four maps are created empty and not written in this class.
 */
package app.serialization.module;

import java.util.HashMap;

import app.serialization.c_2;

import ld.d_2;

import uc.f_2;

public final class SerializersModuleBuilder {
    /**
     * Maps each d_2 to the SerializerProvider registered for it.
     */
    public final HashMap serializersByClass = new HashMap();
    public final HashMap contextualProviders = new HashMap();
    public final HashMap polymorphicSerializers = new HashMap();
    public final HashMap polymorphicDefaultProviders = new HashMap();
    public final HashMap polymorphicDefaultDeserializers = new HashMap();

    public static void putSerializer(SerializersModuleBuilder serializersModuleBuilder, d_2 kClass, SerializerProvider serializerProvider) {
        // Dereferences the builder so a null builder fails immediately.
        serializersModuleBuilder.getClass();
        f_2.a1(kClass, "forClass");
        HashMap hashMap = serializersModuleBuilder.serializersByClass;
        SerializerProvider existingProvider = (SerializerProvider) hashMap.get(kClass);
        // A key already present is accepted again only when f_2.L0 holds for the old and new
        // provider; otherwise the throw leaves the map unchanged.
        if (existingProvider != null && !f_2.L0(existingProvider, serializerProvider)) {
            throw new SerializerRegistrationException("Contextual serializer or serializer provider for " + kClass + " already registered in this module");
        }
        // For an accepted repeat, the new provider replaces the old one under the same key.
        hashMap.put(kClass, serializerProvider);
    }

    public final void registerSerializer(d_2 kClass, c_2 serializer) {
        f_2.a1(kClass, "kClass");
        putSerializer(this, kClass, new FixedSerializerProvider(serializer));
    }
}
