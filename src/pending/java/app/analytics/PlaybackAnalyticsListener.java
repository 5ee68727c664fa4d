/*
 * Listens to player callbacks, most of which only hand their arguments to f_2.a1 and keep nothing.
 * A few callbacks record the latest values in public mutable fields: the audio and video format
 * values, the most recent load URI, a position and a running index offset. One callback reports
 * audio sink errors through ErrorReporter together with the shared PlayerAdapter. Another notifies
 * the adapter when event code 1007 is present and the adapter's settings are enabled. The
 * callbacks share no state with each other beyond these fields and the adapter, so they can arrive
 * in any order.
 */
package app.analytics;

import androidx.media3.common.Format;
import androidx.media3.common.Metadata;

import reporting.ErrorReporter;

import i5.n_2;
import i5.s_2;

import io.sentry.b3_2;

import java.io.IOException;
import java.util.List;

import logging.Logger;

import p4.c1_2;
import p4.d0_2;
import p4.g0_2;
import p4.h0_2;
import p4.j0_2;
import p4.l_2;
import p4.m0_2;
import p4.n0_2;
import p4.x0_2;
import p4.z0_2;

import uc.f_2;

import w4.g_2;

import app.events.b_2;
import app.events.c_2;

public final class PlaybackAnalyticsListener implements c_2 {
    /**
     * Adapter given at construction and never reassigned. It is the context passed to
     * ErrorReporter and the target of onAudioEnabled.
     */
    public final PlayerAdapter adapter;
    /**
     * Overwritten by each M call, so it holds only the most recent audio format's j value, or null
     * before the first call.
     */
    public String audioSampleMimeType;
    /**
     * Replaced on every g call, so only the latest load's URI string is kept.
     */
    public String loadUri;
    /**
     * Starts at -1 and is changed only by n0, which adds its int argument.
     */
    public int indexOffset;
    /**
     * Set from the fourth argument of m0. It stays 0 until m0 first runs.
     */
    public long lastPositionMs;
    /**
     * Video counterpart of audioSampleMimeType, written only by s.
     */
    public String videoSampleMimeType;

    public PlaybackAnalyticsListener(PlayerAdapter adapter) {
        // The adapter check runs before the assignment, so the field is only set after the
        // argument has passed through f_2.a1.
        f_2.a1(adapter, "adapter");
        this.adapter = adapter;
        // -1 is the starting value. Each later n0 call adds to it rather than replacing it.
        this.indexOffset = -1;
    }

    @Override
    public final void A(b_2 eventTime) {
        f_2.a1(eventTime, "eventTime");
    }

    @Override
    public final void B(b_2 eventTime) {
        f_2.a1(eventTime, "eventTime");
    }

    @Override
    public final void C(b_2 eventTime) {
        f_2.a1(eventTime, "eventTime");
    }

    @Override
    public final void D() {}

    @Override
    public final void E(b_2 eventTime, g_2 decoderCounters) {
        f_2.a1(eventTime, "eventTime");
        f_2.a1(decoderCounters, "decoderCounters");
    }

    @Override
    public final void F(b_2 eventTime, Object output) {
        f_2.a1(eventTime, "eventTime");
        f_2.a1(output, "output");
    }

    @Override
    public final void G(b_2 eventTime) {
        f_2.a1(eventTime, "eventTime");
    }

    @Override
    public final void H(b_2 eventTime) {
        f_2.a1(eventTime, "eventTime");
    }

    @Override
    public final void I(b_2 eventTime, Exception audioSinkError) {
        f_2.a1(eventTime, "eventTime");
        f_2.a1(audioSinkError, "audioSinkError");
        // getCause and getMessage may each return null. A null cause leaves causeName null, and
        // that null is passed on unchanged.
        Throwable cause = audioSinkError.getCause();
        String causeName = null;
        if (cause != null) {
            causeName = cause.getClass().getName();
        }
        // Reports the cause's class name (or null) and the error message with the adapter. The
        // fourth argument is always null here and the fifth always 12. For an error wrapping an
        // IllegalStateException, causeName is the fully qualified name
        // "java.lang.IllegalStateException".
        ErrorReporter.reportError(this.adapter, causeName, audioSinkError.getMessage(), null, 12);
    }

