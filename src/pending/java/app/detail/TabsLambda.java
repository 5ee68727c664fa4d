/*
 * Captures the arguments for ComposeState.TabsRow (the tab configuration, selected index, colors,
 * a fraction and three content callbacks) and replays that call when invoked with a composer and a
 * changed-flags value, returning the unit result.
 */
package app.detail;

import components.ComposeState;

import compose.ComposeUtilsKt;

import core.UnitResult;

import functions.BiCallback;
import functions.TriCallback;

import runtime.ComposerContext;

import ui.UiModifier;

import util.Common;

public final class TabsLambda implements BiCallback {
    public final TabsConfiguration tabsConfiguration;
    public final int selectedIndex;
    public final UiModifier modifier;
    /**
     * Colors are kept as raw long values and forwarded unchanged.
     */
    public final long containerColor;
    public final long contentColor;
    public final float fraction;
    /**
     * indicator and divider are forwarded as stored with no null check, unlike tabsConfiguration
     * and tabs.
     */
    public final TriCallback indicator;
    public final BiCallback divider;
    public final BiCallback tabs;
    public final int changed;
    public final int defaults;

    public TabsLambda(TabsConfiguration tabsConfiguration, int selectedIndex, UiModifier modifier, long containerColor, long contentColor, float fraction, TriCallback indicator, BiCallback divider, BiCallback tabs, int changed, int defaults) {
        this.tabsConfiguration = tabsConfiguration;
        this.selectedIndex = selectedIndex;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.fraction = fraction;
        this.indicator = indicator;
        this.divider = divider;
        this.tabs = tabs;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composable, Object changedInt) {
        int selectedIndex = this.selectedIndex;
        UiModifier modifier = this.modifier;
        long containerColor = this.containerColor;
        long contentColor = this.contentColor;
        float fraction = this.fraction;
        TriCallback indicator = this.indicator;
        BiCallback divider = this.divider;
        int defaults = this.defaults;
        // Casting composable and unboxing changedInt throw on a wrong type or null; the unboxed
        // value is not used.
        ComposerContext composer = (ComposerContext) composable;
        ((Integer) changedInt).intValue();
        TabsConfiguration tabsConfiguration = this.tabsConfiguration;
        // Checked in the order tabsConfiguration then tabs, so a null configuration is reported
        // first.
        Common.checkParameter(tabsConfiguration, "$tabsConfiguration");
        BiCallback tabsContent = this.tabs;
        Common.checkParameter(tabsContent, "$tabs");
        // Reads the changed field directly and sets its lowest bit, so 10 becomes 11, while
        // defaults passes as is.
        ComposeState.TabsRow(tabsConfiguration, selectedIndex, modifier, containerColor, contentColor, fraction, indicator, divider, tabsContent, composer, ComposeUtilsKt.updateChangedFlags(changed | 1), defaults);
        return UnitResult.INSTANCE;
    }
}
