package app.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.telephony.TelephonyManager

/**
 * App and device facts the device-info binding reads, and context helpers.
 */
object Helpers {
    /** The activity behind [context], unwrapping ContextWrappers; null when there is none. */
    @JvmStatic
    fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    @JvmStatic
    fun getAppVersion(context: Context): String = packageInfo(context)?.versionName.orEmpty()

    @JvmStatic
    fun getAppBuild(context: Context): String =
        packageInfo(context)?.let { androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(it).toString() }.orEmpty()

    /** The country of the mobile network (upper case), null when unknown. */
    @JvmStatic
    fun getCdnCountry(context: Context): String? =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
            ?.networkCountryIso?.takeIf { it.isNotEmpty() }?.uppercase()

    @JvmStatic
    fun getPackageName(context: Context): String? = context.packageName

    private fun packageInfo(context: Context) = try {
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
