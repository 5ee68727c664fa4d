/*
 * Coroutine body that calls onChange with false once, and only when the captured device type is
 * DeviceType.Mobile and the captured orientation is Orientation.PORTRAIT; otherwise it does
 * nothing. Both values are fixed at construction, so a later orientation change needs a new
 * instance. create copies the three captured values into a fresh instance for each new
 * continuation. invoke builds one that way and runs invokeSuspend with Unit.
 */
package app.liveplayer;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import tv.accedo.elevate.domain.model.device.DeviceType;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class PortraitLockCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeviceType deviceType;
    public final Orientation orientation;

    public final Function1 onChange;

    public PortraitLockCollector(DeviceType deviceType, Orientation deviceOrientation, Function1 onChange, Continuation continuation) {
        super(2, continuation);
        this.deviceType = deviceType;
        this.orientation = deviceOrientation;
        this.onChange = onChange;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PortraitLockCollector(this.deviceType, this.orientation, this.onChange, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PortraitLockCollector portraitLockCollector = (PortraitLockCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        portraitLockCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure; the body has no suspension point, so it
        // finishes on this single call.
        ResultKt.throwOnFailure(obj);
        if (this.deviceType == DeviceType.Mobile && this.orientation == Orientation.PORTRAIT) {
            this.onChange.invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
