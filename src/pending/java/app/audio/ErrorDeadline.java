package app.audio;

import android.os.SystemClock;

public final class ErrorDeadline {

    public Exception error;
    public long deadlineMs;

    // Collects errors and throws the first one (with later ones suppressed) once 100 ms have passed.
    public final void recordError(Exception exception) {
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (this.error == null) {
                this.error = exception;
                // The window starts at the first recorded error. Later errors that arrive before
                // the deadline are dropped, not stored.
                this.deadlineMs = elapsedRealtime + 100;
            }
            if (elapsedRealtime >= this.deadlineMs) {
                Exception firstError = this.error;
                if (firstError != exception) {
                    // Only the error that arrives after the deadline is attached as suppressed to
                    // the first one.
                    firstError.addSuppressed(exception);
                }
                Exception pendingError = this.error;
                // Cleared before throwing, so the next error opens a new 100 ms window.
                this.error = null;
                throw pendingError;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
