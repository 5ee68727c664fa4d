/*
 * Disposable-effect body that registers a PlaybackLifecycleObserver on the given lifecycle owner
 * and returns a LifecycleDisposable holding the owner and that observer. The variant field picks
 * the pairing: 0 builds observer variant 0 with disposable variant 3, and any other value builds
 * observer variant 1 with disposable variant 4. Both branches first check the captured owner, view
 * model and context, and the effect scope, for null.
 */
package app.liveplayer;

import android.content.Context;

import app.navigation3.LifecycleDisposable;

import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleEffect implements Function1<Object, Object> {
    /**
     * Only 0 is singled out; every other value takes the default branch.
     */
    public final int variant;
    public final LifecycleOwner lifecycleOwner;
    public final SBTLivePlayerViewModel viewModel;
    public final Context context;

    public LifecycleEffect(LifecycleOwner lifecycleOwner, SBTLivePlayerViewModel viewModel, Context context, int variant) {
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
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        switch (variant) {
            case 0: {
                // The invoke argument is the effect scope; any other type throws
                // ClassCastException.
                DisposableEffectScope disposableEffect = (DisposableEffectScope) obj;
                Intrinsics.checkNotNullParameter(lifecycleOwner, "$lifecycleOwner");
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(disposableEffect, "$this$DisposableEffect");
                // The observer variant matches the effect variant.
                PlaybackLifecycleObserver playbackLifecycleObserver = new PlaybackLifecycleObserver(viewModel, context, 0);
                // Adding an observer replays lifecycle events up to the owner's current state, so
                // an owner that has already started delivers ON_START at once.
                lifecycleOwner.getLifecycle().addObserver(playbackLifecycleObserver);
                // What the disposable does when the effect leaves is set by its variant, which is
                // 3 on this branch.
                return new LifecycleDisposable(lifecycleOwner, playbackLifecycleObserver, 3);
            }
            // Same steps as case 0, but with observer variant 1 and disposable variant 4.
            default: {
                DisposableEffectScope disposableEffect = (DisposableEffectScope) obj;
                Intrinsics.checkNotNullParameter(lifecycleOwner, "$lifecycleOwner");
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(disposableEffect, "$this$DisposableEffect");
                PlaybackLifecycleObserver playbackLifecycleObserver = new PlaybackLifecycleObserver(viewModel, context, 1);
                lifecycleOwner.getLifecycle().addObserver(playbackLifecycleObserver);
                return new LifecycleDisposable(lifecycleOwner, playbackLifecycleObserver, 4);
            }
        }
    }
}
