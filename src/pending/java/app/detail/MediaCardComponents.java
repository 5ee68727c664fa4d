/*
 * Composable building blocks for a media card: a duration badge, an action button, the card itself
 * and a placeholder for it. MediaAssetCard draws the asset's thumbnail inside a box. For available
 * assets it adds EpisodeDurationBadge with the TopStart token, ControlButton with the Center token
 * and, for episodes with watched progress, a LinearProgress with the Bottom token. Each function
 * opens a restart group on the composer. On leaving, it gives any returned recompose scope a
 * lambda that holds its own arguments, so the runtime can run it again.
 */
package app.detail;

import app.asset.AssetComposables;

import box.BoxPolicies;
import box.ViewModelStateCollector;

import callback.ActionCallback;

import common.Intrinsics;

import composeutil.ComposeState;

import app.player.callbacks.ComposerHelpers;

import functions.CollectionsKt;

import graphics.ContentScale;

import helpers.ComposeHelpers;

import app.ui.profile.ComposableLambda;

import markers.EmptyMarker;

import measure.LayoutMeasurePolicy;

import node.NodeConstructor;
import node.NodeSetters;
import node.UiNode;

import placeholder.PlaceholderLambda;

import playerui.ControlButtonLambda;

import runtime.Applier;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocalMap;
import runtime.LayoutNodeScope;
import runtime.RecomposeScope;
import runtime.TypographyLocalKey;

import sentinels.ComposerConstants;

import shape.RoundedShapes;

import support.ClickHandlerLambda;

import app.theme.AppColors;
import app.theme.AppTextStyles;
import app.theme.ColorPalette;

import tokens.AppThemeTokens;

import tv.accedo.elevate.domain.extension.ExtensionsKt;
import tv.accedo.elevate.domain.model.AssetAvailability;
import tv.accedo.elevate.domain.model.Episode;
import tv.accedo.elevate.domain.model.Image;
import tv.accedo.elevate.domain.model.MediaAsset;
import tv.accedo.elevate.domain.model.SupplementaryAsset;

import app.ui.AppTextKt;
import app.ui.AppTypography;
import ui.ButtonDefaults;
import app.ui.ButtonStylesLocal;
import app.ui.PinScreenHost;

import uicore.Alignment;
import uicore.Arrangement;
import uicore.Modifier;

import util.HashCombiner;

