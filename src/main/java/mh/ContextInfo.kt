package mh

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/** The device's Android id, sent to the CMS as the user of each request. */
@SuppressLint("HardwareIds")
fun Context.deviceId(): String? = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

/** versionName of the installed app, or null when the package manager does not know it. */
fun Context.appVersionName(): String? =
    runCatching { packageManager.getPackageInfo(packageName, 0).versionName }.getOrNull()
