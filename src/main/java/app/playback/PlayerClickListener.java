/*
 * Click listener that routes a tap to a PlayerActivity action chosen by its type code. Type 0
 * cancels the countdown and plays the next item. Type 1 cancels the countdown and replaces the
 * view model's player state with an updated copy. Type 2 cancels countDownTimer directly and plays
 * the next item, and any other type finishes the activity.
 */
package app.playback;

import android.os.CountDownTimer;
import android.view.View;

import kotlinx.coroutines.flow.MutableStateFlow;

import tv.accedo.elevate.feature.player.brightcove.BrightcoveViewModel;
import tv.accedo.elevate.feature.player.brightcove.PlayerActivity;

public final class PlayerClickListener implements View.OnClickListener {
    public final int type;
    public final PlayerActivity activity;

    public PlayerClickListener(PlayerActivity playerActivity, int type) {
        this.type = type;
        this.activity = playerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PlayerActivity playerActivity = this.activity;
                int i = PlayerActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                playerActivity.cancelCountdown();
                playerActivity.getBrightcoveViewModel().playNext();
                return;
            case 1:
                PlayerActivity playerActivity2 = this.activity;
                int i2 = PlayerActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerActivity2, "this$0");
                playerActivity2.cancelCountdown();
                BrightcoveViewModel brightcoveViewModel = playerActivity2.getBrightcoveViewModel();
                MutableStateFlow uiState;
                Object value;
                // Atomically replaces the UI state with an updated copy
                do {
                    // The state is read again on each pass: if another writer changes it between
                    // getValue and compareAndSet, the loop retries with the new value, so no
                    // concurrent update is lost.
                    uiState = brightcoveViewModel.getPlayerState();
                    value = uiState.getValue();
                } while (!uiState.compareAndSet(value,
                        PlayerViewState.copy((PlayerViewState) value, null, false, null, false, null, null, null, null, null, null, 0L, null,
                        null, null, null, null, null, null, 0, 4177919)));
                return;
            case 2:
                PlayerActivity playerActivity3 = this.activity;
                int i3 = PlayerActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerActivity3, "this$0");
                // This branch cancels the timer field itself instead of calling cancelCountdown,
                // and a null timer is skipped.
                CountDownTimer countDownTimer = playerActivity3.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                playerActivity3.getBrightcoveViewModel().playNext();
                return;
            default:
                PlayerActivity playerActivity4 = this.activity;
                int i4 = PlayerActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerActivity4, "this$0");
                // Any type value other than 0, 1 and 2 closes the player screen.
                playerActivity4.finish();
                return;
        }
    }
}
