/*
 * On each AuthState emission, starts bookmark tracking for the current media when it is an episode
 * or a movie and the user is logged in. In that case it builds an AnalyticsListener2 from the
 * activity's lifecycle scope, its video view, the bookmark update interval in seconds from the
 * playback configuration and a PlayerCastCallback of kind 3, and stores it in the activity's
 * analyticsListener. create and invoke run a fresh instance for each emission straight through,
 * with Unit as the result.
 */
package app.playback;

import com.brightcove.player.view.BaseVideoView;
import tv.accedo.elevate.domain.model.AuthState;
import tv.accedo.elevate.domain.model.EpisodeMedia;
import tv.accedo.elevate.domain.model.Media;
import tv.accedo.elevate.domain.model.MovieMedia;
import tv.accedo.elevate.feature.player.brightcove.PlayerActivity;

public final class StartBookmarkTracking extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object authState;
    public final PlayerActivity activity;

    public StartBookmarkTracking(PlayerActivity playerActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = playerActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        StartBookmarkTracking startBookmarkTracking = new StartBookmarkTracking(this.activity, continuation);
        startBookmarkTracking.authState = obj;
        return startBookmarkTracking;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        StartBookmarkTracking startBookmarkTracking = (StartBookmarkTracking) create((AuthState) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        startBookmarkTracking.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        AuthState authState = (AuthState) this.authState;
        int i = PlayerActivity.DEFAULT_INDEX;
        PlayerActivity playerActivity = this.activity;
        Media media = playerActivity.getBrightcoveViewModel().getMedia();
        // A null media fails both instanceof checks, so null media, or media of any other type,
        // creates nothing.
        if (media != null && (media instanceof EpisodeMedia) || (media instanceof MovieMedia)) {
            // When the user is logged out nothing is created, and a listener stored earlier stays
            // in analyticsListener.
            if (authState.isLoggedIn()) {
                androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(playerActivity);
                BaseVideoView baseVideoView = PlayerActivity.getBaseVideoView(playerActivity);
                // A null video view throws NullPointerException here, before any listener is
                // built.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(baseVideoView, "access$getBaseVideoView$p$s-2020127440(...)");
                // Each qualifying emission builds a new listener and overwrites the field, so
                // after two logged-in emissions only the second listener is referenced from here.
                playerActivity.analyticsListener = new AnalyticsListener2(lifecycleScope, baseVideoView, playerActivity.getBrightcoveViewModel().getPlaybackConfiguration().getBookmarkUpdateIntervalInSeconds(), new PlayerCastCallback(playerActivity, 3));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
