package app.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.telephony.TelephonyManager
import br.com.sbt.mais.R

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

    /**
     * True for the link the web sign-in returns with: the app's deep-link scheme or host (either
     * is enough, as for the other deep links) and a path under "/web-sign-in".
     */
    @JvmStatic
    fun isWebSignInDeeplink(context: Context, uri: Uri): Boolean {
        val appLink = uri.scheme == context.getString(R.string.deeplink_scheme) ||
            uri.host == context.getString(R.string.deeplink_host)
        return appLink && uri.path.orEmpty().startsWith("/web-sign-in")
    }

    /**
     * Opens the sign-in portal page [url] for [action] ("login" or "signup") in the browser; the
     * portal comes back through the "/web-sign-in/{action}" deep link. [onActivityNotFound] runs
     * when no app can open the page.
     */
    @JvmStatic
    fun openWebSignInTab(context: Context, url: String, action: String, onActivityNotFound: () -> Any?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
        if (findActivity(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Every portal return goes on as a sign-in through the root graph (DeepLinkHandlerTask).
        (findActivity(context) as? tv.accedo.elevate.app.ElevateActivity)?.mainViewModel?.needsDeepLinkCheck = true
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            timber.log.Timber.w(e, "No activity to open the %s page", action)
            onActivityNotFound()
        }
    }

    private fun packageInfo(context: Context) = try {
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
