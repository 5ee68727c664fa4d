/*
 * Receives the result of a catalog video fetch and routes it by kind, and the meaning of target
 * and viewModel changes with it. For kind 0 both are Function1 callbacks: errors and a null video
 * go to target, and a found video goes to viewModel. For any other kind, target is a
 * MutableStateFlow and viewModel an SBTLivePlayerViewModel: a geo-blocked error marks the view
 * model geo-blocked and sets the flow to null, other errors set it to an empty string, and a video
 * sets it to its selected source URL.
 */
package app.playback;

import app.liveplayer.LiveStateUpdates;
import com.brightcove.player.controller.ExoPlayerSourceSelector;
import com.brightcove.player.controller.NoSourceFoundException;
import com.brightcove.player.edge.CatalogError;
import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.model.Source;
import com.brightcove.player.model.Video;

import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel;

public final class CatalogVideoListener extends VideoListener {
    /**
     * 0 selects the callback wiring and every other value the state-flow wiring, so an unexpected
     * number falls into the second.
     */
    public final int kind;
    public final Object target;
    public final Object viewModel;

    public CatalogVideoListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.viewModel = obj2;
    }

    @Override // com.brightcove.player.edge.VideoListener
    public final void onError(List list) {
        Object geoError;
        Object value;
        int i = this.kind;
        Object obj = this.viewModel;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // A null error list throws here, before anything is logged or called.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "errors");
                Timber.Forest.e("Error when fetching video from catalog. Errors: " + list);
                ((kotlin.jvm.functions.Function1) obj2).invoke(list);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "errors");
                Timber.Forest.e("Error while fetching Video from Catalog. Errors: " + list);
                // Finds the first error whose code is exactly ACCESS_DENIED and whose subcode is
                // exactly CLIENT_GEO; an empty list, or one holding only other errors, ends with
                // geoError null.
                Iterator it = list.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        CatalogError catalogError = (CatalogError) next;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(catalogError.getCatalogErrorCode(), "ACCESS_DENIED") && kotlin.jvm.internal.Intrinsics.areEqual(catalogError.getCatalogErrorSubcode(), "CLIENT_GEO")) {
                            geoError = next;
                            break;
                        }
                    } else {
                        geoError = null;
                        break;
                    }
                }
                // The view model is updated first, then the flow is set to null; the compareAndSet
                // loop rereads and retries if another writer changed the flow between the read and
                // the write, so the write is not lost.
                if (((CatalogError) geoError) != null) {
                    ((SBTLivePlayerViewModel) obj).updateState(LiveStateUpdates.geoBlocked());
                    MutableStateFlow mutableStateFlow = (MutableStateFlow) obj2;
                    do {
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(value, null));
                    return;
                }
                // Every other error list, including an empty one, stores an empty string instead
                // of null.
                MutableStateFlow mutableStateFlow2 = (MutableStateFlow) obj2;
                do {
                    value = mutableStateFlow2.getValue();
                } while (!mutableStateFlow2.compareAndSet(value, ""));
                return;
        }
    }

    @Override // com.brightcove.player.edge.VideoListener
    public final void onVideo(Video video) {
        Object value;
        int i = this.kind;
        String str = null;
        Object obj = this.target;
        switch (i) {
            case 0:
                // A null video is passed as null to target, the same callback that receives error
                // lists, so that callback must accept both.
                if (video == null) {
                    Timber.Forest.e("Video Object received from Catalog is null");
                    ((kotlin.jvm.functions.Function1) obj).invoke(null);
                    return;
                } else {
                    ((kotlin.jvm.functions.Function1) this.viewModel).invoke(video);
                    return;
                }
            default:
                // Only NoSourceFoundException is caught; when it is thrown or the video is null,
                // str stays null and the loop below stores an empty string.
                if (video != null) {
                    try {
                        Source selectSource = new ExoPlayerSourceSelector().selectSource(video);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(selectSource, "selectSource(...)");
                        str = selectSource.getUrl();
                    } catch (NoSourceFoundException e) {
                        Timber.Forest.e(e);
                    }
                }
                // Same retry loop as in onError; on this path the stored value is never null.
                MutableStateFlow mutableStateFlow = (MutableStateFlow) obj;
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, str == null ? "" : str));
                return;
        }
    }
}
