/*
 * Exception that lists the fields missing for a serial type, with a message worded for either one
 * field or several.
 */
package app.serialization;

import java.util.ArrayList;
import java.util.List;

import app.ui.i1_2;

import uc.f_2;

public final class MissingFieldException extends SerialArgumentException {
    public final List missingFields;

    public MissingFieldException(List missingFields, String message, MissingFieldException cause) {
        super(message, cause);
        f_2.a1(missingFields, "missingFields");
        this.missingFields = missingFields;
    }

    public MissingFieldException(ArrayList missingFields, String serialName) {
        // Two fields ["a", "b"] with serial name User give "Fields [a, b] are required for type
        // with serial name 'User', but they were missing"; an empty list also takes this plural
        // wording.
        this(missingFields,
                missingFields.size() == 1 ? i1_2.E(new StringBuilder("Field '"), (String) missingFields.get(0), "' is required for type with serial name '", serialName, "', but it was missing") : "Fields " + missingFields + " are required for type with serial name '" + serialName + "', but they were missing", null);
        f_2.a1(serialName, "serialName");
    }
}
