/*
 * Wraps a click handler and an asset into a no-argument callback that, when invoked, passes the
 * handler a NavigatingAsset built from that asset. The kind field picks the branch: kinds 0
 * through 4 all pass false, and any other kind passes true. Only the three final fields are kept,
 * so the callback gives the same result however often it runs, and it always returns Unit.
 */
package app.asset;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import navigation.NavigatingAsset;

import tv.accedo.elevate.domain.model.Asset;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class AssetClickAction implements Function0 {
    public final Function1 onClick;
    public final Asset asset;
    public final int kind;

    /**
     * The fields are stored as given with no checks, so a null handler or asset is only caught
     * later, when invoke runs.
     */
    public AssetClickAction(Function1 assetClickHandler, Asset asset, int kind) {
        this.kind = kind;
        this.onClick = assetClickHandler;
        this.asset = asset;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Asset asset = this.asset;
        Function1 assetClickHandler = this.onClick;
        // Example: kind 3 hands the handler new NavigatingAsset(asset, false), while kind 7 or -1
        // falls to default and hands it new NavigatingAsset(asset, true).
        switch (kind) {
            case 0:
                // Each branch checks both fields first, so a null handler or asset throws before
                // the handler is called.
                Intrinsics.checkNotNullParameter(assetClickHandler, "$onClick");
                Intrinsics.checkNotNullParameter(asset, "$asset");
                assetClickHandler.invoke(new NavigatingAsset(asset, false));
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter(assetClickHandler, "$onClick");
                Intrinsics.checkNotNullParameter(asset, "$asset");
                assetClickHandler.invoke(new NavigatingAsset(asset, false));
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter(assetClickHandler, "$onClick");
                Intrinsics.checkNotNullParameter(asset, "$asset");
                assetClickHandler.invoke(new NavigatingAsset(asset, false));
                return unit;
            case 3:
                Intrinsics.checkNotNullParameter(assetClickHandler, "$onClick");
                Intrinsics.checkNotNullParameter(asset, "$asset");
                assetClickHandler.invoke(new NavigatingAsset(asset, false));
                return unit;
            case 4:
                Intrinsics.checkNotNullParameter(assetClickHandler, "$onClick");
                Intrinsics.checkNotNullParameter(asset, "$asset");
                assetClickHandler.invoke(new NavigatingAsset(asset, false));
                return unit;
            default:
                Intrinsics.checkNotNullParameter(assetClickHandler, "$onClick");
                Intrinsics.checkNotNullParameter(asset, "$asset");
                assetClickHandler.invoke(new NavigatingAsset(asset, true));
                return unit;
        }
    }
}
