package app.utils

import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager

/**
 * App and device facts the device-info binding reads.
 */
object Helpers {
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
