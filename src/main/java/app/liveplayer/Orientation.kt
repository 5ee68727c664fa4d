package app.liveplayer

import android.app.Activity
import android.content.pm.ActivityInfo
import tv.accedo.elevate.domain.model.device.DeviceType

/** Orientation of the hero live player: upright readings give PORTRAIT, sideways LANDSCAPE. */
enum class Orientation { PORTRAIT, LANDSCAPE }

/**
 * The live player's screen orientation (the full-screen player, PlayerCallback, PlayerSetupCoroutine):
 * in full screen the activity turns to landscape as the sensor reads it, out of it the device turns it
 * again. A TV keeps its own.
 */
fun setPlayerOrientation(activity: Activity, fullScreen: Boolean, deviceType: DeviceType) {
    if (deviceType == DeviceType.Tv) return
    activity.requestedOrientation = if (fullScreen) {
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    } else {
        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
