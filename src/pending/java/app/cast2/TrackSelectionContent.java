/*
 * Function object that captures arguments and renders the track selection screen. The constructor
 * stores the modifier, the selected indices, the audio and subtitle lists, three callbacks and two
 * flag ints. invoke takes a composer and an int, passes everything on to TrackSelectionScreen and
 * returns Unit. Each call renders again with the same captured arguments.
 */
package app.cast2;

import java.util.List;

import callback.ActionCallback;
import callback.AssetClickHandler;
import callback.SuspendFunction2;

import common.Intrinsics;

import flags.ComposeUtilsKt;

import functions.Unit;

import runtime.Composer;

import uicore.Modifier;

public final class TrackSelectionContent implements SuspendFunction2 {
    public final int $$changed;
    public final int $$default;
    public final List $audios;
    public final ActionCallback $onClickClose;
    public final AssetClickHandler $onClickAudio;
    public final AssetClickHandler $onClickSubtitle;
    public final int $selectedAudioIndex;
    public final int $selectedSubtitleIndex;
    public final List $subtitles;
    public final Modifier $modifier;

    /**
     * The parameter order differs from the field order: the first handler becomes onClickSubtitle
     * and the second becomes onClickAudio. Callers must therefore pass the subtitle handler before
     * the audio handler.
     */
    public TrackSelectionContent(Modifier modifier, int i, int i2, List list, List list2, ActionCallback actionCallback, AssetClickHandler assetClickHandler, AssetClickHandler assetClickHandler2, int i3, int i4) {
        this.$modifier = modifier;
        this.$selectedAudioIndex = i;
        this.$selectedSubtitleIndex = i2;
        this.$audios = list;
        this.$subtitles = list2;
        this.$onClickClose = actionCallback;
        this.$onClickSubtitle = assetClickHandler;
        this.$onClickAudio = assetClickHandler2;
        this.$$changed = i3;
        this.$$default = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier modifier = this.$modifier;
        int selectedAudioIndex = this.$selectedAudioIndex;
        int selectedSubtitleIndex = this.$selectedSubtitleIndex;
        int i2 = this.$$default;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        List audios = this.$audios;
        // The lists and callbacks are checked for null on every call; the modifier and indices are
        // passed on without checks.
        Intrinsics.checkNotNullParameter(audios, "$audios");
        List subtitles = this.$subtitles;
        Intrinsics.checkNotNullParameter(subtitles, "$subtitles");
        ActionCallback onClickClose = this.$onClickClose;
        Intrinsics.checkNotNullParameter(onClickClose, "$onClickClose");
        AssetClickHandler onClickSubtitle = this.$onClickSubtitle;
        Intrinsics.checkNotNullParameter(onClickSubtitle, "$onClickSubtitle");
        AssetClickHandler onClickAudio = this.$onClickAudio;
        Intrinsics.checkNotNullParameter(onClickAudio, "$onClickAudio");
        // The low bit is set on the stored changed flags before they go through
        // updateChangedFlags; the default mask is passed as captured.
        Intrinsics.TrackSelectionScreen(modifier, selectedAudioIndex, selectedSubtitleIndex, audios, subtitles, onClickClose, onClickSubtitle, onClickAudio, composer, ComposeUtilsKt.updateChangedFlags(this.$$changed | 1), i2);
        return Unit.INSTANCE;
    }
}
