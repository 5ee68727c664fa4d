/*
 * Holds one shared default configuration built once in the static initializer.
 */
package app.serialization.module;

import rc.v_2;

public abstract class SerializerModules {
    public static final SerializersConfig defaultModule;

    static {
        v_2 emptyMap = v_2.a;
        // The same v_2.a value fills all five constructor arguments.
        defaultModule = new SerializersConfig(emptyMap, emptyMap, emptyMap, emptyMap, emptyMap);
    }
}
