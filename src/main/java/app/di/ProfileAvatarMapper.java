/*
 * One-argument Kotlin function bound to an activity. Id 0 selects the given profile in the view
 * model, and any other id turns an avatar id into its image file URL.
 */
package app.di;

import java.util.List;

import tv.accedo.elevate.app.ElevateActivity;
import tv.accedo.elevate.domain.model.account.Profile;
import tv.accedo.elevate.domain.model.cms.AvatarImageItemKt;

public final class ProfileAvatarMapper implements kotlin.jvm.functions.Function1 {
    public final int id;
    public final ElevateActivity activity;

    public ProfileAvatarMapper(ElevateActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int mapperId = this.id;
        ElevateActivity elevateActivity = this.activity;
        switch (mapperId) {
            case 0:
                Profile profile = (Profile) obj;
                // A null argument throws here before the view model is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profile, "it");
                elevateActivity.getViewModel().selectProfile(profile);
                // Returns Unit because this branch has no value to give back.
                return kotlin.Unit.INSTANCE;
            default:
                String str2 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "it");
                List list = elevateActivity.getViewModel().avatarImageList;
                // The list is filled only by the configuration branch of AppStateCollector. Before
                // that has run, this throws UninitializedPropertyAccessException instead of
                // returning a URL.
                if (list == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("avatarImageList");
                    throw null;
                }
                return AvatarImageItemKt.getForId(list, str2).getFileUrl();
        }
    }
}
