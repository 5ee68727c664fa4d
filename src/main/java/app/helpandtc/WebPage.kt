/*
 * Hosts a WebView in Compose. One remembered WebViewClient reports when a load starts and
 * finishes, and hands top-level navigations that are not redirects to the caller. The update block
 * loads link only when it differs from the view's current URL.
 */
package app.helpandtc

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * A WebView of [link]. [onPageLoaded] tells whether the page is loading (true when it finished);
 * a link to another page goes to [onOpenExternalLink] instead of loading in place.
 */
@Composable
fun WebPage(
    modifier: Modifier = Modifier,
    link: String,
    onPageLoaded: (Boolean) -> Unit,
    onOpenExternalLink: (String) -> Unit,
) {
    // rememberUpdatedState lets the client, which is created only once, call the newest callbacks
    // rather than the ones from the first composition.
    val currentOnPageLoaded = rememberUpdatedState(onPageLoaded)
    val currentOnOpenExternalLink = rememberUpdatedState(onOpenExternalLink)
    val client = remember {
        object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                currentOnPageLoaded.value(false)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                currentOnPageLoaded.value(true)
            }

            /**
             * Returning true cancels the WebView's own load. Subframe requests and redirects
             * return false, so they load in place. The WebView does not call this for loadUrl, so
             * link itself still loads.
             */
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url?.toString() ?: return false
                if (!request.isForMainFrame) return false
                if (request.isRedirect) return false
                currentOnOpenExternalLink.value(url)
                return true
            }
        }
    }
    // update runs on each recomposition. Comparing with webView.url skips a reload when link is
    // unchanged, and an empty link loads nothing.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            WebView(context).apply {
                webViewClient = client
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
            }
        },
        update = { webView -> if (webView.url != link && link.isNotEmpty()) webView.loadUrl(link) },
    )
}
