/*
 * Fetches the channel list through a client that is created lazily and then reused, built with
 * this fetcher's session and settings stores.
 */
package app.brightcove.api

import app.data.repository.ApplicationConfigDataStore
import app.settings.SettingsStore
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

import tv.accedo.elevate.data.remote.service.brightcove.model.SBTChannel

class ChannelListFetcher(
    @JvmField val session: ApplicationConfigDataStore,
    @JvmField val settings: SettingsStore
) {

    /**
     * The EpgFetchThunk initializer runs on first use only, and fetchChannels casts the result to
     * HttpClient.
     */
    private val client by lazy(EpgFetchThunk(this, 0))

    /** Fetches the list of channels. */
    suspend fun fetchChannels(): List<SBTChannel> =
        (client as HttpClient).get { }.body()
}
