/*
 * Runtime-retained annotation naming a class through with, defaulting to c_2.
 */
package app.serialization;

import app.serialization.c_2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializableWith {
    Class with() default c_2.class;
}
