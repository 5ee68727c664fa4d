/*
 * When invoked, fetches the view model's current media from the given catalog. create rebuilds the
 * instance with the same view model, catalog and fallback, and invoke runs its body at once and
 * returns qc.y_2.a. The body passes the catalog, the media, a SwitchLambda of kind 13 over the
 * view model and fallback, and a TimeoutHandler of kind 1 over fallback to
 * BrightcoveViewModel.fetchVideo.
 */
package app.playback;

import app.di.SwitchLambda;
import app.brightcove.serializer.TimeoutHandler;
import com.brightcove.player.edge.Catalog;

import kotlinx.coroutines.CoroutineScope;

import tv.accedo.elevate.domain.model.Media;
import tv.accedo.elevate.feature.player.brightcove.BrightcoveViewModel;

public final class FetchMediaSource extends wc.h_2 implements ed.n_2 {
    public final Catalog catalog;
    public final ed.a fallback;
    public final BrightcoveViewModel viewModel;

    public FetchMediaSource(BrightcoveViewModel brightcoveViewModel, Catalog catalog, ed.a fallback, uc.d_2 continuation) {
        super(2, continuation);
        this.viewModel = brightcoveViewModel;
        this.catalog = catalog;
        this.fallback = fallback;
    }

    @Override
    public final uc.d_2 create(Object obj, uc.d_2 continuation) {
        // obj is ignored, so the CoroutineScope passed to invoke is not kept on the new instance.
        return new FetchMediaSource(this.viewModel, this.catalog, this.fallback, continuation);
    }

    @Override // ed.n_2
    public final Object invoke(Object obj, Object obj2) {
        FetchMediaSource fetchMediaSource = (FetchMediaSource) create((CoroutineScope) obj, (uc.d_2) obj2);
        qc.y_2 unit = qc.y_2.a;
        fetchMediaSource.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        vc.a coroutineSingletons = vc.a.COROUTINE_SUSPENDED;
        ea.a.O1(obj);
        BrightcoveViewModel brightcoveViewModel = this.viewModel;
        Media media = brightcoveViewModel.media;
        // The media is read once into a local; when it is null nothing is fetched and fallback is
        // never passed on.
        if (media != null) {
            Catalog catalog = this.catalog;
            uc.f_2.U0(catalog);
            BrightcoveViewModel.fetchVideo(brightcoveViewModel, catalog, media, new SwitchLambda(13, brightcoveViewModel, this.fallback), new TimeoutHandler(this.fallback, 1));
        }
        return qc.y_2.a;
    }
}
