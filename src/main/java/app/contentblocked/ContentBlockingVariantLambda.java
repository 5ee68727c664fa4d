/*
 * A single Function1 class that stands for seven single-argument bodies, chosen by lambdaId. The
 * bodies are three Modifier adjustments, two no-ops, a factory for an analytics dispatcher, and a
 * JSON configuration block. Each body casts its argument to the type it expects, so pairing a
 * lambdaId with the wrong argument type fails with ClassCastException.
 */
package app.contentblocked;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

import kotlinx.serialization.json.Json;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import app.analytics2.AnalyticsHolder;

import app.analytics2.EventDispatcher;

import app.analytics2.TrackerConfig;

import kotlin.jvm.internal.Intrinsics;
import app.ui.layout.DpModifiers;

import app.feed.ResponseUtils;

public final class ContentBlockingVariantLambda implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int lambdaId;

    public ContentBlockingVariantLambda(int i) {
        this.lambdaId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Ids 0 to 5 have their own cases. Any other value, including negatives, runs the JSON
        // configuration body.
        switch (this.lambdaId) {
            case 0:
                Modifier modifier = (Modifier) obj;
                Intrinsics.checkNotNullParameter(modifier, "$this$conditional");
                return DpModifiers.size(modifier, 36);
            case 1:
                Modifier modifier2 = (Modifier) obj;
                Intrinsics.checkNotNullParameter(modifier2, "$this$conditional");
                float f = 32;
                // Every padding value is 32 except the second, which is 56. Case 2 has the same
                // shape, using 24 in place of 32.
                return DpModifiers.padding(modifier2, f, 56, f, f);
            case 2:
                Modifier modifier3 = (Modifier) obj;
                Intrinsics.checkNotNullParameter(modifier3, "$this$conditional");
                float f2 = 24;
                return DpModifiers.padding(modifier3, f2, 56, f2, f2);
            case 3:
                ((Boolean) obj).booleanValue();
                return unit;
            case 4:
                Function1 assetClickHandler = (Function1) obj;
                AnalyticsHolder analyticsHolder = AnalyticsHolder.INSTANCE;
                Intrinsics.checkNotNullParameter(assetClickHandler, "builder");
                TrackerConfig trackerConfig = new TrackerConfig();
                // The caller-supplied builder fills the fresh TrackerConfig first. The dispatcher
                // is then built from whatever trackers and default properties the builder set.
                assetClickHandler.invoke(trackerConfig);
                return new EventDispatcher(trackerConfig.trackers, trackerConfig.defaultProperties);
            case 5:
                Intrinsics.checkNotNullParameter((TrackerConfig) obj, "$receiver");
                return unit;
            default:
                JsonBuilder jsonBuilder = (JsonBuilder) obj;
                Json jsonFormat = ResponseUtils.defaultSerializer;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$receiver");
                // With these settings, unknown keys in the input are skipped, nulls are written
                // explicitly, and parsing stays strict because lenient is off.
                jsonBuilder.setIgnoreUnknownKeys(true);
                jsonBuilder.setExplicitNulls(true);
                jsonBuilder.setLenient(false);
                return unit;
        }
    }
}
