/*
 * Renders EpgScreen in a Robolectric activity and drives it through the Compose test rule. The
 * guide is fed by a local JSON server rule holding two channels. `guideViewModel` wires a real
 * ChannelRepositoryImpl to a read-only configuration whose EPG URL points at that server. It then
 * seeds the route factory's status with the same configuration and builds ProgramListViewModel
 * from the app's generated component. `showGuide` builds that view model and sets the screen's
 * content. The tests wait on the texts the server supplied, then click through the programme sheet
 * and the channel picker.
 */
package app.destinations

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasText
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
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.DrainMainLooper
import testing.JsonServer
import testing.waitFor
import tv.accedo.elevate.app.ElevateApplication
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration
import tv.accedo.elevate.domain.model.cms.ApplicationStatus
import tv.accedo.elevate.domain.model.cms.EPGConfiguration
import tv.accedo.elevate.feature.cyneren.ProgramListViewModel

@RunWith(RobolectricTestRunner::class)
class EpgScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val drain = DrainMainLooper()

    // Two channels, each with today's programme on air and the one after it.
    private val now = System.currentTimeMillis()
    /**
     * Local midnight today in epoch milliseconds. The first programme starts here and runs to one
     * minute past `now`, so it is on air when the test runs.
     */
    private val dayStart = LocalDate.now(ZoneId.systemDefault()).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    /**
     * Every programme's description is "Sobre " plus its title; the first test waits for that text
     * after a tap.
     */
    private fun program(channel: String, title: String, start: Long, end: Long) =
        """{"type":"live","startTime":$start,"endTime":$end,"channelId":"$channel","channelName":"$channel","title":"$title",
            "episodeName":"$title ep","parentalRating":"12","description":"Sobre $title","heroImage":"","macros":{}}"""
    @get:Rule
    val server = JsonServer {
        listOf("Canal Um" to "Jornal", "Canal Dois" to "Novela").joinToString(",", "[", "]") { (name, show) ->
            val id = name.replace(" ", "")
            """{"id":"$id","title":"$name","custom_fields":{"channel_id":"$id","channel_name":"$name","channel_logo":""},"programs":[
                ${program(id, "$show da Tarde", dayStart, now + 60_000)},${program(id, "$show da Noite", now + 60_000, now + 120_000)}]}"""
        }
    }

    /**
     * The configuration's `updateData` throws, so the guide can only read the EPG URL and any
     * write fails the test.
     */
    private fun guideViewModel(): ProgramListViewModel {
        val app = ApplicationProvider.getApplicationContext<ElevateApplication>()
        val component = app.generatedComponent() as AppComponent
        val epg = EPGConfiguration(epgUrl = "http://127.0.0.1:${server.port}/epg")
        val config = AppConfigRepository(Dispatchers.Unconfined, object : androidx.datastore.core.DataStore<ApplicationConfiguration> {
            override val data = flowOf(ApplicationConfiguration(epgConfiguration = epg))
            override suspend fun updateData(transform: suspend (ApplicationConfiguration) -> ApplicationConfiguration) = error("read only")
        })
        val store = ConnectionMonitor(app)
        val catalogue = ChannelRepositoryImpl(config, BcVideoListFetcher(config, store), BrightcoveVideoMapper(), Dispatchers.IO,
            ChannelListFetcher(config, store), BcSbtChannelToAssetMapper(), BrightcoveApiClient(config, store, "http://127.0.0.1/mw/"), ExceptionMapper())
        val routes = AppComponent.createRouteFactory(component)
        // The route factory's status is set by hand to NO_OP with the same EPG configuration.
        routes.value.statusState.value = Pair(ApplicationStatus.NO_OP, ApplicationConfiguration(epgConfiguration = epg))
        return ProgramListViewModel(
            ActionHandler(AnonymousAccountRepository(catalogue, component.accountApiProvider.get() as AnonymousAccountDataSource), 1),
            routes, component.analyticsSourceProvider.get() as AppPreferencesFlow)
    }

    /**
     * `played` collects the id of each item the screen hands to its last callback. The list is
     * returned to the caller and keeps filling after return.
     */
    private fun showGuide(): List<String> {
        val played = mutableListOf<String>()
        val vm = guideViewModel()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            EpgScreen(vm, {}, Profile()) { played += it.id }
        }
        return played
    }

    @Test
    fun theGuideListsTheSelectedChannelsProgrammesOfTheDayAndATapOpensTheProgrammesSheet() {
        showGuide()
        // Waits for the later programme first, since the screen shows nothing until the EPG reply
        // has been mapped. The on-air one should then already be present.
        compose.waitFor(hasText("Jornal da Noite"))
        compose.onNodeWithText("Jornal da Tarde").assertExists()
        compose.onNodeWithText("Jornal da Tarde").performClick()
        // The programme sheet is recognised by the description served for that programme.
        compose.waitFor(hasText("Sobre Jornal da Tarde"))
    }

    @Test
    fun pickingAnotherChannelInThePickerShowsItsProgrammes() {
        showGuide()
        compose.waitFor(hasText("Jornal da Noite"))
        // The picker is reached through the current channel's content description, and the other
        // channel is then chosen by its own.
        compose.onNodeWithContentDescription("Canal Um").performClick()
        compose.onNodeWithContentDescription("Canal Dois").performClick()
        compose.waitFor(hasText("Novela da Noite"))
        // After the switch, the first channel's programmes must be gone, not just joined by the
        // second's.
        compose.onNodeWithText("Jornal da Noite").assertDoesNotExist()
    }
}
