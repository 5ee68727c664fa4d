package app.account2;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

import tv.accedo.elevate.domain.model.cms.LocaleData;
import tv.accedo.one.sdk.model.PublishLocale;

/**
 * Loads the available publish locales as LocaleData. The list keeps the order the SDK returns them
 * in, and an empty source gives an empty list.
 */
public final class LocaleLoader extends wc.h_2 implements ed.n_2 {
    public Object scope;
    public final CmsRepository repository;

    public LocaleLoader(CmsRepository cmsRepository, uc.d_2 continuation) {
        super(2, continuation);
        this.repository = cmsRepository;
    }

    @Override
    public final uc.d_2 create(Object obj, uc.d_2 continuation) {
        LocaleLoader localeLoader = new LocaleLoader(this.repository, continuation);
        localeLoader.scope = obj;
        return localeLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LocaleLoader) create((CoroutineScope) obj, (uc.d_2) obj2)).invokeSuspend(qc.y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        vc.a suspended = vc.a.COROUTINE_SUSPENDED;
        ea.a.O1(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CmsRepository cmsRepository = this.repository;
        // Any Throwable is turned into a value by ea.a.c0, whether it comes from the fetch,
        // getCode or getDisplayName. It is then returned inside qc.l_2 and never thrown.
        try {
            Iterable<PublishLocale> availableLocales = cmsRepository.cmsClient.publish().getAvailableLocales(cmsRepository.appContext);
            uc.f_2.Y0(availableLocales, "getAvailableLocales(...)");
            ArrayList locales = new ArrayList(rc.p_2.d2(availableLocales, 10));
            for (PublishLocale publishLocale : availableLocales) {
                LocaleData.Companion companion = LocaleData.Companion;
                String code = publishLocale.getCode();
                uc.f_2.Y0(code, "getCode(...)");
                String displayName = publishLocale.getDisplayName();
                uc.f_2.Y0(displayName, "getDisplayName(...)");
                // Each locale's code and display name are copied straight into a new LocaleData.
                locales.add(new LocaleData(code, displayName));
            }
            return new qc.l_2(locales);
        } catch (Throwable throwable) {
            return new qc.l_2(ea.a.c0(throwable));
        }
    }
}
