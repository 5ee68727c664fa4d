package app.di

import app.analytics2.TrackerConfig
import app.events.EventTracker
import app.tracking.ApplicationTracker
import tv.accedo.elevate.app.ElevateApplication
import tv.accedo.elevate.domain.model.device.AppInfo
import tv.accedo.elevate.domain.model.device.DeviceInfo

/**
 * The analytics set-up run once at start ([StartupTask]); [kind] 0 fills the [TrackerConfig]
 * with the default properties of the app and device and the two trackers (the same body as
 * branch 0 of [MultiLambda]).
 */
class ApplicationAction(target: Any?, kind: Int) : Function1<Any?, Any?> {
    val kind: Int = kind

    val target: Any? = target

    override fun invoke(p1: Any?): Any? {
        val application = target as ElevateApplication
        val config = p1 as TrackerConfig
        val appInfo: AppInfo = application.appInfo
        val deviceInfo: DeviceInfo = application.deviceInfo
        config.defaultProperties = mapOf(
            "appName" to appInfo.name,
            "appVersion" to appInfo.version,
            "platformManufacturer" to deviceInfo.manufacturer,
            "platformModel" to deviceInfo.model,
            "platformOs" to deviceInfo.os,
            "platformOsVersion" to deviceInfo.osVersion,
            "platformOsVersionNumber" to deviceInfo.osVersionNumber,
            "platformUUID" to deviceInfo.uuid,
            "platformDeviceId" to deviceInfo.id,
            "platformDevice" to deviceInfo.name,
            "platformType" to deviceInfo.type.toString(),
            "screenResolution" to deviceInfo.resolution,
            "userAgent" to deviceInfo.userAgent
        )
        val trackers = config.trackers
        trackers.add(ApplicationTracker(application))
        trackers.add(EventTracker(application))
        return Unit
    }
}
