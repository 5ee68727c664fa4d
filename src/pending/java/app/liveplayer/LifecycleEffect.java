package app.liveplayer;

import android.content.Context;

import app.navigation3.LifecycleDisposable;

import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel;

/**
 * Effect body that registers a PlaybackLifecycleObserver on the lifecycle owner and returns a
 * LifecycleDisposable holding that same owner and observer. The variant chooses the observer's
 * behaviour and the disposable's tag.
 */
public final class LifecycleEffect implements ed.k_2 {
    public final int variant;
    public final androidx.lifecycle.c0_2 lifecycleOwner;
    public final SBTLivePlayerViewModel viewModel;
    public final Context context;

    public LifecycleEffect(androidx.lifecycle.c0_2 lifecycleOwner, SBTLivePlayerViewModel viewModel, Context context, int variant) {
        this.variant = variant;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Context context = this.context;
        SBTLivePlayerViewModel viewModel = this.viewModel;
        androidx.lifecycle.c0_2 lifecycleOwner = this.lifecycleOwner;
        switch (variant) {
            case 0: {
                m0.k0_2 disposableEffect = (m0.k0_2) obj;
                uc.f_2.a1(lifecycleOwner, "$lifecycleOwner");
                uc.f_2.a1(viewModel, "$viewModel");
                uc.f_2.a1(context, "$context");
                uc.f_2.a1(disposableEffect, "$this$DisposableEffect");
                // The observer variant matches the effect variant.
                PlaybackLifecycleObserver playbackLifecycleObserver = new PlaybackLifecycleObserver(viewModel, context, 0);
                // A new observer is created and registered on every invocation.
                lifecycleOwner.getLifecycle().a(playbackLifecycleObserver);
                return new LifecycleDisposable(lifecycleOwner, playbackLifecycleObserver, 3);
            }
            default: {
                m0.k0_2 disposableEffect = (m0.k0_2) obj;
                uc.f_2.a1(lifecycleOwner, "$lifecycleOwner");
                uc.f_2.a1(viewModel, "$viewModel");
                uc.f_2.a1(context, "$context");
                uc.f_2.a1(disposableEffect, "$this$DisposableEffect");
                // The variant 1 observer resumes only when no VOD is playing, the reverse of
                // variant 0.
                PlaybackLifecycleObserver playbackLifecycleObserver = new PlaybackLifecycleObserver(viewModel, context, 1);
                lifecycleOwner.getLifecycle().a(playbackLifecycleObserver);
                // Tag 4 goes with observer variant 1, as 3 goes with variant 0. Keep each pairing
                // together.
                return new LifecycleDisposable(lifecycleOwner, playbackLifecycleObserver, 4);
            }
        }
    }
}
