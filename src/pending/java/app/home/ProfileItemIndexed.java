/*
 * Computes a per-item value for an indexed profile list: a b0.c_2 wrapping ea.a.m(2) for one index
 * and ea.a.m(1) for the rest. Every item gets 1 in edit mode or when the profile count divides
 * evenly by columnCount.
 */
package app.home;

import java.util.List;

import tv.accedo.elevate.domain.model.account.Profile;

import kotlin.jvm.functions.Function3;

public final class ProfileItemIndexed implements Function3 {
    public final boolean isEditMode;
    public final List profiles;
    public final int columnCount;

    public ProfileItemIndexed(int columnCount, List profiles, boolean isEditMode) {
        this.isEditMode = isEditMode;
        this.profiles = profiles;
        this.columnCount = columnCount;
    }

    @Override
    public final Object invoke(Object scope, Object indexValue, Object profileValue) {
        b0.r_2 itemsScope = (b0.r_2) scope;
        int index = (Integer) indexValue;
        Profile profile = (Profile) profileValue;
        List profiles = this.profiles;
        uc.f_2.a1(profiles, "$profiles");
        uc.f_2.a1(itemsScope, "$this$itemsIndexed");
        uc.f_2.a1(profile, "<anonymous parameter 1>");
        // Outside edit mode the last item spans two cells when the last row is not full.
        long span = !isEditMode && profiles.size() % columnCount != 0 ? ea.a.m(ea.a.A0(profiles) == index ? 2 : 1) : ea.a.m(1);
        return new b0.c_2(span);
    }
}
