package app.liveplayer;

import android.content.Context;
import android.os.Build;

import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel;

/**
 * Resumes media on ON_START. Variant 0 acts only while a VOD is playing, and variant 1 only while
 * none is.
 */
public final class PlaybackLifecycleObserver implements androidx.lifecycle.a0_2 {
    public final int variant;
    public final SBTLivePlayerViewModel viewModel;
    public final Context context;

    public PlaybackLifecycleObserver(SBTLivePlayerViewModel viewModel, Context context, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final void a(androidx.lifecycle.c0_2 owner, androidx.lifecycle.t_2 event) {
        ResumeMediaRequest resumeMediaRequest = ResumeMediaRequest.INSTANCE;
        int variant = this.variant;
        Context context = this.context;
        SBTLivePlayerViewModel viewModel = this.viewModel;
        switch (variant) {
            case 0:
                uc.f_2.a1(viewModel, "$viewModel");
                uc.f_2.a1(context, "$context");
                // The VOD flag is read when the event arrives, not at construction. Every other
                // lifecycle event is ignored.
                if (event == androidx.lifecycle.t_2.ON_START && ((PlaybackViewState) viewModel.uiState.getValue()).isVODPlaying) {
                    viewModel.onEvent(resumeMediaRequest);
                    // ContextAction is sent only on API 26 and above. Older devices get the resume
                    // event alone.
                    if (Build.VERSION.SDK_INT >= 26) {
                        viewModel.onPlayerAction(new ContextAction(context));
                    }
                }
                return;
            default:
                uc.f_2.a1(viewModel, "$viewModel");
                uc.f_2.a1(context, "$context");
                if (event == androidx.lifecycle.t_2.ON_START && !((PlaybackViewState) viewModel.uiState.getValue()).isVODPlaying) {
                    viewModel.onEvent(resumeMediaRequest);
                    if (Build.VERSION.SDK_INT >= 26) {
                        viewModel.onPlayerAction(new ContextAction(context));
                    }
                }
                return;
        }
    }
}
