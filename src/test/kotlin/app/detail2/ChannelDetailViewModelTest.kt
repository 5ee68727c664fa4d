/*
 * Builds ChannelDetailViewModel through the app's generated components and checks that it loads
 * the requested channel and programme from a local EPG server. The server answers every path with
 * one channel holding two consecutive hour-long programmes. The app configuration is pointed at it
 * before the view model is created. The test then polls the main looper until the channel arrives,
 * stops the server, and asserts on the loaded channel title and programme.
 */
package app.detail2

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.ActivityComponent
import app.di.AppComponent
import app.di.ViewModelComponent
import app.account.AnonymousAccountRepository
import app.flow.ChannelRepository
import app.flow.ListRepository
import app.settings2.AppConfigRepository
import app.share.ShareManager
import app.usecase.ChannelTheme
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.accedo.elevate.app.ElevateApplication
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration
import tv.accedo.elevate.domain.model.cms.EPGConfiguration
import tv.accedo.elevate.domain.model.cms.Page

@RunWith(RobolectricTestRunner::class)
class ChannelDetailViewModelTest {
    @Test
    fun channelDetailShowsTheChannelAndTheAskedProgramme() {
        // Builds a one-hour programme titled "T-" plus its id; p1 starts at 0 and p2 at 3,600,000
        // ms, right after it.
        val program = { id: String, start: Long -> """{"type":"live","startTime":$start,"endTime":${start + 3600000},"channelId":"ch1","channelName":"One","title":"T-$id","episodeName":"","parentalRating":"L","description":"","macros":{"content_id":"$id"}}""" }
        // Port 0 picks a free port. The handler ignores the path, so whatever URL the EPG client
        // builds from the base gets the same list.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                val bytes = """[{"id":"ch1","title":"One","custom_fields":{"channel_id":"ch1","channel_name":"One","channel_logo":""},"programs":[${program("p1", 0)},${program("p2", 3600000)}]}]""".toByteArray()
                ex.responseHeaders.add("Content-Type", "application/json")
                ex.sendResponseHeaders(200, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
            start()
        }
        val component = ApplicationProvider.getApplicationContext<ElevateApplication>().generatedComponent() as AppComponent
        // Written before the view model is built, so its channel lookup reads this EPG URL rather
        // than the default configuration.
        runBlocking {
            (component.apiClientProvider.get() as AppConfigRepository).setCurrentConfig(
                ApplicationConfiguration(epgConfiguration = EPGConfiguration(epgUrl = "http://127.0.0.1:${server.address.port}/epg")))
        }
        val activity = (component.retainedComponentBuilder().build() as ActivityComponent).activityComponentBuilder().build() as ViewModelComponent
        // StateHolderD is the activity component's binding 5.
        val vm = PlayerViewModelFactory(activity.mainScreenProvider.get() as app.di.StateHolderD, Page(), "ch1", "p2", 0, 0)
            .create(ChannelDetailViewModel::class.java) as ChannelDetailViewModel

        // Polls up to 200 times, idling the main looper and sleeping 20 ms each round, so it gives
        // up after roughly four seconds. Then the assertions fail on the default state.
        for (i in 0 until 200) {
            if (vm.state2.value.channel.id == "ch1") break
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        server.stop(0)
        assertEquals("One", vm.state2.value.channel.title)
        // p2 is the second programme, so the title proves the view model picked the asked
        // programme rather than the first one.
        assertEquals("T-p2", vm.state2.value.program.title)
    }
}
