/*
 * Maps failures from the Ktor HTTP client and java.net into InvalidErrorCodeException through one
 * static method, passing every other throwable through.
 */
package app.errors;

import io.ktor.client.plugins.ResponseException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import app.error.InvalidErrorCodeException;

public final class ExceptionMapper {
    // HTTP and connection failures become app exceptions; anything else is returned unchanged.
    public static Throwable mapThrowable(Throwable throwable) {
        if (throwable instanceof ResponseException) {
            // A response failure keeps its status code as text, so a 404 reply becomes
            // InvalidErrorCodeException("404").
            return new InvalidErrorCodeException(String.valueOf(((ResponseException) throwable).getResponse().getStatus().getValue()));
        } else if ((throwable instanceof UnknownHostException) || (throwable instanceof InterruptedIOException) || (throwable instanceof ConnectException)) {
            // Connection failures carry no status, so the no-argument form is used;
            // java.net.SocketTimeoutException is an InterruptedIOException and lands here too.
            return new InvalidErrorCodeException();
        } else {
            return throwable;
        }
    }
}
