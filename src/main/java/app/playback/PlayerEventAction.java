/*
 * Does one of two jobs, picked by kind. Kinds 0 to 8 fill an analytics EventBuilder: each sets a
 * playback event name and adds the view model's playerOptions. Any other kind handles a catalog
 * error list: a geo-block error puts an ErrorState holding a GeoBlockError into catalogState, and
 * otherwise the catalog load is retried with a growing delay until that delay exceeds
 * timeoutMillis. At that point the retry counters are reset and a plain ErrorState is published.
 */
package app.playback;

import app.analytics2.EventBuilder;
import app.cast2.ErrorState;
import app.error.GeoBlockError;
import com.brightcove.player.edge.CatalogError;
import java.util.Iterator;
import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;
import timber.log.Timber;
import tv.accedo.elevate.feature.player.brightcove.BrightcoveViewModel;

public final class PlayerEventAction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final BrightcoveViewModel viewModel;

    public PlayerEventAction(BrightcoveViewModel brightcoveViewModel, int i) {
        this.kind = i;
        this.viewModel = brightcoveViewModel;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        Object value;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.kind;
        BrightcoveViewModel brightcoveViewModel = this.viewModel;
        switch (i) {
            case 0:
                EventBuilder eventBuilder = (EventBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(brightcoveViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventBuilder, "$this$track");
                eventBuilder.name = "playback.seekComplete";
                // The options are added after the name for every analytics kind, so each tracked
                // playback event carries the same player options.
                eventBuilder.putAll(brightcoveViewModel.playerOptions);
                return unit;
            case 1:
                EventBuilder eventBuilder2 = (EventBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(brightcoveViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventBuilder2, "$this$track");
                // Kinds 1 and 7 both produce "playback.play", and kinds 6 and 8 both produce
                // "playback.complete"; changing one of a pair does not change the other.
                eventBuilder2.name = "playback.play";
                eventBuilder2.putAll(brightcoveViewModel.playerOptions);
                return unit;
            case 2:
                EventBuilder eventBuilder3 = (EventBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(brightcoveViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventBuilder3, "$this$track");
                eventBuilder3.name = "playback.seekStart";
                eventBuilder3.putAll(brightcoveViewModel.playerOptions);
                return unit;
            case 3:
                EventBuilder eventBuilder4 = (EventBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(brightcoveViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventBuilder4, "$this$track");
                eventBuilder4.name = "playback.resume";
                eventBuilder4.putAll(brightcoveViewModel.playerOptions);
                return unit;
            case 4:
                EventBuilder eventBuilder5 = (EventBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(brightcoveViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventBuilder5, "$this$track");
                eventBuilder5.name = "playback.pause";
                eventBuilder5.putAll(brightcoveViewModel.playerOptions);
                return unit;
            case 5:
                EventBuilder eventBuilder6 = (EventBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(brightcoveViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventBuilder6, "$this$track");
                eventBuilder6.name = "playback.bufferComplete";
                eventBuilder6.putAll(brightcoveViewModel.playerOptions);
                return unit;
            case 6:
                EventBuilder eventBuilder7 = (EventBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(brightcoveViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventBuilder7, "$this$track");
                eventBuilder7.name = "playback.complete";
                eventBuilder7.putAll(brightcoveViewModel.playerOptions);
                return unit;
            case 7:
                EventBuilder eventBuilder8 = (EventBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(brightcoveViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventBuilder8, "$this$track");
                eventBuilder8.name = "playback.play";
                eventBuilder8.putAll(brightcoveViewModel.playerOptions);
                return unit;
            case 8:
                EventBuilder eventBuilder9 = (EventBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(brightcoveViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventBuilder9, "$this$track");
                eventBuilder9.name = "playback.complete";
                eventBuilder9.putAll(brightcoveViewModel.playerOptions);
                return unit;
            default:
                // The argument is read as a nullable list of CatalogError; a null list skips the
                // search and goes straight to the retry path.
                Iterable iterable = (List) obj;
                CatalogError catalogError = null;
                if (iterable != null) {
                    brightcoveViewModel.getClass();
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        CatalogError catalogError2 = (CatalogError) next;
                        // Only the first error with code ACCESS_DENIED and subcode CLIENT_GEO is
                        // kept; any other errors in the list are ignored.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(catalogError2.getCatalogErrorCode(), "ACCESS_DENIED") && kotlin.jvm.internal.Intrinsics.areEqual(catalogError2.getCatalogErrorSubcode(), "CLIENT_GEO")) {
                            catalogError = catalogError2;
                            break;
                        }
                    }
                }
                MutableStateFlow mutableStateFlow = brightcoveViewModel.catalogState;
                // A geo-block replaces catalogState without touching retryCount or lastUpdateTime,
                // and no further load is requested from here.
                if (catalogError != null) {
                    do {
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(value, new ErrorState(new GeoBlockError(3))));
                } else {
                    // Exponential backoff: base delay doubled per retry
                    long pow = (long) Math.pow(2.0d, brightcoveViewModel.retryCount) * brightcoveViewModel.getPollIntervalMillis();
                    // lastUpdateTime holds the delay computed for this attempt and is the value
                    // the timeout check reads. For example, with a 5000 ms poll interval,
                    // retryCount 0, 1, 2 and 3 give 5000, 10000, 20000 and 40000; with a 30000 ms
                    // timeout the first three call loadCatalog and the fourth ends the retries.
                    brightcoveViewModel.lastUpdateTime = pow;
                    int i2 = brightcoveViewModel.retryCount + 1;
                    // retryCount is raised only after the delay is computed, so the first failure
                    // uses 2^0, one poll interval.
                    brightcoveViewModel.retryCount = i2;
                    Timber.Forest.d("[SBT]: delayMs: " + pow + ", retryCount: " + i2);
                    // The comparison is inclusive, so a delay exactly equal to timeoutMillis still
                    // retries. This method does not wait: the delay is only stored and logged, and
                    // loadCatalog is called right away.
                    if (brightcoveViewModel.lastUpdateTime <= brightcoveViewModel.timeoutMillis) {
                        brightcoveViewModel.loadCatalog();
                    } else {
                        Timber.Forest.d("[SBT]: Retries Exhausted");
                        // Both counters return to zero before the error is published, so a later
                        // failure starts again at one poll interval.
                        brightcoveViewModel.lastUpdateTime = 0L;
                        brightcoveViewModel.retryCount = 0;
                        // Rereads and retries until compareAndSet succeeds, so a concurrent change
                        // to catalogState is not silently overwritten.
                        do {
                            value = mutableStateFlow.getValue();
                        } while (!mutableStateFlow.compareAndSet(value, new ErrorState()));
                    }
                }
                return unit;
        }
    }
}
