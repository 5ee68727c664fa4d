/*
 * Stateless DetailsAction singleton whose instances all compare equal, with a constant hash code
 * and its class name as text.
 */
package app.ui.details;

public final class LoginUser extends DetailsAction {
    public static final LoginUser INSTANCE = new LoginUser();


    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof LoginUser)) return false;
        return true;
    }

    public final int hashCode() {
        return 632222334;
    }

    public final String toString() {
        return "LoginUser";
    }
}
