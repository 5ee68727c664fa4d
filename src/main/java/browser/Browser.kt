package browser

import android.content.Context
import android.content.Intent
import android.net.Uri

/** True when some app can open [uri] as a browsable link. */
fun canOpenInBrowser(context: Context, uri: Uri): Boolean =
    Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE)
        .resolveActivity(context.packageManager) != null

/**
 * Opens [urlToLoad] in the browser, or runs [onBrowserError] when no browser can take it (case 8 of
 * the merged app.di.SwitchLambda, which waits in pending).
 */
fun openInBrowser(context: Context, urlToLoad: String, onBrowserError: () -> Unit) {
    if (canOpenInBrowser(context, Uri.parse(urlToLoad))) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlToLoad))
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    } else {
        onBrowserError()
    }
}
