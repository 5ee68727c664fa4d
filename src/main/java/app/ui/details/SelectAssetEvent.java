/*
 * A ContentSource carrying the id of the asset to select; a null id is rejected at construction.
 */
package app.ui.details;

public final class SelectAssetEvent extends common.ContentSource {
    public final String assetId;

    public SelectAssetEvent(String assetId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(assetId, "assetId");
        this.assetId = assetId;
    }
}
