/*
 * Suspend block that reads the SDK's raw control metadata, turns it into a string and decodes it
 * into ControlMetadata with the repository's Json instance. The outcome is boxed either as the
 * decoded value or as a failure, so errors come back in the result rather than as exceptions.
 */
package app.account2;

import app.common.Results;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import tv.accedo.elevate.data.control.model.ControlMetadata;

public final class ControlMetadataLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final AccedoRepository repository;

    public ControlMetadataLoader(AccedoRepository cmsRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = cmsRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ControlMetadataLoader controlMetadataLoader = new ControlMetadataLoader(this.repository, continuation);
        // The scope passed to create is stored here so invokeSuspend can read it back.
        controlMetadataLoader.scope = obj;
        return controlMetadataLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ControlMetadataLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This check sits outside the try, so a failed resume value is rethrown instead of being
        // boxed as a failure.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        AccedoRepository cmsRepository = this.repository;
        try {
            return Results.boxResult((ControlMetadata) cmsRepository.getJson().decodeFromString(ControlMetadata.Companion.serializer(), cmsRepository.getAccedoOne().control().getAllMetadataRaw(cmsRepository.getAppContext()).toString()));
        } catch (Throwable throwable) {
            return Results.boxResult(ResultKt.createFailure(throwable));
        }
    }
}