    @Override
    public final void J(b_2 eventTime, g0_2 error) {
        f_2.a1(eventTime, "eventTime");
        f_2.a1(error, "error");
    }

    @Override
    public final void K(b_2 eventTime) {
        f_2.a1(eventTime, "eventTime");
    }

    @Override
    public final void L(b_2 eventTime) {
        f_2.a1(eventTime, "eventTime");
    }

    @Override
    public final void M(b_2 eventTime, Format format) {
        f_2.a1(eventTime, "eventTime");
        f_2.a1(format, "format");

        // Only the latest format is kept. An earlier value is lost when a new audio format
        // arrives.
        this.audioSampleMimeType = format.j;
    }

    @Override
    public final void N(b_2 eventTime, List cues) {
        f_2.a1(eventTime, "eventTime");
        f_2.a1(cues, "cues");
    }

    @Override
    public final void O(b_2 eventTime) {
        f_2.a1(eventTime, "eventTime");
    }

    @Override
    public final void P(b_2 eventTime, String decoderName) {
        f_2.a1(eventTime, "eventTime");
        f_2.a1(decoderName, "decoderName");
    }

    @Override
    public final void Q(b_2 eventTime, s_2 mediaLoadData) {
        f_2.a1(eventTime, "eventTime");
        f_2.a1(mediaLoadData, "mediaLoadData");
    }

    @Override
    public final void R(b_2 eventTime, g_2 decoderCounters) {
        f_2.a1(eventTime, "eventTime");
        f_2.a1(decoderCounters, "decoderCounters");
    }

    @Override
    public final void S(b_2 eventTime) {
        f_2.a1(eventTime, "eventTime");
    }

    @Override
    public final void T(b_2 eventTime, n_2 loadEventInfo, s_2 mediaLoadData, IOException error) {
        f_2.a1(eventTime, "eventTime");
        f_2.a1(loadEventInfo, "loadEventInfo");
        f_2.a1(mediaLoadData, "mediaLoadData");
        f_2.a1(error, "error");
    }

    @Override
    public final void U(b_2 eventTime) {
        f_2.a1(eventTime, "eventTime");
    }

    @Override
    public final void V(b_2 eventTime) {
        f_2.a1(eventTime, "eventTime");
    }

    @Override
    public final void W(b_2 eventTime, g_2 decoderCounters) {
        f_2.a1(eventTime, "eventTime");
        f_2.a1(decoderCounters, "decoderCounters");
    }

    @Override
    public final void X(b_2 eventTime) {
        f_2.a1(eventTime, "eventTime");
    }

    @Override
    public final void Y(b_2 eventTime) {
        f_2.a1(eventTime, "eventTime");
    }

    @Override
    public final void Z(b_2 eventTime, h0_2 playbackParameters) {
        f_2.a1(eventTime, "eventTime");
        f_2.a1(playbackParameters, "playbackParameters");
    }

    @Override
    public final void a(n0_2 player, b3_2 playerEvents) {
        // Only player goes through f_2.a1; playerEvents is used directly, so a null playerEvents
        // throws a NullPointerException on the next line.
        f_2.a1(player, "player");
        // 1007: audio renderer enabled
        if (playerEvents.w(1007) && this.adapter.settings.enabled) {
            // The && short-circuits. When w(1007) is false, adapter.settings is not read and
            // nothing is logged or called.
            Logger.log("onEvents: EVENT_AUDIO_ENABLED");
            // Logged before the call, so the log line appears even if onAudioEnabled throws.
            PlayerAdapter.onAudioEnabled(this.adapter);
        }
    }

    @Override
    public final void a0(b_2 eventTime) {
        f_2.a1(eventTime, "eventTime");
    }

