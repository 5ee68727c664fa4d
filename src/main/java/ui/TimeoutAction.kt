package ui

import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.HttpRequest
import java.io.InterruptedIOException

/**
 * The response-exception handler that TimeoutHandler (variant 0) registers on an HTTP client's
 * validator: a request that timed out (read, request or connect timeout) calls [onTimeout]; other
 * failures go on to the caller untouched.
 */
class TimeoutAction(
    private val onTimeout: Function0<*>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (Throwable, HttpRequest) -> Unit {
    override suspend fun invoke(cause: Throwable, request: HttpRequest) {
        if (cause is InterruptedIOException || cause is HttpRequestTimeoutException ||
            cause is ConnectTimeoutException
        ) {
            onTimeout()
        }
    }
}
