/*
 * Stand-in for the NPAW/Youbora player adapter (not served by any registry), under the name the
 * app uses (qa.a(exoPlayer), SBTLivePlayerViewModel.onEvent). A plain stand-in: it only keeps the
 * player it is given.
 */
package qa;

import androidx.media3.common.Player;

public class a {
    public final Player player;

    public a(Player player) {
        this.player = player;
    }
}
