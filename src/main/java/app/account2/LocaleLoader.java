/*
 * Suspend block that fetches the locales available from the SDK publish service and maps each one
 * to a LocaleData of code and display name, in the order the SDK yields them. The list is boxed as
 * a success. Any error during the fetch or the mapping is boxed as a failure instead of being
 * thrown.
 */
package app.account2;

import app.common.Results;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

import tv.accedo.elevate.domain.model.cms.LocaleData;
import tv.accedo.one.sdk.model.PublishLocale;

public final class LocaleLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final AccedoRepository repository;

    public LocaleLoader(AccedoRepository cmsRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = cmsRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LocaleLoader localeLoader = new LocaleLoader(this.repository, continuation);
        // The scope handed to create is kept so invokeSuspend can read it back.
        localeLoader.scope = obj;
        return localeLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LocaleLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the try, so that case is not boxed.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        AccedoRepository cmsRepository = this.repository;
        try {
            Iterable<PublishLocale> availableLocales = cmsRepository.getAccedoOne().publish().getAvailableLocales(cmsRepository.getAppContext());
            Intrinsics.checkNotNullExpressionValue(availableLocales, "getAvailableLocales(...)");
            // The list is presized to the collection size when the SDK returns a Collection, and
            // to 10 otherwise; for 3 locales it starts with room for 3.
            ArrayList locales = new ArrayList(CollectionsKt.collectionSizeOrDefault(availableLocales, 10));
            for (PublishLocale publishLocale : availableLocales) {
                LocaleData.Companion companion = LocaleData.Companion;
                String code = publishLocale.getCode();
                // A locale with a null code or display name throws here. The catch then turns the
                // whole result into a failure, so no partial list is returned.
                Intrinsics.checkNotNullExpressionValue(code, "getCode(...)");
                String displayName = publishLocale.getDisplayName();
                Intrinsics.checkNotNullExpressionValue(displayName, "getDisplayName(...)");
                locales.add(new LocaleData(code, displayName));
            }
            // An empty locale set gives an empty list, still boxed as a success.
            return Results.boxResult(locales);
        } catch (Throwable throwable) {
            return Results.boxResult(ResultKt.createFailure(throwable));
        }
    }
}
