/*
 * Captures the arguments of one of five composable calls and replays them when invoked with a
 * composer and a changed-flags value. Each instance stores a variant number plus three untyped
 * slots, first, second and third, whose meaning depends on the variant: 0 is the tabs section, 1
 * the sub-menu, 2 the track list, 3 the channel picker dialog, and any other value the ranked
 * asset card. invoke casts the slots back, null-checks the required ones and forwards them with
 * the stored modifier, index, flags and defaults. The typed constructors fix the slot order for
 * variants 0, 2 and 4, while the general constructor takes the variant as an argument.
 */
package app.detail;

import java.util.List;

import app.asset.AssetComposables;
import app.support.ScrollStateHolder;
import app.utils.Helpers;

import compose.ComposeUtilsKt;

import core.FunctionBase;
import core.UnitResult;

import functions.ActionCallback;
import functions.AssetClickHandler;
import functions.BiCallback;

import pager.PagerStateHolder;

import cyneren.ui.ChannelPicker;

import runtime.ComposerContext;

import tv.accedo.elevate.domain.model.Asset;
import tv.accedo.elevate.domain.model.Image;
import tv.accedo.elevate.domain.model.MediaAsset;

import ui.UiModifier;

import util.Common;

/* Composable lambda shared by several detail screens; the variant picks which composable is invoked. */
public final class DetailContentLambda implements BiCallback {
    /**
     * Chooses the branch in invoke; every value outside 0 to 3 falls to the ranked asset card
     * branch.
     */
    public final int variant;
    public final UiModifier modifier;
    public final int index;
    /**
     * The three slots hold different types per variant, so a slot filled with the wrong type fails
     * with ClassCastException at invoke, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * invoke passes changed | 1, so the lowest bit is always set; for example, 6 becomes 7.
     */
    public final int changed;
    public final int defaults;

