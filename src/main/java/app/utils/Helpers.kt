package app.utils

import android.content.Context
import android.net.Uri
import br.com.sbt.mais.R

object Helpers {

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
}
