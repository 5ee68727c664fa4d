/*
 * Holds a content function with two shapes, chosen by which constructor built it. Mode 0 holds a
 * profile list and a create-profile callback and forwards everything to uc.f_2.a0. Mode 1 holds an
 * Asset and an Image.Type and forwards to AssetComposables.AssetBackdrop. Both shapes share the
 * Object fields content and imageTypeOrAction, so invoke casts them back according to mode. The
 * composer arrives as the first argument. Each call gets changedFlags with its lowest bit set,
 * passed through fa.c_2.p1, while changedFlags2 passes through unchanged.
 */
package app.home;

import java.util.List;

import tv.accedo.elevate.domain.model.Asset;
import tv.accedo.elevate.domain.model.Image;

import app.asset.AssetComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AvatarImageContent implements Function2 {
    /**
     * Set only by the constructors, to 0 or 1, so the casts in invoke match what was stored.
     */
    public final int mode;
    public final y0.m_2 modifier;
    /**
     * Holds a List in mode 0 and an Asset in mode 1.
     */
    public final Object content;
    public final boolean isSelected;
    public final Function1 onProfileSelected;
    public final Function1 onEditProfileClicked;
    /**
     * Holds the Function0 create-profile callback in mode 0 and an Image.Type in mode 1.
     */
    public final Object imageTypeOrAction;
    public final Function1 resolveAvatarImageItem;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * Mode 0 constructor; onCreateProfileClicked is kept in imageTypeOrAction and is read back by
     * casting to Function0.
     */
    public AvatarImageContent(y0.m_2 modifier, List content, boolean isSelected, Function1 onProfileSelected, Function1 onEditProfileClicked, Function0 onCreateProfileClicked, Function1 resolveAvatarImageItem, int changedFlags, int changedFlags2) {
        this.mode = 0;
        this.modifier = modifier;
        this.content = content;
        this.isSelected = isSelected;
        this.onProfileSelected = onProfileSelected;
        this.onEditProfileClicked = onEditProfileClicked;
        this.imageTypeOrAction = onCreateProfileClicked;
        this.resolveAvatarImageItem = resolveAvatarImageItem;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Mode 1 constructor; its parameter order differs from mode 0, with the image type before
     * isSelected.
     */
    public AvatarImageContent(y0.m_2 modifier, Asset content, Image.Type imageTypeOrAction, boolean isSelected, Function1 onProfileSelected, Function1 onEditProfileClicked, Function1 resolveAvatarImageItem, int changedFlags, int changedFlags2) {
        this.mode = 1;
        this.modifier = modifier;
        this.content = content;
        this.imageTypeOrAction = imageTypeOrAction;
        this.isSelected = isSelected;
        this.onProfileSelected = onProfileSelected;
        this.onEditProfileClicked = onEditProfileClicked;
        this.resolveAvatarImageItem = resolveAvatarImageItem;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        int changedFlags = this.changedFlags;
        Object imageTypeOrAction = this.imageTypeOrAction;
        Object content = this.content;
        // Mode 0 renders the profile list, mode 1 an asset image.
        switch (mode) {
            case 0:
                {
                    y0.m_2 modifier = this.modifier;
                    List profiles = (List) content;
                    boolean isSelected = this.isSelected;
                    // The cast holds because only the mode 0 constructor stores a Function0 here.
                    Function0 onCreateProfileClicked = (Function0) imageTypeOrAction;
                    int changedFlags2 = this.changedFlags2;
                    m0.k_2 composer = (m0.k_2) composerParam;
                    ((Integer) changedParam).intValue();
                    uc.f_2.a1(profiles, "$profiles");
                    Function1 onProfileSelected = this.onProfileSelected;
                    uc.f_2.a1(onProfileSelected, "$onProfileSelected");
                    Function1 onEditProfileClicked = this.onEditProfileClicked;
                    uc.f_2.a1(onEditProfileClicked, "$onEditProfileClicked");
                    uc.f_2.a1(onCreateProfileClicked, "$onCreateProfileClicked");
                    Function1 resolveAvatarImageItem = this.resolveAvatarImageItem;
                    uc.f_2.a1(resolveAvatarImageItem, "$resolveAvatarImageItem");
                    // Argument order must match uc.f_2.a0: modifier, list, flag, two callbacks,
                    // the create callback, resolver, composer, then both flag ints; for example, a
                    // stored changedFlags of 6 goes in as 6 | 1 = 7.
                    uc.f_2.a0(modifier, profiles, isSelected, onProfileSelected, onEditProfileClicked, onCreateProfileClicked, resolveAvatarImageItem, composer, fa.c_2.p1(changedFlags | 1), changedFlags2);
                    return unit;
                }
            default:
                {
                    y0.m_2 modifier = this.modifier;
                    Asset asset = (Asset) content;
                    // These casts hold because only the mode 1 constructor stores an Asset and an
                    // Image.Type.
                    Image.Type imageType = (Image.Type) imageTypeOrAction;
                    boolean isSelected = this.isSelected;
                    Function1 onProfileSelected = this.onProfileSelected;
                    Function1 onEditProfileClicked = this.onEditProfileClicked;
                    Function1 resolveAvatarImageItem = this.resolveAvatarImageItem;
                    int changedFlags2 = this.changedFlags2;
                    m0.k_2 composer = (m0.k_2) composerParam;
                    ((Integer) changedParam).intValue();
                    // Only the asset and the image type pass through uc.f_2.a1 in this branch, and
                    // the callbacks are forwarded as they are.
                    uc.f_2.a1(asset, "$asset");
                    uc.f_2.a1(imageType, "$imageType");
                    // Same flag handling as mode 0; changedFlags2 is passed unchanged as the last
                    // argument.
                    AssetComposables.AssetBackdrop(modifier, asset, imageType, isSelected, onProfileSelected, onEditProfileClicked, resolveAvatarImageItem, composer, fa.c_2.p1(changedFlags | 1), changedFlags2);
                    return unit;
                }
        }
    }
}
