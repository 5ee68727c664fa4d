/*
 * Stand-in for the Accedo One CMS client SDK (not served by any registry): the SDK's failure type,
 * with the constructors the app calls (app/feed/ContentLoader.kt, app/account2/DeleteAccountWork.kt).
 * Unchecked, since decompiled Java callers declare it on overrides that declare nothing.
 */
package tv.accedo.one.sdk.model;

public class AccedoOneException extends RuntimeException {
    public enum StatusCode {
        INVALID_PARAMETERS,
        INVALID_RESPONSE,
        CONNECTION_ERROR,
        NOT_FOUND,
        SERVER_ERROR,
        UNKNOWN
    }

    private final StatusCode statusCode;

    public AccedoOneException(StatusCode statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public AccedoOneException(StatusCode statusCode, Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.statusCode = statusCode;
    }

    public AccedoOneException(StatusCode statusCode, String message, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }
}
