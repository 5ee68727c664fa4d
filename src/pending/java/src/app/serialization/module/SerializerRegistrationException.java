/*
 * IllegalArgumentException raised by SerializersModuleBuilder when a class already has a
 * conflicting registration.
 */
package app.serialization.module;

import uc.f_2;

public final class SerializerRegistrationException extends IllegalArgumentException {
    public SerializerRegistrationException(String msg) {
        super(msg);
        f_2.a1(msg, "msg");
    }
}
