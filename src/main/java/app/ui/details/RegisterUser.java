/*
 * A stateless DetailsAction singleton; any two RegisterUser objects are equal.
 */
package app.ui.details;

public final class RegisterUser extends DetailsAction {
    public static final RegisterUser INSTANCE = new RegisterUser();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RegisterUser) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A fixed hash keeps hashCode consistent with equals, which treats every instance alike.
        return -149492444;
    }

    public String toString() {
        return "RegisterUser";
    }
}
