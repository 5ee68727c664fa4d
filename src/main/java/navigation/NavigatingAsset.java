/*
 * Immutable value pairing an asset with an autoplay flag, compared by both fields.
 */
package navigation;

import kotlin.jvm.internal.Intrinsics;
import tv.accedo.elevate.domain.model.Asset;

public final class NavigatingAsset {
    public final Asset asset;

    public final boolean autoplay;

    /**
     * Rejects a null asset, so hashCode can call asset.hashCode() without a check.
     */
    public NavigatingAsset(Asset asset, boolean z) {
        Intrinsics.checkNotNullParameter(asset, "asset");
        this.asset = asset;
        this.autoplay = z;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigatingAsset)) {
            return false;
        }
        NavigatingAsset navigatingAsset = (NavigatingAsset) other;
        if (!Intrinsics.areEqual(this.asset, navigatingAsset.asset)) {
            return false;
        }
        return this.autoplay == navigatingAsset.autoplay;
    }

    @Override
    public final int hashCode() {
        // Matches equals: the same asset hashes one higher with autoplay true than with false,
        // e.g. an asset hash of 10 gives 311 versus 310.
        return (this.asset.hashCode() * 31) + (this.autoplay ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "NavigatingAsset(asset=" + this.asset + ", autoplay=" + this.autoplay + ")";
    }
}
