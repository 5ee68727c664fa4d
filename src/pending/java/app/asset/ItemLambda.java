/*
 * Captures the arguments and masks of an ItemByType call and, when invoked with a composer, calls
 * ItemByType again with them; ItemByType stores a new instance at the end of each call. The second
 * argument must be an Integer, since it is unboxed, though its value is unused. modifier, item,
 * imageType, itemType and onClick are each checked first, while index and defaults pass straight
 * through.
 */
package app.asset;

import tv.accedo.elevate.domain.model.Asset;
import tv.accedo.elevate.domain.model.Image;
import tv.accedo.elevate.domain.model.cms.Container;

public final class ItemLambda implements ed.n_2 {
    public final y0.m_2 modifier;
    public final Asset item;
    public final Image.Type imageType;
    public final Container.ItemType itemType;
    public final int index;
    public final ed.k_2 onClick;
    public final int changed;
    public final int defaults;

    public ItemLambda(y0.m_2 modifier, Asset item, Image.Type imageType, Container.ItemType itemType, int index,
            ed.k_2 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.item = item;
        this.imageType = imageType;
        this.itemType = itemType;
        this.index = index;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        int i2 = this.defaults;
        m0.k_2 composer = (m0.k_2) obj;
        ((Integer) obj2).intValue();
        y0.m_2 modifier = this.modifier;
        uc.f_2.a1(modifier, "$modifier");
        Asset asset = this.item;
        uc.f_2.a1(asset, "$item");
        Image.Type type = this.imageType;
        uc.f_2.a1(type, "$imageType");
        Container.ItemType itemType = this.itemType;
        uc.f_2.a1(itemType, "$itemType");
        ed.k_2 onClick = this.onClick;
        uc.f_2.a1(onClick, "$onClick");
        ContainerComposables.ItemByType(modifier, asset, type, itemType, i, onClick, composer,
                fa.c_2.p1(changed | 1), i2);
        return qc.y_2.a;
    }
}
