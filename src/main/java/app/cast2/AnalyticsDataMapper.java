/*
 * Builds the options object for playback analytics from the current app configuration, the viewing
 * profile and the media asset. Configuration values come from a state flow whose value is a Pair
 * with the ApplicationConfiguration as its second element. Fields are filled in layers:
 * configuration and device data first, then profile ids, then shared asset data, then values
 * specific to a Program (live), an Episode or a Movie (both on-demand).
 */
package app.cast2;

import android.content.res.Resources;

import app.flow.RouteFactory;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.Pair;

import tv.accedo.elevate.domain.model.Episode;
import tv.accedo.elevate.domain.model.Genre;
import tv.accedo.elevate.domain.model.MediaAsset;
import tv.accedo.elevate.domain.model.Movie;
import tv.accedo.elevate.domain.model.Program;
import tv.accedo.elevate.domain.model.VideoContentType;
import tv.accedo.elevate.domain.model.account.Profile;
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration;

public final class AnalyticsDataMapper
        implements AnalyticsSource {
    public final StateFlow configFlow;

    public AnalyticsDataMapper(RouteFactory appConfigFlowProvider) {
        // Keeps the flow itself rather than one value, so each buildMetadata call reads the
        // configuration current at that moment.
        this.configFlow = appConfigFlowProvider.flow();
    }

    @Override
    public final ua.a buildMetadata(MediaAsset mediaAsset, Profile profile) {
        ua.g_2.debugLevel = 6;
        ua.a options = new ua.a();
        StateFlow stateFlow = this.configFlow;
        // Each configuration read below fetches the flow value again and casts its second element,
        // so a second element that is not an ApplicationConfiguration throws a ClassCastException.
        options.a_2 = ((ApplicationConfiguration) ((Pair) stateFlow.getValue()).getSecond()).getAnalyticsMetadata().getNpawAccountCode();
        options.H = true;
        // Screen size from the system display metrics, joined as width x height; for example, 1080
        // and 2400 give "1080x2400".
        options.r = Resources.getSystem().getDisplayMetrics().widthPixels + "x" + Resources.getSystem().getDisplayMetrics().heightPixels;
        options.C = ((ApplicationConfiguration) ((Pair) stateFlow.getValue()).getSecond()).getAnalyticsMetadata().getDeviceUUID();
        options.c = ((ApplicationConfiguration) ((Pair) stateFlow.getValue()).getSecond()).getAnalyticsMetadata().getNpawAppName();
        options.d = ((ApplicationConfiguration) ((Pair) stateFlow.getValue()).getSecond()).getAnalyticsMetadata().getReleaseVersion();
        options.J = true;
        options.M = false;
        // A null profile leaves both profile fields unset, and a null asset returns options
        // holding only configuration and device data.
        if (profile != null) {
            options.T = profile.getParentUserId();
            options.z = profile.getId();
        }
        if (mediaAsset != null) {
            options.s = mediaAsset.getAssetUrl();
            options.w = VideoContentType.Companion.getContentTypeString(mediaAsset.getContentType());
            // Only the first audio entry is used, and only when the list is non-empty; genres and
            // subtitles below follow the same rule.
            if (!mediaAsset.getAudiosList().isEmpty()) {
                options.n = (String) mediaAsset.getAudiosList().get(0);
            }
            options.l = mediaAsset.getId();
            options.B = VideoContentType.Companion.getContentTypeString(mediaAsset.getContentType());
            options.w = "main";
            if (!mediaAsset.getGenres().isEmpty()) {
                options.k = ((Genre) mediaAsset.getGenres().get(0)).getName();
            }
            // Programs return early, so the codec and duration steps for episodes and movies never
            // apply to them.
            if (mediaAsset instanceof Program) {
                Program program = (Program) mediaAsset;
                String contentId = program.getMacros().getTitleContentId();
                boolean titleMissing = !(contentId.length() != 0);
                // Fall back to the plain content id when there is no title content id
                if (titleMissing) {
                    contentId = program.getMacros().getContentId();
                }
                options.l = contentId;
                options.v = mediaAsset.getTitle();
                options.m = Boolean.TRUE;
                options.R = mediaAsset.getTitle();
                options.f = program.getChannelName();
                options.j = program.getEpisodeName();
                options.y = program.getMacros().getContentProducerName();
                options.A = "LIVE";
                // Simulcast channels report SIMULCAST and all other channels report FAST.
                options.q = program.isChannelSimulcast() ? "SIMULCAST" : "FAST";
                return options;
            }
            if (mediaAsset instanceof Episode) {
                Episode episode = (Episode) mediaAsset;
                options.v = episode.getShowTitle();
                options.m = Boolean.FALSE;
                options.q = "VOD";
                options.A = "VOD";
                if (!mediaAsset.getSubtitlesList().isEmpty()) {
                    options.u = (String) mediaAsset.getSubtitlesList().get(0);
                }
                options.j = mediaAsset.getTitle();
                options.t = episode.getSeasonId();
                options.h = episode.getCodecInfo().getCodecProfile();
                options.i = episode.getCodecInfo().getCodec();
                // The duration field is set only for a positive duration; zero or less leaves it
                // unset and falls through to the final return with the same options.
                if (mediaAsset.getDuration() > 0L) {
                    options.g = mediaAsset.getMilDurationInSeconds();
                    return options;
                }
            } else if (mediaAsset instanceof Movie) {
                options.v = mediaAsset.getTitle();
                options.m = Boolean.FALSE;
                options.q = "VOD";
                options.A = "VOD";
                if (!mediaAsset.getSubtitlesList().isEmpty()) {
                    options.u = (String) mediaAsset.getSubtitlesList().get(0);
                }
                Movie movie = (Movie) mediaAsset;
                options.h = movie.getCodecInfo().getCodecProfile();
                options.i = movie.getCodecInfo().getCodec();
                if (mediaAsset.getDuration() > 0L) {
                    options.g = mediaAsset.getMilDurationInSeconds();
                    return options;
                }
            }
        }
        return options;
    }
}
