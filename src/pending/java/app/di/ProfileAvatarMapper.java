package app.di;

import java.util.List;

import tv.accedo.elevate.app.ElevateActivity;
import tv.accedo.elevate.domain.model.account.Profile;
import tv.accedo.elevate.domain.model.cms.AvatarImageItemKt;

/**
 * id 0 selects the given profile and returns Unit. Any other id maps an avatar id to its file URL.
 */
public final class ProfileAvatarMapper implements ed.k_2 {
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
                uc.f_2.a1(profile, "it");
                elevateActivity.getViewModel().selectProfile(profile);
                return qc.y_2.a;
            default:
                String str2 = (String) obj;
                uc.f_2.a1(str2, "it");
                List list = elevateActivity.getViewModel().avatarImageList;
                // A null list always ends in an exception. The list is assigned when
                // AppStateCollector receives the configuration.
                if (list == null) {
                    uc.f_2.C2("avatarImageList");
                    throw null;
                }
                return AvatarImageItemKt.getForId(list, str2).getFileUrl();
        }
    }
}
