/*
 * A Function1 with two behaviours chosen by variant, both returning Unit. Variant 0 registers a
 * response exception handler on a Ktor call validator by wrapping the callback in a TimeoutAction.
 * Any other variant ignores its List argument and runs the callback straight away.
 */
package app.brightcove.serializer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.ktor.client.plugins.HttpCallValidatorConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import ui.TimeoutAction;

public final class TimeoutHandler implements Function1 {
    public final int variant;
    public final Function0 onTimeout;

    public TimeoutHandler(Function0 onTimeout, int variant) {
        this.variant = variant;
        this.onTimeout = onTimeout;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        Function0 actionCallback = this.onTimeout;
        switch (i) {
            case 0:
                HttpCallValidatorConfig config = (HttpCallValidatorConfig) obj;
                Intrinsics.checkNotNullParameter(actionCallback, "$onTimeout");
                Intrinsics.checkNotNullParameter(config, "$this$HttpResponseValidator");
                // Only the callback and a null are passed; when the callback fires is decided
                // inside TimeoutAction.
                config.handleResponseExceptionWithRequest(new TimeoutAction(actionCallback, null));
                return unit;
            default:
                List list = (List) obj;
                // The list is cast but never read; only the callback's side effect matters here.
                actionCallback.invoke();
                return unit;
        }
    }
}
