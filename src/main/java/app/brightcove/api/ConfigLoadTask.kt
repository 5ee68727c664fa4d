/*
 * Supplies the lazy initializer for BcVideoListFetcher's client, plus a second callback that is
 * passed into that client's factory. Kind 0 takes the current configuration from the repository
 * and copies it into the fetcher's fields. It then builds the auth headers and a serializers
 * module from those fields and calls HttpClientFactory.createClient. A kind-1 task is one of the
 * arguments to that call, and invoking it emits ResponseState.TimeOut on the connection flow.
 * Because the fetcher's fields are written as a side effect, they hold values only after kind 0
 * has run.
 */
package app.brightcove.api

import io.ktor.http.URLBuilder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import app.settings2.AppConfigRepository
import app.connectivity.ConnectionMonitor
import app.brightcove.serializer.BCErrorSerializer
import app.brightcove.serializer.BCVideoListSerializer
import app.brightcove.serializer.BCVideoSerializer
import app.brightcove.serializer.HttpClientFactory
import tv.accedo.elevate.data.remote.service.brightcove.model.BCError
import tv.accedo.elevate.data.remote.service.brightcove.model.BCVideo
import tv.accedo.elevate.data.remote.service.brightcove.model.BCVideoList
import tv.accedo.elevate.domain.util.ResponseState

// Kind 0 builds the Brightcove HTTP client; any other kind reports a timeout.
class ConfigLoadTask(@JvmField val fetcher: BcVideoListFetcher, @JvmField val kind: Int) : () -> Any {

    override fun invoke(): Any {
        when (this.kind) {
            0 -> {
                // The cast requires apiService to be an AppConfigRepository, and tokenStore must
                // likewise be a ConnectionMonitor for the kind-1 path; otherwise
                // ClassCastException is thrown.
                val config = (this.fetcher.apiService as AppConfigRepository).currentConfig
                this.fetcher.applicationConfiguration = config
                this.fetcher.baseUrl = config.ovpEndpoint
                config.bcAccountId 
                this.fetcher.policyKey = config.bcPolicyKey

                // A slash is appended after the rebuilt base URL so the base ends on a path
                // separator before it reaches the factory.
                val url = URLBuilder(this.fetcher.baseUrl).buildString() + "/"
                // The Authorization value is the literal prefix "BCOV-Policy " followed by the
                // policy key from the configuration.
                val policy = "BCOV-Policy " + this.fetcher.policyKey
                val headers = mapOf(
                    "Content-Type" to "application/json",
                    "Authorization" to policy
                )

                // The list serializer is built from the same video and error serializer instances
                // that are registered contextually. This means lists and standalone items decode
                // the same way.
                val module = SerializersModule {
                    val videoSerial = BCVideoSerializer()
                    val errorSerial = BCErrorSerializer()

                    contextual(BCError::class, errorSerial as KSerializer<BCError>)
                    contextual(BCVideo::class, videoSerial as KSerializer<BCVideo>)
                    contextual(
                        BCVideoList::class,
                        BCVideoListSerializer(videoSerial, errorSerial) as KSerializer<BCVideoList>
                    )
                }

                return HttpClientFactory.createClient(
                    url,
                    headers,
                    module, null,
                    ConfigLoadTask(this.fetcher, 1), 8
                )
            }

            else -> {
                (this.fetcher.tokenStore as ConnectionMonitor).mutableConnectionFlow.tryEmit(
                    ResponseState.TimeOut
                )
                // This branch returns Unit because it produces no client, and the result of
                // tryEmit is not checked.
                return Unit
            }
        }
    }
}
