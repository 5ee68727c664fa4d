/*
 * Holds a modifier and one string and, when invoked, hands them to one of five text-based
 * composables picked by variant: 0 custom message, 1 episode duration badge, 2 avatar, 3 no search
 * results, anything else time label. Every branch casts p0 to the composer, unboxes p1 without
 * using it and returns the unit result.
 */
package app.detail;

import app.asset.AssetComposables;

import components.ComposeState;

import compose.ComposeUtilsKt;

import core.UnitResult;

import functions.BiCallback;

import runtime.ComposerContext;

import search.SearchComposables;

import ui.UiModifier;

import util.Common;

public final class MessageLambda implements BiCallback {
    public final int variant;
    public final UiModifier modifier;
    /**
     * The same string serves every variant; only the name in the null-check message changes with
     * it.
     */
    public final String text;
    public final int changed;
    public final int defaults;

    /**
     * The variant is the last argument and is not range-checked; any value above 3, or below 0,
     * selects the time label.
     */
    public MessageLambda(UiModifier modifier, String text, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.text = text;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        UnitResult unit = UnitResult.INSTANCE;
        int variant = this.variant;
        int defaults = this.defaults;
        UiModifier modifier = this.modifier;
        int changed = this.changed;
        String str = this.text;
        switch (variant) {
            case 0:
                {
                    ComposerContext composer = (ComposerContext) p0;
                    ((Integer) p1).intValue();
                    // A null text throws here before anything is composed.
                    Common.checkParameter(str, "$customMessageString");
                    // Each branch forwards changed | 1, so flags of 2 become 3, with defaults as
                    // stored.
                    ComposeState.CustomMessage(modifier, str, composer, ComposeUtilsKt.updateChangedFlags(changed | 1), defaults);
                    break;
                }
            case 1:
                {
                    ComposerContext composer2 = (ComposerContext) p0;
                    ((Integer) p1).intValue();
                    Common.checkParameter(str, "$episodeDuration");
                    // MediaCardComponents has no import, so it resolves inside the app.detail
                    // package.
                    MediaCardComponents.EpisodeDurationBadge(modifier, str, composer2, ComposeUtilsKt.updateChangedFlags(changed | 1), defaults);
                    break;
                }
            case 2:
                {
                    ComposerContext composer3 = (ComposerContext) p0;
                    ((Integer) p1).intValue();
                    Common.checkParameter(str, "$avatarSource");
                    ComposeState.Avatar(modifier, str, composer3, ComposeUtilsKt.updateChangedFlags(changed | 1), defaults);
                    break;
                }
            case 3:
                {
                    ComposerContext composer4 = (ComposerContext) p0;
                    ((Integer) p1).intValue();
                    Common.checkParameter(str, "$query");
                    SearchComposables.showNoResults(modifier, str, composer4, ComposeUtilsKt.updateChangedFlags(changed | 1), defaults);
                    break;
                }
            // The default case covers every variant not matched above, including negative values.
            default:
                {
                    ComposerContext composer5 = (ComposerContext) p0;
                    ((Integer) p1).intValue();
                    Common.checkParameter(str, "$time");
                    AssetComposables.TimeLabel(modifier, str, composer5, ComposeUtilsKt.updateChangedFlags(changed | 1), defaults);
                    break;
                }
        }
        return unit;
    }
}
