/*
 * Captures the arguments of one asset composable call and repeats it when invoked with a composer.
 * kind picks the function: 0 runs AssetCard, 1 AssetTile, 2 AssetBanner, and any other value
 * AssetThumbnail. Each one gets the same modifier, asset, image type, click handler and default
 * mask. The stored changed mask is passed through fa.c_2.p1 with bit 0 set.
 */
package app.asset;

import tv.accedo.elevate.domain.model.Asset;
import tv.accedo.elevate.domain.model.Image;

public final class AssetCardRestart implements ed.n_2 {
    public final int kind;
    public final y0.m_2 $modifier;
    public final Asset $asset;
    public final Image.Type $imageType;
    public final ed.k_2 $onClick;
    public final int $$changed;
    public final int $$default;

    public AssetCardRestart(y0.m_2 modifier, Asset asset, Image.Type imageType, ed.k_2 onClick, int $changed, int $default, int kind) {
        this.kind = kind;
        this.$modifier = modifier;
        this.$asset = asset;
        this.$imageType = imageType;
        this.$onClick = onClick;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    @Override
    public final Object invoke(Object source, Object changed) {
        m0.k_2 composer = (m0.k_2) source;
        ((Integer) changed).intValue();
        // Asset, image type and click handler are checked under their field names before any
        // branch runs; the modifier is not checked.
        uc.f_2.a1(this.$asset, "$asset");
        uc.f_2.a1(this.$imageType, "$imageType");
        uc.f_2.a1(this.$onClick, "$onClick");
        switch (this.kind) {
            case 0:
                AssetComposables.AssetCard(this.$modifier, this.$asset, this.$imageType, this.$onClick, composer, fa.c_2.p1(this.$$changed | 1), this.$$default);
                break;
            case 1:
                AssetComposables.AssetTile(this.$modifier, this.$asset, this.$imageType, this.$onClick, composer, fa.c_2.p1(this.$$changed | 1), this.$$default);
                break;
            case 2:
                AssetComposables.AssetBanner(this.$modifier, this.$asset, this.$imageType, this.$onClick, composer, fa.c_2.p1(this.$$changed | 1), this.$$default);
                break;
            default:
                AssetComposables.AssetThumbnail(this.$modifier, this.$asset, this.$imageType, this.$onClick, composer, fa.c_2.p1(this.$$changed | 1), this.$$default);
                break;
        }
        return qc.y_2.a;
    }
}
