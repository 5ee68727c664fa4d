/*
 * No-argument function whose kind picks what it returns: an empty map, a serializer for one
 * container item type or orientation, or a new Compose boolean state. Kinds 2 to 7 map to item
 * types and 8 and 9 to orientations. Kind 17 and any unlisted kind return Unit.
 */
package app.navigation2;

import app.cast2.TrackSelectorView;

import app.i18n.ResourceStrings;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;

import kotlin.collections.MapsKt;

import tv.accedo.elevate.domain.model.cms.Container;

public final class ContainerItemTypeSupplier implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;

    public ContainerItemTypeSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 1:
                kotlin.text.Regex placeholderPattern = ResourceStrings.placeholderPattern;
                return MapsKt.emptyMap();
            case 2:
                return Container.ItemType.Category.INSTANCE.serializer();
            case 3:
                return Container.ItemType.ContinueWatching.INSTANCE.serializer();
            case 4:
                return Container.ItemType.MyList.INSTANCE.serializer();
            case 5:
                return Container.ItemType.Portrait.INSTANCE.serializer();
            case 6:
                return Container.ItemType.Top10.INSTANCE.serializer();
            case 7:
                return Container.ItemType.Wide.INSTANCE.serializer();
            case 8:
                return Container.Orientation.Horizontal.INSTANCE.serializer();
            case 9:
                return Container.Orientation.Vertical.INSTANCE.serializer();
            case 10:
                // Each call creates a new state starting at false with structural equality, so
                // callers never share a flag.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 17:
                int initialState = TrackSelectorView.INITIAL_STATE;
                return unit;
            // Covers every kind not listed above, returning Unit just like kind 17.
            default:
                return unit;
        }
    }
}
