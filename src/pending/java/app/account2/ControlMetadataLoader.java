package app.account2;

import kotlinx.coroutines.CoroutineScope;

import tv.accedo.elevate.data.control.model.ControlMetadata;

/**
 * Fetches all control metadata as raw JSON text. It passes that text, with the ControlMetadata
 * serializer, to json.b and casts the result to ControlMetadata.
 */
public final class ControlMetadataLoader extends wc.h_2 implements ed.n_2 {
    public Object scope;
    public final CmsRepository repository;

    public ControlMetadataLoader(CmsRepository cmsRepository, uc.d_2 continuation) {
        super(2, continuation);
        this.repository = cmsRepository;
    }

    @Override
    public final uc.d_2 create(Object obj, uc.d_2 continuation) {
        ControlMetadataLoader controlMetadataLoader = new ControlMetadataLoader(this.repository, continuation);
        controlMetadataLoader.scope = obj;
        return controlMetadataLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ControlMetadataLoader) create((CoroutineScope) obj, (uc.d_2) obj2)).invokeSuspend(qc.y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        vc.a suspended = vc.a.COROUTINE_SUSPENDED;
        ea.a.O1(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CmsRepository cmsRepository = this.repository;
        // Network and parsing failures alike are caught and returned inside qc.l_2, so callers
        // must check the wrapped value rather than rely on an exception.
        try {
            return new qc.l_2((ControlMetadata) cmsRepository.json.b(ControlMetadata.Companion.serializer(), cmsRepository.cmsClient.control().getAllMetadataRaw(cmsRepository.appContext).toString()));
        } catch (Throwable throwable) {
            return new qc.l_2(ea.a.c0(throwable));
        }
    }
}
