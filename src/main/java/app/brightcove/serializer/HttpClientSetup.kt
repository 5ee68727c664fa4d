package app.brightcove.serializer

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import java.util.concurrent.TimeUnit
import kotlinx.serialization.modules.SerializersModule

/**
 * Configures a client of HttpClientFactory: 15 s OkHttp timeouts, onTimeout called when a request
 * times out, every request starting from defaultUrl with headers, lenient JSON, maxRetries
 * retries when given (none when null), and non-2xx responses thrown as exceptions.
 */
class HttpClientSetup(
    private val maxRetries: Int?,
    private val onTimeout: Function0<*>,
    private val defaultUrl: String,
    private val headers: Map<*, *>,
    private val serializersModule: SerializersModule?,
) : (HttpClientConfig<OkHttpConfig>) -> Unit {

    override fun invoke(config: HttpClientConfig<OkHttpConfig>) {
        config.engine {
            config {
                connectTimeout(15, TimeUnit.SECONDS)
                readTimeout(15, TimeUnit.SECONDS)
                writeTimeout(15, TimeUnit.SECONDS)
            }
        }
        // A timed-out request calls onTimeout (TimeoutHandler variant 0 registers ui.TimeoutAction).
        @Suppress("UNCHECKED_CAST")
        config.HttpResponseValidator(TimeoutHandler(onTimeout, 0) as HttpCallValidatorConfig.() -> Unit)
        config.defaultRequest {
            url(defaultUrl)
            this@HttpClientSetup.headers.forEach { (name, value) -> header(name.toString(), value) }
        }
        config.install(ContentNegotiation) { JsonSetup(serializersModule, 0)(this) }
        if (maxRetries != null) {
            config.install(HttpRequestRetry) { maxRetries = this@HttpClientSetup.maxRetries }
        }
        config.expectSuccess = true
    }
}
