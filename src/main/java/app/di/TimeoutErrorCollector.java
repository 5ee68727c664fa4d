/*
 * Shared, stateless flow collector that shows a connection timeout snackbar when a response times
 * out.
 */
package app.di;

import kotlinx.coroutines.flow.FlowCollector;

import app.error.ConnectionTimeOutError;

import tv.accedo.elevate.app.model.SnackbarManager;
import tv.accedo.elevate.domain.util.ResponseState;

public final class TimeoutErrorCollector implements FlowCollector {
    public static final TimeoutErrorCollector INSTANCE = new TimeoutErrorCollector();

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation2) {
        // Only the TimeOut state shows the message; every other response state passes through and
        // Unit is returned.
        if (kotlin.jvm.internal.Intrinsics.areEqual((ResponseState) obj, ResponseState.TimeOut.INSTANCE)) {
            SnackbarManager.INSTANCE.showErrorMessage(ConnectionTimeOutError.INSTANCE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