    /**
     * Takes a List for first, as variants 1 and 3 expect; the variant argument alone decides how
     * invoke reads the slots.
     */
    public DetailContentLambda(UiModifier modifier, int index, List first, FunctionBase second, Object third, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composable, Object changedRaw) {
        UnitResult unit = UnitResult.INSTANCE;
        int variant = this.variant;
        int changed = this.changed;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Each branch unboxes changedRaw, so it must be a non-null Integer, yet its value is
        // unused; the stored changed field is what gets forwarded.
        switch (variant) {
            case 0:
                {
                    UiModifier modifier = this.modifier;
                    // Variant 0 slots: first is the pager state, second the media asset, third the
                    // TabsConfiguration.
                    PagerStateHolder pagerState = (PagerStateHolder) first;
                    MediaAsset mediaAsset = (MediaAsset) second;
                    int index = this.index;
                    TabsConfiguration tabsConfiguration = (TabsConfiguration) third;
                    int defaults = this.defaults;
                    ComposerContext composer = (ComposerContext) composable;
                    ((Integer) changedRaw).intValue();
                    // Throws if any required slot is null, before the composable is called;
                    // modifier is not checked in any branch.
                    Common.checkParameter(pagerState, "$pagerState");
                    Common.checkParameter(mediaAsset, "$mediaAsset");
                    Common.checkParameter(tabsConfiguration, "$tabsConfiguration");
                    Helpers.TabsSection(modifier, pagerState, mediaAsset, index, tabsConfiguration, composer, ComposeUtilsKt.updateChangedFlags(changed | 1), defaults);
                    break;
                }
            case 1:
                {
                    UiModifier modifier2 = this.modifier;
                    int index = this.index;
                    // Variant 1 slots: first is the sub-menu items, second the click handler,
                    // third the scroll state.
                    List subMenuItems = (List) first;
                    AssetClickHandler onClick = (AssetClickHandler) second;
                    ScrollStateHolder subMenuScrollState = (ScrollStateHolder) third;
                    int defaults = this.defaults;
                    ComposerContext composer2 = (ComposerContext) composable;
                    ((Integer) changedRaw).intValue();
                    Common.checkParameter(subMenuItems, "$subMenuItems");
                    Common.checkParameter(onClick, "$onClick");
                    Common.checkParameter(subMenuScrollState, "$subMenuScrollState");
                    Common.SubMenu(modifier2, index, subMenuItems, onClick, subMenuScrollState, composer2, ComposeUtilsKt.updateChangedFlags(changed | 1), defaults);
                    break;
                }
            case 2:
                {
                    UiModifier modifier3 = this.modifier;
                    // Variant 2 slots: first is the title, second the track list, third the click
                    // handler; index is passed after the title here.
                    String str = (String) first;
                    int index = this.index;
                    List tracks = (List) second;
                    AssetClickHandler onClick = (AssetClickHandler) third;
                    int defaults = this.defaults;
                    ComposerContext composer3 = (ComposerContext) composable;
                    ((Integer) changedRaw).intValue();
                    Common.checkParameter(str, "$title");
                    Common.checkParameter(tracks, "$tracks");
                    Common.checkParameter(onClick, "$onClick");
                    Common.TrackList(modifier3, str, index, tracks, onClick, composer3, ComposeUtilsKt.updateChangedFlags(changed | 1), defaults);
                    break;
                }
            case 3:
                {
                    UiModifier modifier4 = this.modifier;
                    int index = this.index;
                    // Variant 3 slots: first is the channels, second the dismiss callback, third
                    // the channel selection handler.
                    List channels = (List) first;
                    ActionCallback onDismiss = (ActionCallback) second;
                    AssetClickHandler onSelectedChannel = (AssetClickHandler) third;
                    int defaults = this.defaults;
                    ComposerContext composer4 = (ComposerContext) composable;
                    ((Integer) changedRaw).intValue();
                    Common.checkParameter(channels, "$channels");
                    Common.checkParameter(onDismiss, "$onDismiss");
                    Common.checkParameter(onSelectedChannel, "$onSelectedChannel");
                    ChannelPicker.channelPickerDialog(modifier4, index, channels, onDismiss, onSelectedChannel, composer4, ComposeUtilsKt.updateChangedFlags(changed | 1), defaults);
                    break;
                }
            default:
                {
                    UiModifier modifier5 = this.modifier;
                    // Default slots: first is the asset, second the image type, third the click
                    // handler, as set by the variant 4 constructor.
                    Asset asset = (Asset) first;
                    Image.Type imageType = (Image.Type) second;
                    AssetClickHandler onClick = (AssetClickHandler) third;
                    int index = this.index;
                    int defaults = this.defaults;
                    ComposerContext composer5 = (ComposerContext) composable;
                    ((Integer) changedRaw).intValue();
                    Common.checkParameter(asset, "$asset");
                    Common.checkParameter(imageType, "$imageType");
                    Common.checkParameter(onClick, "$onClick");
                    // RankedAssetCard takes its arguments in a different order: index, flags,
                    // defaults and composer come first, then modifier, handler, asset and image
                    // type.
                    AssetComposables.RankedAssetCard(index, ComposeUtilsKt.updateChangedFlags(changed | 1), defaults, composer5, modifier5, onClick, asset, imageType);
                    break;
                }
        }
        // Every branch returns the same unit result, so callers get no signal of which composable
        // ran.
        return unit;
    }

    /**
     * Fixes variant 0 and places pagerState, mediaAsset and tabsConfiguration into the first,
     * second and third slots.
     */
    public DetailContentLambda(UiModifier modifier, PagerStateHolder pagerState, MediaAsset mediaAsset, int index, TabsConfiguration tabsConfiguration, int changed, int defaults) {
        variant = 0;
        this.modifier = modifier;
        this.first = pagerState;
        this.second = mediaAsset;
        this.index = index;
        this.third = tabsConfiguration;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes variant 2 with title, tracks and onClick in slot order.
     */
    public DetailContentLambda(UiModifier modifier, String title, int index, List tracks, AssetClickHandler onClick, int changed, int defaults) {
        variant = 2;
        this.modifier = modifier;
        this.first = title;
        this.index = index;
        this.second = tracks;
        this.third = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes variant 4, which invoke handles in its default branch.
     */
    public DetailContentLambda(UiModifier modifier, Asset asset, Image.Type imageType, AssetClickHandler onClick, int index, int changed, int defaults) {
        variant = 4;
        this.modifier = modifier;
        this.first = asset;
        this.second = imageType;
        this.third = onClick;
        this.index = index;
        this.changed = changed;
        this.defaults = defaults;
    }
}
