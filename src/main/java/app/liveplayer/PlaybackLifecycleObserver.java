/*
 * Lifecycle observer that acts on ON_START by asking the view model to resume media. On API 26 and
 * later it also sets up picture-in-picture with the stored context. Variant 0 acts only while the
 * view model reports VOD playing, and any other variant acts only while it does not, so the two
 * variants split start handling between the VOD and non-VOD states. Other lifecycle events are
 * ignored.
 */
package app.liveplayer;

import android.content.Context;
import android.os.Build;

import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.Lifecycle;

public final class PlaybackLifecycleObserver implements LifecycleEventObserver {
    public final int variant;
    public final SBTLivePlayerViewModel viewModel;
    public final Context context;

    public PlaybackLifecycleObserver(SBTLivePlayerViewModel viewModel, Context context, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        ResumeMediaRequest resumeMediaRequest = ResumeMediaRequest.INSTANCE;
        int variant = this.variant;
        Context context = this.context;
        SBTLivePlayerViewModel viewModel = this.viewModel;
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(context, "$context");
                // Reads the view model's state at the moment of the event, so a change in
                // isVODPlaying before the next start switches which variant responds.
                if (event == Lifecycle.Event.ON_START && ((PlaybackViewState) viewModel.getState().getValue()).isVODPlaying) {
                    viewModel.onEvent(resumeMediaRequest);
                    // Picture-in-picture setup needs API 26 (Android 8.0); older devices only get
                    // the resume request.
                    if (Build.VERSION.SDK_INT >= 26) {
                        viewModel.onPipEvent(new PipSetupEvent(context));
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(context, "$context");
                // The mirror of case 0: the same steps, taken only when isVODPlaying is false.
                if (event == Lifecycle.Event.ON_START && !((PlaybackViewState) viewModel.getState().getValue()).isVODPlaying) {
                    viewModel.onEvent(resumeMediaRequest);
                    if (Build.VERSION.SDK_INT >= 26) {
                        viewModel.onPipEvent(new PipSetupEvent(context));
                    }
                }
                return;
        }
    }
}