public abstract class MediaCardComponents {
    /**
     * Shows episodeDuration as text inside a box whose modifier gets the palette's alternative
     * background colour and a RoundedShapes shape of 6. Bit 1 of i2 marks modifier as defaulted,
     * and bit 2 covers episodeDuration.
     */
    public static final void EpisodeDurationBadge(Modifier modifier, String episodeDuration, Composer composer, int i, int i2) {
        int i3;
        Intrinsics.checkNotNullParameter(episodeDuration, "episodeDuration");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-7838946);
        // When modifier is defaulted, its bits are set to a fixed 6 without asking the composer.
        // Otherwise the composer is asked only when the caller's bits in i & 14 are zero.
        int i4 = i2 & 1;
        if (i4 != 0) {
            i3 = i | 6;
        } else {
            i3 = i;
            if ((i & 14) == 0) {
                i3 |= composerImpl.changed(modifier) ? 4 : 2;
            }
        }
        // The same scheme applies to episodeDuration, using the next field of bits in i & 112.
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= composerImpl.changed(episodeDuration) ? 32 : 16;
        }
        // The body runs unless i3 & 91 equals 18 while the composer is skipping; in that case
        // skipToGroupEnd leaves the earlier output in place.
        if ((i3 & 91) != 18 || !composerImpl.getSkipping()) {
            Arrangement defaultModifier = Arrangement.INSTANCE;
            // The defaulted modifier is substituted only here, after change tracking has used the
            // caller's flags.
            if (i4 != 0) {
                modifier = defaultModifier;
            }
            Modifier modifierHeight = androidx.compose.foundation.layout.d_2.g(androidx.compose.foundation.layout.a.s(modifier, 5, 5, 0.0f, 0.0f, 12), 24);
            composerImpl.startReplaceableGroup(2078440337);
            // The palette read sits in its own replaceable group, which is closed immediately
            // after the consume.
            ColorPalette palette = (ColorPalette) composerImpl.consume(AppTextStyles.titleTextStyle);
            composerImpl.endGroup(false);
            Modifier modifierBackground = androidx.compose.foundation.a.e(modifierHeight, AppColors.toColor(palette.getAlternativeBackground()), RoundedShapes.rounded(6));
            // Box layout node holding the duration text
            LayoutMeasurePolicy measurePolicy = ComposerHelpers.rememberBoxPolicy(composerImpl, 733328855, AppThemeTokens.Center, false, composerImpl, -1323940314);
            int compositeKeyHash = composerImpl.compoundKeyHash;
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            UiNode.Companion.getClass();
            NodeConstructor constructor = NodeSetters.Constructor;
            ComposableLambda content = androidx.compose.ui.layout.a.i(modifierBackground);
            // The node can be emitted only through an Applier; otherwise invalidApplier is called
            // and the method ends by throwing.
            if (!(composerImpl.applier instanceof Applier)) {
                ComposeState.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            // When inserting, a new node is created from the constructor; on recomposition the
            // existing node is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeHelpers.updateNode(composerImpl, measurePolicy, NodeSetters.SetMeasurePolicy);
            ComposeHelpers.updateNode(composerImpl, localMap, NodeSetters.SetCompositionLocals);
            PinScreenHost pinScreenHost = NodeSetters.SetCompositeKeyHash;
            // The composite key hash is written only when inserting or when it differs from the
            // remembered value.
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                ComposerHelpers.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, pinScreenHost);
            }
            HashCombiner.invokeContent(0, content, new LayoutNodeScope(composerImpl), composerImpl, 2058660585);
            Modifier modifierPadding = androidx.compose.foundation.layout.a.q(defaultModifier, 8, 0.0f, 2);
            // (i3 >> 3) & 14 moves the duration's bits from the second field of i3 into the first,
            // because the text is Text's first argument. For example, 32 becomes 4.
            AppTextKt.Text(episodeDuration, modifierPadding, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((AppTypography) composerImpl.consume(ButtonStylesLocal.typography)).labelStyle, composerImpl, (i3 >> 3) & 14 | 48, 0, 65532);
            ComposerHelpers.endGroups(composerImpl, false, true, false, false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A non-null scope gets a lambda that carries the modifier, the duration and both flag
        // ints, so this composable can run again.
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new MessageLambda(modifier, episodeDuration, i, i2, 1);
        }
    }

    /**
     * Button whose colours come from the palette's alternative background and its colour on
     * background. actionCallback and the shared buttonContent are passed to Button along with
     * them.
     */
    public static final void ControlButton(Modifier modifier, ActionCallback actionCallback, Composer composer, int i, int i2) {
        int i3;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-658014926);
        int i4 = i2 & 1;
        if (i4 != 0) {
            i3 = i | 6;
        } else {
            i3 = i;
            if ((i & 14) == 0) {
                i3 |= composerImpl.changed(modifier) ? 4 : 2;
            }
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= composerImpl.changedInstance(actionCallback) ? 32 : 16;
        }
        if ((i3 & 91) != 18 || !composerImpl.getSkipping()) {
            if (i4 != 0) {
                modifier = Arrangement.INSTANCE;
            }
            Modifier modifierSize = androidx.compose.foundation.layout.d_2.i(modifier, 56);
            ViewModelStateCollector buttonDefaults = ButtonDefaults.shared;
            composerImpl.startReplaceableGroup(2078440337);
            // The palette is consumed twice, once for each colour, and each read sits in its own
            // replaceable group.
            TypographyLocalKey paletteLocal = AppTextStyles.titleTextStyle;
            ColorPalette palette = (ColorPalette) composerImpl.consume(paletteLocal);
            composerImpl.endGroup(false);
            long containerColor = AppColors.toColor(palette.getAlternativeBackground());
            composerImpl.startReplaceableGroup(2078440337);
            ColorPalette contentPalette = (ColorPalette) composerImpl.consume(paletteLocal);
            composerImpl.endGroup(false);
            // i3 << 9 & 57344 moves the callback's bits into the field of Button's fifth argument,
            // where actionCallback sits. For example, 32 becomes 16384.
            Intrinsics.Button(modifierSize, ButtonDefaults.buttonColors(containerColor, AppColors.toColor(contentPalette.getColorOnBackground()), 0L, 0L, composerImpl, 0, 12), null, null, actionCallback, DetailCaptionStyles.buttonContent, composerImpl, i3 << 9 & 57344 | 196992, 8);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The re-run lambda keeps the modifier and the callback together with the original
            // flag ints.
            recomposeScope.block = new ControlButtonLambda(modifier, actionCallback, i, i2, 2);
        }
    }

    /**
     * Unlike the other composables here, this one never checks getSkipping, so its body runs on
     * every recomposition. isAvailable and a remembered wrapper around actionCallback both go into
     * the outer modifier chain.
     */
    public static final void MediaAssetCard(Modifier modifier, MediaAsset mediaAsset, ActionCallback actionCallback, Composer composer, int i, int i2) {
        Intrinsics.checkNotNullParameter(mediaAsset, "mediaAsset");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-349063289);
        Arrangement defaultModifier = Arrangement.INSTANCE;
        if ((i2 & 1) != 0) {
            modifier = defaultModifier;
        }
        // Only episodes and supplementary assets are supported
        boolean isEpisode = mediaAsset instanceof Episode;
        if (!isEpisode && !(mediaAsset instanceof SupplementaryAsset)) {
            // Any other asset type fails with IllegalArgumentException before any node is emitted.
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        // 1.7777778f equals 16/9. MediaCardPlaceholder builds its modifier from the same calls and
        // arguments, so a change here needs the same change there.
        Modifier modifierClip = androidx.compose.ui.draw.a.b(androidx.compose.foundation.layout.a.f(androidx.compose.foundation.layout.d_2.l(modifier, 250), 1.7777778f), RoundedShapes.rounded(6));
        // Computed once per composition; the later check for the overlays reads availability again
        // instead of using this value.
        final boolean isAvailable = mediaAsset.getAvailability() == AssetAvailability.Available;
        composerImpl.startReplaceableGroup(1157296644);
        boolean changedCardClick = composerImpl.changed(actionCallback);
        Object cardClick = composerImpl.rememberedValue();
        EmptyMarker empty = ComposerConstants.EMPTY;
        // The card's wrapper is rebuilt only when actionCallback changes or nothing has been
        // remembered yet (the EMPTY marker), so recompositions keep the same instance.
        if (changedCardClick || cardClick == empty) {
            cardClick = new ClickHandlerLambda(actionCallback, 19);
            composerImpl.updateRememberedValue(cardClick);
        }
        composerImpl.endGroup(false);
        Modifier modifierClickable = androidx.compose.foundation.a.j(modifierClip, isAvailable, (ActionCallback) cardClick, 6);
        composerImpl.startReplaceableGroup(733328855);
        Alignment topStart = AppThemeTokens.TopStart;
        LayoutMeasurePolicy measurePolicy = BoxPolicies.rememberBoxMeasurePolicy(topStart, false, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int compositeKeyHash = composerImpl.compoundKeyHash;
        CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
        UiNode.Companion.getClass();
        NodeConstructor constructor = NodeSetters.Constructor;
        ComposableLambda content = androidx.compose.ui.layout.a.i(modifierClickable);
        if (!(composerImpl.applier instanceof Applier)) {
            ComposeState.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        ComposeHelpers.updateNode(composerImpl, measurePolicy, NodeSetters.SetMeasurePolicy);
        ComposeHelpers.updateNode(composerImpl, localMap, NodeSetters.SetCompositionLocals);
        PinScreenHost pinScreenHost = NodeSetters.SetCompositeKeyHash;
        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
            ComposerHelpers.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, pinScreenHost);
        }
        HashCombiner.invokeContent(0, content, new LayoutNodeScope(composerImpl), composerImpl, 2058660585);
        androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
        // The thumbnail is drawn for every asset, whether available or not; the overlays below are
        // added only for available assets.
        CollectionsKt.RemoteImage(ExtensionsKt.getImage(mediaAsset.getImages(), Image.Type.Thumbnail), null, androidx.compose.foundation.layout.d_2.c, null, null, null, null, null, null, null, null, null, 0.0f, null, 0, composerImpl, 440, 0, 32760);
        composerImpl.startReplaceableGroup(1292077147);
        if (mediaAsset.getAvailability() == AssetAvailability.Available) {
            composerImpl.startReplaceableGroup(443644946);
            // An empty duration string gets no badge, but the replaceable group around this check
            // is still opened and closed, so the group structure is the same either way.
            if (mediaAsset.getDurationString().length() > 0) {
                EpisodeDurationBadge(boxScope.a(defaultModifier, topStart), mediaAsset.getDurationString(), composerImpl, 0, 0);
            }
            composerImpl.endGroup(false);
            Modifier modifierCenter = boxScope.a(defaultModifier, AppThemeTokens.Center);
            composerImpl.startReplaceableGroup(1157296644);
            boolean changedPlayClick = composerImpl.changed(actionCallback);
            Object playClick = composerImpl.rememberedValue();
            if (changedPlayClick || playClick == empty) {
                // A second remembered wrapper, built with a different tag from the card's, is
                // passed to ControlButton; both wrap the same actionCallback.
                playClick = new ClickHandlerLambda(actionCallback, 20);
                composerImpl.updateRememberedValue(playClick);
            }
            composerImpl.endGroup(false);
            ControlButton(modifierCenter, (ActionCallback) playClick, composerImpl, 0, 0);
            // The progress bar appears only for episodes whose progress is above zero;
            // supplementary assets never get one.
            if (isEpisode && mediaAsset.getWatchedProgress() > 0.0f) {
                Modifier modifierProgress = boxScope.a(androidx.compose.foundation.layout.d_2.f(defaultModifier), AppThemeTokens.Bottom);
                float watchedProgress = mediaAsset.getWatchedProgress();
                composerImpl.startReplaceableGroup(2078440337);
                ColorPalette palette = (ColorPalette) composerImpl.consume(AppTextStyles.titleTextStyle);
                composerImpl.endGroup(false);
                // The track colour is the palette's tertiary accent at 0.1 alpha.
                ComposeState.LinearProgress(watchedProgress, modifierProgress, 0L, ContentScale.withAlpha(palette.getAccentTertiary(), 0.1f), 0.0f, null, composerImpl, 0, 52);
            }
        }
        ComposerHelpers.endGroups(composerImpl, false, false, true, false);
        composerImpl.endGroup(false);
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new MediaCardLambda(modifier, mediaAsset, actionCallback, i, i2, 0);
        }
    }

    /**
     * Draws AssetComposables.ToggleSwitch over a modifier built the same way as the card's, with
     * false as its second argument. It takes no parameters apart from the composer and the flags,
     * so it is skipped whenever i is 0 and the composer is skipping.
     */
    public static final void MediaCardPlaceholder(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(829489815);
        if (i != 0 || !composerImpl.getSkipping()) {
            AssetComposables.ToggleSwitch(androidx.compose.ui.draw.a.b(androidx.compose.foundation.layout.a.f(androidx.compose.foundation.layout.d_2.l(Arrangement.INSTANCE, 250), 1.7777778f), RoundedShapes.rounded(6)), false, null, composerImpl, 0, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The re-run lambda carries only the flag int.
            recomposeScope.block = new PlaceholderLambda(i, 3);
        }
    }
}
