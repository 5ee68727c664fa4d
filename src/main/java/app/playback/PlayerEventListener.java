/*
 * A single Brightcove EventListener class whose type code, fixed at construction, sends each
 * player event to one of fifteen PlayerActivity reactions. Types 0, 2, 5, 6 and 8 call static
 * PlayerActivity handlers with the activity as first argument. Types 7, 9 and 10 pass the raw
 * event to the analytics listener when one exists. Types 1 and 13 tell PRController and the
 * skip-intro controller that the controls hid or showed, types 11 and 12 mark an ad's start and
 * end, and types 3 and 4 refresh a next-episode layout that is visible. Activity fields are read
 * when the event arrives: prController, both next-episode views and closeAdPlayerButton must be
 * set or an uninitialized-property exception is thrown, while analyticsListener and actionHandler
 * may be null.
 */
package app.playback;

import android.view.View;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;

import tv.accedo.elevate.feature.player.brightcove.BrightcoveViewModel;
import tv.accedo.elevate.feature.player.brightcove.PRController;
import tv.accedo.elevate.feature.player.brightcove.PlayerActivity;

public final class PlayerEventListener implements EventListener {
    /**
     * Values 0 to 13 each have their own case; anything else, for example 14, reaches the default
     * branch that logs an ad-playback error.
     */
    public final int type;
    public final PlayerActivity activity;

    public PlayerEventListener(PlayerActivity playerActivity, int type) {
        this.type = type;
        this.activity = playerActivity;
    }

