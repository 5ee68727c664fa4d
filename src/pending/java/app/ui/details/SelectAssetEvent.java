package app.ui.details;

public final class SelectAssetEvent extends uc.f_2 {
    public final String assetId;

    /**
     * Carries the id of the asset to select, and assetId goes through f_2.a1 first.
     */
    public SelectAssetEvent(String assetId) {
        uc.f_2.a1(assetId, "assetId");
        this.assetId = assetId;
    }
}
