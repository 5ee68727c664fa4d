/*
 * In mode 0 it reads the policy key from the client's current config, stores it as the client's
 * token and asks HttpClientFactory for a client with JSON and BCOV-Policy headers and contextual
 * serializers for the Brightcove models. Any other mode emits ResponseState.TimeOut on the
 * client's store, which must be a ConnectionMonitor, and returns Unit. Mode 0 hands the factory a
 * mode-1 instance of this class, so invoking that callback emits the timeout.
 */
package app.brightcove.api

import io.ktor.http.URLBuilder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import tv.accedo.elevate.data.remote.service.brightcove.model.BCError
import tv.accedo.elevate.data.remote.service.brightcove.model.BCVideo
import tv.accedo.elevate.data.remote.service.brightcove.model.BCVideoList
import tv.accedo.elevate.data.remote.service.brightcove.model.MwSearchPayload
import tv.accedo.elevate.domain.util.ResponseState
import app.connectivity.ConnectionMonitor
import app.brightcove.serializer.BCErrorSerializer
import app.brightcove.serializer.BCVideoSerializer
import app.brightcove.serializer.BCVideoListSerializer
import app.brightcove.serializer.MwSearchPayloadSerializer
import app.brightcove.serializer.HttpClientFactory

internal class PolicyFetchAction(
    private val apiClient: BrightcoveApiClient,
    private val mode: Int,
) : () -> Any
{
    override fun invoke(): Any
    {
        return when (mode)
        {
            0 ->
            {
                // The token must be set before the header map is built, because the Authorization
                // value is read from it.
                apiClient.token = apiClient.config.currentConfig.bcPolicyKey
                // The base URL is accountId parsed and rebuilt by URLBuilder.
                HttpClientFactory.createClient(
                    URLBuilder(apiClient.accountId).buildString(),
                    mapOf(
                        "Content-Type" to "application/json",
                        "Authorization" to "BCOV-Policy ${apiClient.token}"
                    ),
                    SerializersModule {
                        // One video and one error serializer are shared by their own registrations
                        // and by the list and search serializers built from them.
                        val videoSerializer = BCVideoSerializer()
                        val errorSerializer = BCErrorSerializer()

                        contextual(BCError::class, errorSerializer as KSerializer<BCError>)
                        contextual(BCVideo::class, videoSerializer as KSerializer<BCVideo>)
                        contextual(
                            BCVideoList::class,
                            BCVideoListSerializer(videoSerializer, errorSerializer) as KSerializer<BCVideoList>
                        )
                        contextual(
                            MwSearchPayload::class,
                            MwSearchPayloadSerializer(videoSerializer) as KSerializer<MwSearchPayload>,
                        )
                    },
                    null, PolicyFetchAction(apiClient, 1), 8
                )
            }

            else ->
            {
                (apiClient.store as ConnectionMonitor).mutableConnectionFlow.tryEmit(ResponseState.TimeOut)
                // Returned so this branch still yields a value for the Any return type.
                Unit
            }
        }
    }
}
