/*
 * Gathers ad insight data for ads played through the Google IMA player and emits an
 * adViewableImpression event once per ad. Callers record timestamps and flags through the setters,
 * start the once-per-second timer when an ad plays, and read snapshots through getAdInsight and
 * getAdPodInsight. Both getters refresh currentAd from the ad player first, and the private
 * helpers read that field, so they rely on one of the getters having run. resetAdInsightValues
 * clears per-ad state between ads, and finishAdInsightsTimerTasks stops the timer and volume
 * monitoring.
 */
package com.brightcove.ima.analytics;

import android.view.View;

import logging.Logger;

import com.brightcove.ima.GoogleIMAVideoAdPlayer;
import com.brightcove.player.ads.AdAsset;
import com.brightcove.player.analytics.insights.AdInsight;
import com.brightcove.player.analytics.insights.AdInsightsUtil;
import com.brightcove.player.broadcasts.VolumeChangeMonitor;
import com.brightcove.player.event.AbstractComponent;
import com.brightcove.player.event.Emits;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.ListensFor;
import com.brightcove.player.view.BaseVideoView;
import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

@ListensFor(events = {})
@Emits(events = {"adViewableImpression"})
public class IMAAnalytics extends AbstractComponent {
    private static final String TAG = "IMAAnalytics";
    private final GoogleIMAVideoAdPlayer googleIMAVideoAdPlayer;
    private final List<AdsRequest> adsRequests;
    private final BaseVideoView videoView;
    private final View adView;
    // Ad most recently fetched by getAdInsight or getAdPodInsight; the timer task also reads it to
    // cap the play duration.
    private Ad currentAd;
    private Timer adInsightsTimer;
    private VolumeChangeMonitor volumeChangeMonitor;

    private List<Float> adCuePoints;
    // Millisecond values set through the setters: the request start and load times are absolute
    // wall-clock stamps, while the pod request and ad start values are elapsed times.
    private long adPodRequestStartTime = 0, adsPodRequestMs = 0, adLoadedTimeMs = 0, adsAdStartTime = 0;
    // Seconds of unpaused ad play, advanced by one on each timer tick.
    private double adsAdPlayDuration = (double) 0.0;
    private boolean adsAdSkipped = false, adsAdInteraction = false;
    private boolean adViewableImpressionTriggered = false, isContentPaused = false;
    // Count of timer ticks during which the ad container was shown.
    private int adViewableSeconds = 0;
    // Last host resolved by getAdPodHost, returned again when the ad index has no matching
    // request; starts empty.
    private String adPodHost = "";

    public IMAAnalytics(EventEmitter emitter, GoogleIMAVideoAdPlayer googleIMAVideoAdPlayer,
                        List<AdsRequest> adsRequests, BaseVideoView videoView, View adView) {
        super(emitter, IMAAnalytics.class);
        this.googleIMAVideoAdPlayer = googleIMAVideoAdPlayer;
        this.adsRequests = adsRequests;
        this.videoView = videoView;
        this.adView = adView;
    }

    private void emitAdViewableImpressionIfNeeded() {
        if (!adViewableImpressionTriggered) {
            if (adView != null) {
                // The count grows only on ticks where the container is shown, and the event fires
                // on the second such tick, for example after two visible seconds; the flag then
                // stops further counting until a reset.
                if (AdInsightsUtil.isAdDisplayContainerShown(adView)) adViewableSeconds++;
                if (adViewableSeconds >= 2) {
                    Map<String, Object> properties = new HashMap<>();
                    properties.put("video", videoView.getCurrentVideo());
                    properties.put("adInsights", getAdInsight("ad_viewable_impression"));
                    getEventEmitter().emit("adViewableImpression", properties);
                    adViewableImpressionTriggered = true;
                }
            } else Logger.warn(TAG,"emitAdViewableImpressionIfNeeded: AdView is null");
        }
    }

    /**
     * Returns the host of the ad tag URL matching the current ad's index, or
     * the last known host when there is no matching request.
     *
     * @return The ad pod request host, or null if the ad tag URL is malformed.
     */
    private String getAdPodHost() {
        try {
            int adIndex = getAdsAdIndex();
            // An index past the end of the request list keeps the cached host instead of failing;
            // for example, ad position 3 with two requests gives index 2 and reuses the last host.
            if (adIndex < adsRequests.size()) {
                URL adTagUrl = new URL(adsRequests.get(adIndex).getAdTagUrl());
                adPodHost = adTagUrl.getHost();
            }
            return adPodHost;
        } catch (MalformedURLException e) {
            Logger.error(TAG,"getCurrentAdPodHost: ", e.getCause());
            return null;
        }
    }