    @Override
    public final void b(b_2 eventTime, Exception videoCodecError) {
        f_2.a1(eventTime, "eventTime");
        f_2.a1(videoCodecError, "videoCodecError");
    }

    @Override
    public final void b0(b_2 eventTime) {
        f_2.a1(eventTime, "eventTime");
    }

    @Override
    public final void c(b_2 eventTime, z0_2 tracks) {
        f_2.a1(eventTime, "eventTime");
        f_2.a1(tracks, "tracks");
    }

    @Override
    public final void c0(b_2 eventTime, g_2 decoderCounters) {
        f_2.a1(eventTime, "eventTime");
        f_2.a1(decoderCounters, "decoderCounters");
    }

    @Override
    public final void d(b_2 eventTime, String decoderName) {
        f_2.a1(eventTime, "eventTime");
        f_2.a1(decoderName, "decoderName");
    }

    @Override
    public final void d0(b_2 eventTime, x0_2 trackSelectionParameters) {
        f_2.a1(eventTime, "eventTime");
        f_2.a1(trackSelectionParameters, "trackSelectionParameters");
    }

    @Override
    public final void e(b_2 eventTime) {
        f_2.a1(eventTime, "eventTime");
    }

    @Override
    public final void e0(b_2 eventTime, c1_2 videoSize) {
        f_2.a1(eventTime, "eventTime");
        f_2.a1(videoSize, "videoSize");
    }

    @Override
    public final void f(b_2 eventTime, j0_2 availableCommands) {
        f_2.a1(eventTime, "eventTime");
        f_2.a1(availableCommands, "availableCommands");
    }

    @Override
    public final void f0(b_2 eventTime) {
        f_2.a1(eventTime, "eventTime");
    }

    @Override
    public final void g(b_2 eventTime, n_2 loadEventInfo, s_2 mediaLoadData) {
        f_2.a1(eventTime, "eventTime");
        f_2.a1(loadEventInfo, "loadEventInfo");
        f_2.a1(mediaLoadData, "mediaLoadData");
        // A null loadEventInfo.a would throw a NullPointerException from toString before loadUri
        // changes. Otherwise the previous URI is replaced.
        this.loadUri = loadEventInfo.a.toString();
    }

    @Override
    public final void g0(b_2 eventTime) {
        f_2.a1(eventTime, "eventTime");
    }

    @Override
    public final void h(b_2 eventTime, n_2 loadEventInfo, s_2 mediaLoadData) {
        f_2.a1(eventTime, "eventTime");
        f_2.a1(loadEventInfo, "loadEventInfo");
        f_2.a1(mediaLoadData, "mediaLoadData");
    }

    @Override
    public final void h0(b_2 eventTime, Exception audioCodecError) {
        f_2.a1(eventTime, "eventTime");
        f_2.a1(audioCodecError, "audioCodecError");
    }

    @Override
    public final void i(b_2 eventTime, String decoderName) {
        f_2.a1(eventTime, "eventTime");
        f_2.a1(decoderName, "decoderName");
    }

    /**
     * The int argument and both positions are not stored, so no field changes on this callback.
     */
    @Override
    public final void i0(b_2 eventTime, m0_2 oldPosition, m0_2 newPosition, int i) {
        f_2.a1(eventTime, "eventTime");
        f_2.a1(oldPosition, "oldPosition");
        f_2.a1(newPosition, "newPosition");
    }

    @Override
    public final void j(b_2 eventTime, d0_2 mediaMetadata) {
        f_2.a1(eventTime, "eventTime");
        f_2.a1(mediaMetadata, "mediaMetadata");
    }

    @Override
    public final void j0(b_2 eventTime, s_2 mediaLoadData) {
        f_2.a1(eventTime, "eventTime");
        f_2.a1(mediaLoadData, "mediaLoadData");
    }

    @Override
    public final void k(b_2 eventTime, r4.c_2 cueGroup) {
        f_2.a1(eventTime, "eventTime");
        f_2.a1(cueGroup, "cueGroup");
    }

