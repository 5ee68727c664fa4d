package app.di;

import kotlinx.coroutines.flow.FlowCollector;

import app.error.ConnectionTimeOutError;

import tv.accedo.elevate.app.model.SnackbarManager;
import tv.accedo.elevate.domain.util.ResponseState;

/**
 * Stateless shared collector. Only a TimeOut state shows the snackbar; every other ResponseState
 * passes silently.
 */
public final class TimeoutErrorCollector implements FlowCollector {
    public static final TimeoutErrorCollector INSTANCE = new TimeoutErrorCollector();

    @Override
    public final Object emit(Object obj, uc.d_2 continuation2) {
        if (uc.f_2.L0((ResponseState) obj, ResponseState.TimeOut.INSTANCE)) {
            SnackbarManager.INSTANCE.showErrorMessage(ConnectionTimeOutError.INSTANCE);
        }
        return qc.y_2.a;
    }
}
