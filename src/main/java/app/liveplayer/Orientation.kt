package app.liveplayer

import android.app.Activity
import android.content.pm.ActivityInfo
import tv.accedo.elevate.domain.model.device.DeviceType

/** Orientation of the hero live player: upright readings give PORTRAIT, sideways LANDSCAPE. */
enum class Orientation { PORTRAIT, LANDSCAPE }

/**
 * The live player's screen orientation (the full-screen player, PlayerCallback, PlayerSetupCoroutine):
 * in full screen the activity turns to landscape as the sensor reads it; out of it the activity's own
 * rule comes back (ElevateActivity: phones upright, other devices as the system chooses).
 */
fun setPlayerOrientation(activity: Activity, fullScreen: Boolean, deviceType: DeviceType) {
    activity.requestedOrientation = when {
        fullScreen -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        deviceType == DeviceType.Mobile -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