    /**
     * Returns the type of the ad pod being requested.
     *
     * @return The ad pod request type.
     */
    private AdInsight.AdPodType getAdPodType() {
        AdAsset.AdType adType = getCurrentAdType();
        if (AdAsset.AdType.PREROLL == adType) return AdInsight.AdPodType.PRE;
        if (AdAsset.AdType.POSTROLL == adType) return AdInsight.AdPodType.POST;
        return AdInsight.AdPodType.MID;
    }

    /**
     * Returns the index of the ad within the ad pod.
     *
     * @return the index of the ad within the ad pod.
     */
    private int getAdsAdIndex() {
        // Ad positions are one-based, so position 1 gives index 0.
        return currentAd.getAdPodInfo().getAdPosition() - 1;
    }

    /**
     * Returns the index of the current ad pod, or -1 for a postroll pod.
     *
     * @return the index of the current ad pod.
     */
    private int getAdsPodIndex() {
        AdPodInfo adPodInfo = currentAd.getAdPodInfo();
        AdAsset.AdType adType = googleIMAVideoAdPlayer.getAdType(adPodInfo);
        return AdAsset.AdType.POSTROLL == adType ? -1 : adPodInfo.getPodIndex();
    }

    /**
     * Returns how the ad pod was requested.
     *
     * @return How the ad pod request was requested.
     */
    private AdInsight.AdsPodRequestMode getAdsPodRequestMode() {
        // Any cue points set through setAdCuePoints select ON_LOAD, and a null or empty list
        // selects ON_DEMAND.
        if (adCuePoints != null && adCuePoints.size() > 0) {
            return AdInsight.AdsPodRequestMode.ON_LOAD;
        }
        return AdInsight.AdsPodRequestMode.ON_DEMAND;
    }

    /**
     * Returns the time offset of the current ad pod: 0 for an offset of 0, the
     * content duration in milliseconds for an offset of -1, and
     * otherwise the pod's offset in milliseconds.
     *
     * @return The time offset for which the ad pod was requested.
     */
    private long getAdsPodTimeOffset() {
        double offsetSeconds = currentAd.getAdPodInfo().getTimeOffset();
        if (offsetSeconds == 0) {
            return 0;
        } else if (offsetSeconds == -1) {
            // this would be postroll
            long durationMillis = videoView.getDurationLong();
            return durationMillis;
        } else {
            // A pod offset of 12.5 seconds gives 12500, and the cast drops any fraction of a
            // millisecond.
            return (long) (offsetSeconds * 1000);
        }
    }

    private double getAudibleDuration() {
        // Truncates the play seconds to a whole number before subtracting the time spent at zero
        // volume; a negative result makes getAdInsight leave out the completion fields.
        return ((long) adsAdPlayDuration) - getVolumeChangeMonitor().getVolumeZeroDuration();
    }

    /**
     * Returns the type of ad being played currently.
     *
     * @return The type of the ad being played.
     */
    private AdAsset.AdType getCurrentAdType() {
        return googleIMAVideoAdPlayer.getAdType(currentAd.getAdPodInfo());
    }

    private VolumeChangeMonitor getVolumeChangeMonitor() {
        // Created on first use from adView's context, so adView must be non-null by the time
        // monitoring or the audible duration is first needed.
        if (volumeChangeMonitor == null) {
            volumeChangeMonitor = new VolumeChangeMonitor(adView.getContext());
        }
        return volumeChangeMonitor;
    }

    public void finishAdInsightsTimerTasks() {
        getVolumeChangeMonitor().stopMonitoring();
        if (adInsightsTimer != null) {
            // cancel stops future ticks and purge drops the cancelled task from the timer queue;
            // the field still holds the old timer afterwards.
            adInsightsTimer.cancel();
            adInsightsTimer.purge();
        }
    }

