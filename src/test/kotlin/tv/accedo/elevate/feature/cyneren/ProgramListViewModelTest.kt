/*
 * A JDK HttpServer on a random local port answers every path with the same three-channel guide.
 * The test builds a channel repository whose configuration comes from a read-only DataStore
 * pointing at that server, and wires a ProgramListViewModel through the app's generated component.
 * It loads the guide asking for ch3, then switches the current profile to a kid and checks the
 * channel list and the selected index both times.
 */
package tv.accedo.elevate.feature.cyneren

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account.AnonymousAccountRepository
import app.account.AppPreferencesFlow
import app.account.anonymous.AnonymousAccountDataSource
import app.brightcove.BcSbtChannelToAssetMapper
import app.brightcove.BrightcoveVideoMapper
import app.brightcove.api.BcVideoListFetcher
import app.brightcove.api.BrightcoveApiClient
import app.brightcove.api.ChannelListFetcher
import app.connectivity.ConnectionMonitor
import app.content.ChannelRepositoryImpl
import app.di.AppComponent
import app.errors.ExceptionMapper
import app.flow.ActionHandler
import app.settings2.AppConfigRepository
import com.sun.net.httpserver.HttpServer
import cyneren.ui.ProgramListViewState
import java.net.InetSocketAddress
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.accedo.elevate.app.ElevateApplication
import tv.accedo.elevate.domain.model.Channel
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.account.ProfileType
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration
import tv.accedo.elevate.domain.model.cms.ApplicationStatus
import tv.accedo.elevate.domain.model.cms.EPGConfiguration

@RunWith(RobolectricTestRunner::class)
class ProgramListViewModelTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // Every path returns ch1, ch2 and ch3 in that order, each with an empty logo and no
        // programs.
        createContext("/") { ex ->
            val bytes = listOf("ch1", "ch2", "ch3").joinToString(",", "[", "]") {
                """{"id":"$it","title":"$it","custom_fields":{"channel_id":"$it","channel_name":"$it","channel_logo":""},"programs":[]}"""
            }.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            // The length is sent with the headers, so it must be the exact byte count written
            // below.
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun kidProfileSeesOnlyTheChannelsOfTheEpgKidsFilterAndTheAskedChannelIsSelected() {
        val app = ApplicationProvider.getApplicationContext<ElevateApplication>()
        val component = app.generatedComponent() as AppComponent
        val epg = EPGConfiguration(epgUrl = "http://127.0.0.1:${server.address.port}/epg", epgKidsFilter = listOf("ch3", "ch2"))
        // The DataStore always emits the same configuration, and any write through updateData
        // throws.
        val config = AppConfigRepository(Dispatchers.Unconfined, object : androidx.datastore.core.DataStore<ApplicationConfiguration> {
            override val data = flowOf(ApplicationConfiguration(epgConfiguration = epg))
            override suspend fun updateData(transform: suspend (ApplicationConfiguration) -> ApplicationConfiguration) = error("read only")
        })
        val store = ConnectionMonitor(app)
        val catalogue = ChannelRepositoryImpl(config, BcVideoListFetcher(config, store), BrightcoveVideoMapper(), Dispatchers.IO,
            ChannelListFetcher(config, store), BcSbtChannelToAssetMapper(), BrightcoveApiClient(config, store, "http://127.0.0.1/mw/"), ExceptionMapper())
        val routes = AppComponent.createRouteFactory(component)
        // The route factory's status is set to NO_OP with the same guide configuration, so the
        // view model's config matches the repository's.
        routes.value.statusState.value = Pair(ApplicationStatus.NO_OP, ApplicationConfiguration(epgConfiguration = epg))
        val vm = ProgramListViewModel(
            ActionHandler(AnonymousAccountRepository(catalogue, component.accountApiProvider.get() as AnonymousAccountDataSource), 1),
            routes, component.analyticsSourceProvider.get() as AppPreferencesFlow)
        val state = { vm.viewState.value as ProgramListViewState }
        // Each round advances the main looper clock by 100 ms, so delayed posts run, then sleeps
        // briefly for the IO threads. It never fails on its own; the assertions after it do.
        fun idleUntil(check: () -> Boolean) = repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (check()) return@repeat
            Thread.sleep(20)
        }

        vm.loadCyneRen("ch3")
        idleUntil { state().channels.size == 3 }
        assertEquals(listOf("ch1", "ch2", "ch3"), state().channels.map { (it as Channel).id })
        // ch3 is at index 2 of ch1, ch2, ch3, and the view model offers seven dates.
        assertEquals(2 to 7, state().selectedChannelIndex to vm.availableDates.size)

        // A kid profile keeps the filtered channels in the guide's order; the selection follows the id.
        vm.currentProfile.value = Profile(id = "k", profileType = ProfileType.Kid)
        // The kids filter lists ch3 before ch2, yet the result follows the guide. ch3 moves from
        // index 2 to index 1 once ch1 is filtered out.
        idleUntil { state().channels.size == 2 }
        assertEquals(listOf("ch2", "ch3"), state().channels.map { (it as Channel).id })
        assertEquals(1, state().selectedChannelIndex)
    }
}
