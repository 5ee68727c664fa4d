package app.playback;

import com.brightcove.player.view.BaseVideoView;
import tv.accedo.elevate.domain.model.AuthState;
import tv.accedo.elevate.domain.model.EpisodeMedia;
import tv.accedo.elevate.domain.model.Media;
import tv.accedo.elevate.domain.model.MovieMedia;
import tv.accedo.elevate.feature.player.brightcove.PlayerActivity;

/**
 * Runs for each AuthState. For logged-in users watching an episode or a movie, it sets up the
 * bookmark analytics listener.
 */
public final class StartBookmarkTracking extends wc.h_2 implements ed.n_2 {
    public Object authState;
    public final PlayerActivity activity;

    public StartBookmarkTracking(PlayerActivity playerActivity, uc.d_2 continuation) {
        super(2, continuation);
        this.activity = playerActivity;
    }

    @Override
    public final uc.d_2 create(Object obj, uc.d_2 continuation) {
        StartBookmarkTracking startBookmarkTracking = new StartBookmarkTracking(this.activity, continuation);
        startBookmarkTracking.authState = obj;
        return startBookmarkTracking;
    }

    @Override // ed.n_2
    public final Object invoke(Object obj, Object obj2) {
        StartBookmarkTracking startBookmarkTracking = (StartBookmarkTracking) create((AuthState) obj, (uc.d_2) obj2);
        qc.y_2 unit = qc.y_2.a;
        startBookmarkTracking.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        vc.a coroutineSingletons = vc.a.COROUTINE_SUSPENDED;
        ea.a.O1(obj);
        AuthState authState = (AuthState) this.authState;
        int i = PlayerActivity.DEFAULT_INDEX;
        PlayerActivity playerActivity = this.activity;
        Media media = playerActivity.getBrightcoveViewModel().media;
        // && binds tighter than ||, so this reads (media != null && EpisodeMedia) || MovieMedia.
        // instanceof is false for null, so null media never passes.
        if (media != null && (media instanceof EpisodeMedia) || (media instanceof MovieMedia)) {
            // A logged-out state creates nothing and leaves any existing listener in place.
            if (authState.isLoggedIn()) {
                androidx.lifecycle.x_2 lifecycleScope = qc.c_2.u1(playerActivity);
                BaseVideoView baseVideoView = PlayerActivity.getBaseVideoView(playerActivity);
                uc.f_2.Y0(baseVideoView, "access$getBaseVideoView$p$s-2020127440(...)");
                // Each logged-in emission replaces analyticsListener with a new one. The update
                // interval comes from playbackConfiguration in seconds.
                playerActivity.analyticsListener = new AnalyticsListener2(lifecycleScope, baseVideoView, playerActivity.getBrightcoveViewModel().playbackConfiguration.getBookmarkUpdateIntervalInSeconds(), new PlayerCastCallback(playerActivity, 3));
            }
        }
        return qc.y_2.a;
    }
}