    public AdInsight getAdInsight(String eventName) {
        // Refreshes the shared current ad; with no ad playing, the method returns null before any
        // helper reads it.
        currentAd = googleIMAVideoAdPlayer.getAd();
        if (currentAd == null) return null;

        AdMediaInfo adMediaInfo = googleIMAVideoAdPlayer.getCurrentAdMediaInfo();
        // A missing media info or a null URL both leave the domain as an empty string.
        String mediaUrlDomain = adMediaInfo != null ? adMediaInfo.getUrl() : null;
        if (mediaUrlDomain == null) mediaUrlDomain = "";
        else mediaUrlDomain = adMediaInfo.getUrl();

        AdInsight.Builder builder = new AdInsight.Builder()
                .setEventName(eventName)
                .setAdsPodIndex(getAdsPodIndex())
                .setAdsAdIndex(getAdsAdIndex())
                .setAdsAdIsLinear(currentAd.isLinear())
                .setAdsAdDealId(currentAd.getDealId())
                .setAdsAdWrapperSystems(currentAd.getAdWrapperSystems())
                .setAdsAdSystem(currentAd.getAdSystem())
                .setAdsAdStartMs(adsAdStartTime)
                .setAdsAdAdvertiser(currentAd.getAdvertiserName())
                .setAdsAdContentType(currentAd.getContentType())
                .setAdsAdIsci(currentAd.getCreativeAdId())
                .setAdsAdCreativeId(currentAd.getCreativeId())
                .setAdsAdDuration(currentAd.getDuration())
                .setAdsAdTitle(currentAd.getTitle())
                .setAdsAdMediaUrlDomain(mediaUrlDomain);


        // Play, audible, skipped and interaction fields are reported only for completion events,
        // and all four are left out when the audible duration is negative.
        if (eventName.equals("ad_complete")) {
            double audibleDuration = getAudibleDuration();
            if (audibleDuration >= 0) {
                builder.setAdsAdAudibleDuration(audibleDuration)
                        .setAdsAdPlayDuration(adsAdPlayDuration)
                        .setAdsAdSkipped(adsAdSkipped)
                        .setAdsAdInteraction(adsAdInteraction);
            }
        }

        // The skip offset is included only for skippable ads, truncated to a whole number by the
        // cast.
        if (currentAd.isSkippable()) {
            builder.setAdsAdSkipTimeOffset((long) currentAd.getSkipTimeOffset());
        }

        return builder.build();
    }

    public AdInsight getAdPodInsight(String eventName) {
        currentAd = googleIMAVideoAdPlayer.getAd();
        if (currentAd == null) return null;
        AdPodInfo adPodInfo = currentAd.getAdPodInfo();

        return new AdInsight.Builder()
                .setEventName(eventName)
                .setAdsPodIndex(getAdsPodIndex())
                .setAdsPodAdsCount(adPodInfo.getTotalAds())
                .setAdsPodDuration(adPodInfo.getMaxDuration())
                .setAdsPodHost(getAdPodHost())
                .setAdPodType(getAdPodType())
                .setAdsPodRequestMs(adsPodRequestMs)
                .setAdsPodRequestMode(getAdsPodRequestMode())
                .setAdsPodTimeOffset(getAdsPodTimeOffset())
                .build();
    }

    // Clears per-ad values; the cue points, the request start time and the cached pod host survive
    // a reset.
    public void resetAdInsightValues() {
        setContentPaused(false);
        adViewableImpressionTriggered = false;
        adsAdInteraction = false;
        adsAdSkipped = false;
        adsAdPlayDuration = 0.0;
        adViewableSeconds = 0;
        adsAdStartTime = 0;
        adLoadedTimeMs = 0;
        adsPodRequestMs = 0;
    }

    public void setAdCuePoints(List<Float> cuePoints) {
        adCuePoints = cuePoints;
    }

    public void setAdLoadedTimeMs() {
        adLoadedTimeMs = System.currentTimeMillis();
    }

    public void setAdPodRequestStartTime() {
        adPodRequestStartTime = System.currentTimeMillis();
    }

    public void setAdsAdInteraction() {
        adsAdInteraction = true;
    }

    public void setAdsAdSkipped() {
        adsAdSkipped = true;
    }

    public void setAdsAdStartTime() {
        // Measured from the load stamp, so setAdLoadedTimeMs must run first; a load stamp taken
        // 800 ms before this call gives 800.
        adsAdStartTime = System.currentTimeMillis() - adLoadedTimeMs;
    }

    public void setAdsPodRequestMs() {
        // Follows the same pattern: the request duration relies on setAdPodRequestStartTime having
        // run before.
        adsPodRequestMs = System.currentTimeMillis() - adPodRequestStartTime;
    }

    public void setContentPaused(boolean contentPaused) {
        isContentPaused = contentPaused;
    }

    public void startAdInsightTimerTasks() {
        setContentPaused(false);
        getVolumeChangeMonitor().startMonitoring();

        // Each call makes a new timer, and finishAdInsightsTimerTasks cancels only the one held in
        // this field.
        adInsightsTimer = new Timer();
        // The task runs first immediately, then every 1000 ms on the timer's own thread.
        adInsightsTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // While content is marked paused, a tick neither counts visibility nor adds play
                // time.
                if (!isContentPaused) {
                    emitAdViewableImpressionIfNeeded();
                    // Play time stops growing once it reaches the current ad's duration, for
                    // example at 15 for a 15-second ad.
                    if (adsAdPlayDuration < currentAd.getDuration()) {
                        adsAdPlayDuration++;
                    }
                }
            }
        }, 0, 1000);
    }
}
