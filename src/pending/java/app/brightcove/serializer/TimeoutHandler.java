package app.brightcove.serializer;

import ed.k_2;

import io.ktor.client.plugins.HttpCallValidator;

import java.util.List;

import qc.y_2;

import ui.TimeoutAction;

/**
 * Variant 0 registers the timeout action; every other variant only runs the callback.
 */
public final class TimeoutHandler implements k_2 {
    public final int variant;
    public final ed.a onTimeout;

    public TimeoutHandler(ed.a onTimeout, int variant) {
        this.variant = variant;
        this.onTimeout = onTimeout;
    }

    @Override
    public final Object invoke(Object obj) {
        y_2 unit = y_2.a;
        int i = this.variant;
        ed.a actionCallback = this.onTimeout;
        switch (i) {
            case 0:
                HttpCallValidator.Config config = (HttpCallValidator.Config) obj;
                uc.f_2.a1(actionCallback, "$onTimeout");
                uc.f_2.a1(config, "$this$HttpResponseValidator");
                // The same callback passed to the constructor is handed to TimeoutAction, with
                // null as its second argument.
                config.handleResponseExceptionWithRequest(new TimeoutAction(actionCallback, null));
                return unit;
            default:
                // The list is cast but never read, so any List input just triggers the callback.
                List list = (List) obj;
                actionCallback.invoke();
                return unit;
        }
    }
}