    @Override // com.brightcove.player.event.EventListener
    public final void processEvent(Event event) {
        switch (this.type) {
            case 0:
                // Forwards the event to the activity's static handler for when the video display
                // is ready.
                PlayerActivity.onVideoDisplayReady(this.activity, event);
                return;
            case 1:
                PlayerActivity playerActivity = this.activity;
                int i = PlayerActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                PRController pRController = playerActivity.prController;
                // A missing prController throws instead of being skipped, while actionHandler
                // below is optional.
                if (pRController != null) {
                    // Reports the dismissed controls first to the PR controller, then to the
                    // skip-intro controller as VisibilityChanged(false), which hides the button
                    // only in its ON_CONTROLS_VISIBILITY state.
                    pRController.getControllersVisibilityEventListener().invoke(MediaControllersDismissed.instance);
                    SkipIntroButtonController skipIntroButtonController = playerActivity.actionHandler;
                    if (skipIntroButtonController != null) {
                        skipIntroButtonController.handleEvent(new VisibilityChanged(false));
                        return;
                    }
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prController");
                throw null;
            case 2:
                PlayerActivity.onPlayheadChanged(this.activity, event);
                return;
            case 3:
                PlayerActivity playerActivity2 = this.activity;
                int i2 = PlayerActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerActivity2, "this$0");
                View view = playerActivity2.nextEpisodeLayoutOverlay;
                if (view != null) {
                    // The layout is refreshed only when the overlay is VISIBLE (0); a hidden
                    // overlay is left as is.
                    if (view.getVisibility() == 0) {
                        playerActivity2.updateNextEpisodeLayout();
                        return;
                    }
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("nextEpisodeLayoutOverlay");
                throw null;
            case 4:
                PlayerActivity playerActivity3 = this.activity;
                int i3 = PlayerActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerActivity3, "this$0");
                View view2 = playerActivity3.nextEpisodeLayoutOnMediaController;
                if (view2 != null) {
                    // Same check as type 3, but for the next-episode layout inside the media
                    // controller.
                    if (view2.getVisibility() == 0) {
                        playerActivity3.updateNextEpisodeLayout();
                        return;
                    }
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("nextEpisodeLayoutOnMediaController");
                throw null;
            case 5:
                PlayerActivity.resumeWatchedPosition(this.activity);
                return;
            case 6:
                PlayerActivity.onSeekCompleted(this.activity, event);
                return;
            case 7:
                PlayerActivity playerActivity4 = this.activity;
                int i4 = PlayerActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerActivity4, "this$0");
                AnalyticsListener2 analyticsListener2 = playerActivity4.analyticsListener;
                if (analyticsListener2 != null) {
                    // The null check on the event runs only when an analytics listener exists;
                    // without one the event is dropped before the check.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(event);
                    analyticsListener2.onEvent(event);
                    return;
                }
                return;
            case 8:
                PlayerActivity.onCuePointReached(this.activity, event);
                return;
            case 9:
                PlayerActivity playerActivity5 = this.activity;
                int i5 = PlayerActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerActivity5, "this$0");
                AnalyticsListener2 analyticsListener22 = playerActivity5.analyticsListener;
                if (analyticsListener22 != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(event);
                    analyticsListener22.onEvent(event);
                    return;
                }
                return;
            case 10:
                PlayerActivity playerActivity6 = this.activity;
                int i6 = PlayerActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerActivity6, "this$0");
                AnalyticsListener2 analyticsListener23 = playerActivity6.analyticsListener;
                if (analyticsListener23 != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(event);
                    analyticsListener23.onEvent(event);
                    return;
                }
                return;
            case 11:
                PlayerActivity playerActivity7 = this.activity;
                int i7 = PlayerActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerActivity7, "this$0");
                PRController pRController2 = playerActivity7.prController;
                if (pRController2 != null) {
                    // When an ad starts, the PR controller switches to the ad-overlay state, then
                    // analytics gets the event, then the skip-intro controller gets
                    // AdsShowingEvent, which hides its button and pauses it if it was enabled.
                    // Last, the close-ad button is shown.
                    pRController2.getControllersVisibilityEventListener().invoke(ShowingAdContainerOverlayState.instance);
                    AnalyticsListener2 analyticsListener24 = playerActivity7.analyticsListener;
                    if (analyticsListener24 != null) {
                        kotlin.jvm.internal.Intrinsics.checkNotNull(event);
                        analyticsListener24.onEvent(event);
                    }
                    SkipIntroButtonController skipIntroButtonController2 = playerActivity7.actionHandler;
                    if (skipIntroButtonController2 != null) {
                        skipIntroButtonController2.handleEvent(AdsShowingEvent.instance);
                    }
                    View view3 = playerActivity7.closeAdPlayerButton;
                    if (view3 != null) {
                        view3.setVisibility(0);
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("closeAdPlayerButton");
                        throw null;
                    }
                }
                // When prController is unset this throws before analytics, skip-intro or the
                // close-ad button are touched.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prController");
                throw null;
            case 12:
                PlayerActivity playerActivity8 = this.activity;
                int i8 = PlayerActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerActivity8, "this$0");
                PRController pRController3 = playerActivity8.prController;
                if (pRController3 != null) {
                    // Mirrors type 11 when the ad ends: AdContainerDismissed goes to the PR
                    // controller, and AdsEndEvent resumes the skip-intro button only if the ad had
                    // paused it. Unlike type 11, this branch sends nothing to analytics.
                    pRController3.getControllersVisibilityEventListener().invoke(AdContainerDismissed.instance);
                    SkipIntroButtonController skipIntroButtonController3 = playerActivity8.actionHandler;
                    if (skipIntroButtonController3 != null) {
                        skipIntroButtonController3.handleEvent(AdsEndEvent.instance);
                    }
                    View view4 = playerActivity8.closeAdPlayerButton;
                    if (view4 != null) {
                        // 8 is View.GONE, so the close-ad button is removed from the layout
                        // outside ads.
                        view4.setVisibility(8);
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("closeAdPlayerButton");
                        throw null;
                    }
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prController");
                throw null;
            case 13:
                PlayerActivity playerActivity9 = this.activity;
                int i9 = PlayerActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerActivity9, "this$0");
                PRController pRController4 = playerActivity9.prController;
                if (pRController4 != null) {
                    pRController4.getControllersVisibilityEventListener().invoke(ShowingMediaControllersState.instance);
                    SkipIntroButtonController skipIntroButtonController4 = playerActivity9.actionHandler;
                    if (skipIntroButtonController4 != null) {
                        // Shown controls show the skip-intro button only while that controller is
                        // in ON_CONTROLS_VISIBILITY.
                        skipIntroButtonController4.handleEvent(new VisibilityChanged(true));
                        return;
                    }
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prController");
                throw null;
            default:
                PlayerActivity playerActivity10 = this.activity;
                int i10 = PlayerActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerActivity10, "this$0");
                playerActivity10.getBrightcoveViewModel();
                kotlin.jvm.internal.Intrinsics.checkNotNull(event);
                // Logs the event through the view model's static error logger with a fixed
                // message.
                BrightcoveViewModel.logPlayerError(event, "Error Google IMA fail to play ad");
                return;
        }
    }
}