    @Override
    public final void k0(b_2 eventTime) {
        f_2.a1(eventTime, "eventTime");
    }

    @Override
    public final void l(b_2 eventTime, String decoderName) {
        f_2.a1(eventTime, "eventTime");
        f_2.a1(decoderName, "decoderName");
    }

    @Override
    public final void l0(b_2 eventTime, Metadata metadata) {
        f_2.a1(eventTime, "eventTime");
        f_2.a1(metadata, "metadata");
    }

    @Override
    public final void m(b_2 eventTime, String decoderName) {
        f_2.a1(eventTime, "eventTime");
        f_2.a1(decoderName, "decoderName");
    }

    /**
     * Neither the int argument nor value is used. Only the last long reaches lastPositionMs.
     */
    @Override
    public final void m0(b_2 eventTime, int i, long value, long lastPositionMs) {
        f_2.a1(eventTime, "eventTime");
        // Plain overwrite, not an accumulation. Two calls with 5000 and then 1200 leave 1200.
        this.lastPositionMs = lastPositionMs;
    }

    @Override
    public final void n(b_2 eventTime, Exception error) {
        f_2.a1(eventTime, "eventTime");
        f_2.a1(error, "error");
    }

    /**
     * The int comes first here, unlike the other callbacks, which take eventTime first.
     */
    @Override
    public final void n0(int i, b_2 eventTime) {
        f_2.a1(eventTime, "eventTime");
        // Adds rather than assigns. Starting from -1, calls with 1 and then 2 give -1 + 1 + 2 = 2,
        // and a call with -1 moves it back down by one.
        this.indexOffset += i;
    }

    @Override
    public final void o(b_2 eventTime) {
        f_2.a1(eventTime, "eventTime");
    }

    @Override
    public final void o0(b_2 eventTime) {
        f_2.a1(eventTime, "eventTime");
    }

    @Override
    public final void p(b_2 eventTime, String decoderName) {
        f_2.a1(eventTime, "eventTime");
        f_2.a1(decoderName, "decoderName");
    }

    @Override
    public final void p0(b_2 eventTime) {
        f_2.a1(eventTime, "eventTime");
    }

    @Override
    public final void q(b_2 eventTime) {
        f_2.a1(eventTime, "eventTime");
    }

    @Override
    public final void q0(b_2 eventTime) {
        f_2.a1(eventTime, "eventTime");
    }

    @Override
    public final void r(b_2 eventTime) {
        f_2.a1(eventTime, "eventTime");
    }

    @Override
    public final void s(b_2 eventTime, Format format) {
        f_2.a1(eventTime, "eventTime");
        f_2.a1(format, "format");

        // Mirrors M for video. The same format field is copied, but into videoSampleMimeType.
        this.videoSampleMimeType = format.j;
    }

    @Override
    public final void t(b_2 eventTime) {
        f_2.a1(eventTime, "eventTime");
    }

    @Override
    public final void u(b_2 eventTime, l_2 deviceInfo) {
        f_2.a1(eventTime, "eventTime");
        f_2.a1(deviceInfo, "deviceInfo");
    }

    @Override
    public final void v(b_2 eventTime) {
        f_2.a1(eventTime, "eventTime");
    }

    @Override
    public final void w(b_2 eventTime) {
        f_2.a1(eventTime, "eventTime");
    }

    /**
     * Like D, it takes no arguments and has an empty body.
     */
    @Override
    public final void x() {}

    @Override
    public final void y(b_2 eventTime, n_2 loadEventInfo, s_2 mediaLoadData) {
        // Like the other load callbacks except g, it does not update loadUri.
        f_2.a1(eventTime, "eventTime");
        f_2.a1(loadEventInfo, "loadEventInfo");
        f_2.a1(mediaLoadData, "mediaLoadData");
    }

    @Override
    public final void z(b_2 eventTime) {
        f_2.a1(eventTime, "eventTime");
    }
}
