package app.navigation2;

import app.cast2.TrackSelectorView;

import app.i18n.ResourceStrings;

import ld.g0_2;

import qc.y_2;

import rc.v_2;

import tv.accedo.elevate.domain.model.cms.Container;

/**
 * Each kind returns a different value; kinds not listed, including 11 to 16, return the unit
 * value.
 */
public final class ContainerItemTypeSupplier implements ed.a {
    public final int kind;

    public ContainerItemTypeSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        y_2 unit = y_2.a;
        switch (kind) {
            case 1:
                // The field value is unused; reading it can only cause ResourceStrings to be
                // initialized before v_2.a is returned.
                tf.i_2 placeholderPattern = ResourceStrings.placeholderPattern;
                return v_2.a;
            // Kinds 2 to 9 each return the serializer of one ItemType or Orientation case.
            case 2:
                return Container.ItemType.Category.createSerializer();
            case 3:
                return Container.ItemType.ContinueWatching.createSerializer();
            case 4:
                return Container.ItemType.MyList.createSerializer();
            case 5:
                return Container.ItemType.Portrait.createSerializer();
            case 6:
                return Container.ItemType.Top10.createSerializer();
            case 7:
                return Container.ItemType.Wide.createSerializer();
            case 8:
                return Container.Orientation.Horizontal.createSerializer();
            case 9:
                return Container.Orientation.Vertical.createSerializer();
            case 10:
                return g0_2.e3(Boolean.FALSE);
            case 17:
                int initialState = TrackSelectorView.INITIAL_STATE;
                return unit;
            default:
                return unit;
        }
    }
}
