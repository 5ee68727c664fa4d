/*
 * Supplies Cast framework options that match the parent provider's settings except for the media
 * options, which come from this class's own companion and use a different image picker.
 * getCastOptions gets the receiver id from the inherited getReceiverAppId, and it reads the
 * launch, session and reconnection flags from the parent's companion.
 */
package tv.accedo.elevate.ui.cast

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions
import player.PlayerAdapter
import tv.accedo.vdk.chromecast.CastOptionsProvider

open class CustomCastOptionsProvider : CastOptionsProvider() {
    @SuppressLint("VisibleForTests")
    override fun getCastOptions(context: Context): CastOptions {
        // An unqualified castMediaOptions resolves to this class's own companion and shadows the
        // parent's property of the same name.
        return CastOptions.Builder()
            .setReceiverApplicationId(getReceiverAppId(context))
            .setCastMediaOptions(castMediaOptions)
            .setLaunchOptions(launchOptions)
            .setResumeSavedSession(resumeSavedSession)
            .setEnableReconnectionService(enableReconnectionService)
            .setStopReceiverApplicationWhenEndingSession(
                stopReceiverApplicationWhenEndingSession
            )
            .build()
    }

    companion object {
        /**
         * Built once when the companion initializes, so later changes to the parent's
         * expandedControllerActivityClassName do not reach these options.
         */
        var castMediaOptions: CastMediaOptions = CastMediaOptions.Builder()
            .setImagePicker(PlayerAdapter(1))
            .setNotificationOptions(
                NotificationOptions.Builder()
                    .setTargetActivityClassName(expandedControllerActivityClassName)
                    .build()
            )
            .setExpandedControllerActivityClassName(expandedControllerActivityClassName)
            .build()
    }
}
