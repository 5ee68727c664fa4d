/*
 * Supplies the body run against a grid scope, built from the captured profiles and callbacks. It
 * creates a per-index function (ProfileItemIndexed), two helper objects, and a content function
 * (ProfileAvatarContent wrapped in u0.c_2). It then passes all of these, with the profile count,
 * to b0.j_2.p. isEditMode and columnCount reach only ProfileItemIndexed, while showCreate, the
 * callbacks, changedFlags and the resolver reach only ProfileAvatarContent.
 */
package app.home;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProfileGridContent implements Function1 {
    public final List profiles;
    public final boolean isEditMode;
    public final int columnCount;
    public final boolean showCreate;
    public final Function1 onProfileSelectedCallback;
    public final Function1 onEditProfileClicked;
    public final Function0 onCreateProfileClicked;
    public final int changedFlags;
    public final Function1 resolveAvatarImageItem;

    public ProfileGridContent(List profiles, boolean isEditMode, int columnCount, boolean showCreate, Function1 onProfileSelectedCallback, Function1 onEditProfileClicked, Function0 onCreateProfileClicked, int changedFlags, Function1 resolveAvatarImageItem) {
        this.profiles = profiles;
        this.isEditMode = isEditMode;
        this.columnCount = columnCount;
        this.showCreate = showCreate;
        this.onProfileSelectedCallback = onProfileSelectedCallback;
        this.onEditProfileClicked = onEditProfileClicked;
        this.onCreateProfileClicked = onCreateProfileClicked;
        this.changedFlags = changedFlags;
        this.resolveAvatarImageItem = resolveAvatarImageItem;
    }

    @Override
    public final Object invoke(Object scope) {
        boolean showCreate = this.showCreate;
        int changedFlags = this.changedFlags;
        // The scope must be a b0.c0_2 here and a b0.j_2 at the p call below, or a
        // ClassCastException is thrown.
        b0.c0_2 gridScope = (b0.c0_2) scope;
        List profiles = this.profiles;
        uc.f_2.a1(profiles, "$profiles");
        Function1 onProfileSelectedCallback = this.onProfileSelectedCallback;
        uc.f_2.a1(onProfileSelectedCallback, "$onProfileSelected");
        Function1 onEditProfileClicked = this.onEditProfileClicked;
        uc.f_2.a1(onEditProfileClicked, "$onEditProfileClicked");
        Function0 onCreateProfileClicked = this.onCreateProfileClicked;
        uc.f_2.a1(onCreateProfileClicked, "$onCreateProfileClicked");
        Function1 resolveAvatarImageItem = this.resolveAvatarImageItem;
        uc.f_2.a1(resolveAvatarImageItem, "$resolveAvatarImageItem");
        uc.f_2.a1(gridScope, "$this$LazyVerticalGrid");
        ProfileItemIndexed profileItemIndexed = new ProfileItemIndexed(columnCount, profiles, isEditMode);
        // Taken from profiles itself, so an empty list passes 0.
        int size = profiles.size();
        // The per-index function and profiles go into w.m0_2 with the constant 15, and t.v_2 gets
        // profiles with 9.
        w.m0_2 keyProvider = new w.m0_2(15, profileItemIndexed, profiles);
        t.v_2 itemListFunction = new t.v_2(profiles, 9);
        ProfileAvatarContent avatarContent = new ProfileAvatarContent(profiles, showCreate, onProfileSelectedCallback, onEditProfileClicked, onCreateProfileClicked, changedFlags, resolveAvatarImageItem);
        // Passes true here, whereas the static holders in this package pass false.
        u0.c_2 content = new u0.c_2(1229287273, avatarContent, true);
        ((b0.j_2) gridScope).p(size, null, keyProvider, itemListFunction, content);
        return Unit.INSTANCE;
    }
}
