/*
 * Provides default Cast framework options, assembled from mutable companion settings that
 * subclasses and callers can override. getCastOptions combines the receiver id from
 * getReceiverAppId with the companion's launch options, media options and session flags.
 * launchOptions and castMediaOptions are built only once, when the companion initializes, from the
 * other companion values.
 */
package tv.accedo.vdk.chromecast

import android.content.Context
import br.com.sbt.mais.R
import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.ImagePicker
import com.google.android.gms.cast.framework.media.NotificationOptions
import player.PlayerAdapter

open class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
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

    open fun getReceiverAppId(context: Context): String {
        val customReceiverAppId =
            context.resources.getString(R.string.chromecast_application_id)
        // An empty chromecast_application_id resource falls back to the companion's
        // receiverApplicationId, and any other value is used as it is.
        return if (customReceiverAppId.isEmpty()) receiverApplicationId
        else customReceiverAppId
    }

    /**
     * Returning null registers no extra session providers.
     */
    override fun getAdditionalSessionProviders(
        context: Context
    ): MutableList<SessionProvider>? = null

    companion object {
        var receiverApplicationId = "CC1AD845"
        var androidTvAppReceiverCompatible = false
        var expandedControllerActivityClassName: String =
            ExpandedControlsActivity::class.java.name
        var resumeSavedSession = true
        var enableReconnectionService = true
        var stopReceiverApplicationWhenEndingSession = true

        /**
         * Built from androidTvAppReceiverCompatible when the companion initializes, so changing
         * that flag later has no effect unless launchOptions itself is reassigned.
         */
        var launchOptions: LaunchOptions =
            LaunchOptions.Builder()
                .setAndroidReceiverCompatible(androidTvAppReceiverCompatible)
                .build()

        var imagePicker: ImagePicker = PlayerAdapter(2)

        /**
         * Captures imagePicker and expandedControllerActivityClassName when the companion
         * initializes. The same class name serves as both the notification tap target and the
         * expanded controller activity.
         */
        var castMediaOptions: CastMediaOptions =
            CastMediaOptions.Builder()
                .setImagePicker(imagePicker)
                .setNotificationOptions(
                    NotificationOptions.Builder()
                        .setTargetActivityClassName(expandedControllerActivityClassName)
                        .build()
                )
                .setExpandedControllerActivityClassName(expandedControllerActivityClassName)
                .build()
    }
}
