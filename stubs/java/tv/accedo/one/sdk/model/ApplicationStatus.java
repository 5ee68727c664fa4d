/*
 * Stand-in for the Accedo One CMS client SDK (not served by any registry): the application status
 * as the app reads it (app/account2/ApplicationStatusLoader.java, ApplicationStatusSwitchMap.java).
 */
package tv.accedo.one.sdk.model;

public class ApplicationStatus {
    public enum Status {
        ACTIVE,
        MAINTENANCE,
        UNKNOWN
    }

    private final Status status;
    private final String message;

    public ApplicationStatus(Status status, String message) {
        this.status = status == null ? Status.UNKNOWN : status;
        this.message = message;
    }

    /** "ACTIVE" and "MAINTENANCE" (any case) map to their constant, anything else to UNKNOWN. */
    public static Status statusOf(String value) {
        if (value != null) {
            for (Status s : Status.values()) {
                if (s.name().equalsIgnoreCase(value.trim())) {
                    return s;
                }
            }
        }
        return Status.UNKNOWN;
    }

    public Status getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
