/*
 * Drives the show detail view model through continue-watching progress merging, season loading,
 * the watch-next action, a failed My List add, and episode paging against a local HTTP server.
 * Each test builds the view model through the app's DI graph, from the app component through the
 * retained and activity components to the view model component. It then seeds state by writing
 * latestState directly and reads the result back from state. Asynchronous work is awaited by
 * idling the main looper in a bounded poll until a flag changes.
 */
package app.showdetail

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.ActivityComponent
import app.di.AppComponent
import app.di.ViewModelComponent
import app.account.AnonymousAccountRepository
import app.account.LocalDataSourceHolder
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.Assert.assertTrue
import tv.accedo.elevate.data.local.datasource.LocalDataSourceImpl
import app.error.MyListError
import app.flow.ActionHandler
import app.flow.ListRepository
import app.share.ShareManager
import app.usecase.ChannelTheme
import app.ui.details.DeselectEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import androidx.compose.runtime.mutableStateOf
import app.model.PagedItems
import app.ui.details.BaseDetailsViewState
import kotlinx.coroutines.runBlocking
import tv.accedo.elevate.domain.model.Episode
import tv.accedo.elevate.domain.model.EpisodeMedia
import tv.accedo.elevate.domain.model.Media
import tv.accedo.elevate.domain.model.Season
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.accedo.elevate.app.ElevateApplication
import tv.accedo.elevate.domain.model.Show
import tv.accedo.elevate.domain.model.cms.Page

@RunWith(RobolectricTestRunner::class)
class ShowDetailViewModelTest {
    /**
     * Compared with the preview built in the last test, this passes no episode id and the preview
     * flag false.
     */
    private fun viewModel(): ShowDetailViewModel {
        val component = ApplicationProvider.getApplicationContext<ElevateApplication>().generatedComponent() as AppComponent
        val activity = (component.retainedComponentBuilder().build() as ActivityComponent).activityComponentBuilder().build() as ViewModelComponent
        return ShowDetailViewModelFactory(activity.loginProvider.get() as app.di.StateHolderC, Page(), "s1", "", "", false).create(ShowDetailViewModel::class.java)
    }

    @Test
    fun continueWatchingProgressGoesIntoTheSeasonEpisodesAndTheNextEpisodePlays() {
        val vm = viewModel()
        val season = Season(id = "se1", episodes = listOf(Episode(id = "e1", episodeNumber = 1), Episode(id = "e2", episodeNumber = 2)))
        vm.latestState.value = ShowDetailViewState.EMPTY.copy(show = Show(id = "s1", seasons = listOf(season)), selectedSeason = season, watchNextEpisode = season.episodes[1])
        // A failed continue-watching fetch changes nothing; a found entry sets the episode's position.
        EpisodeProgressMerger(season, vm).merge(Result.failure(Exception("offline")))
        assertEquals(season, vm.state.value.selectedSeason)
        // Only e2 belongs to the season, so e1 keeps position 0 and the unknown entry x is
        // dropped.
        EpisodeProgressMerger(season, vm).merge(Result.success(PagedItems(listOf(Episode(id = "e2", watchedPosition = 120_000L), Episode(id = "x")))))
        assertEquals(listOf(0L, 120_000L), vm.state.value.selectedSeason.episodes.map { it.watchedPosition })
        // The merged position must also appear in the show's own season list, not only in
        // selectedSeason.
        assertEquals(120_000L, vm.state.value.show.seasons[0].episodes[1].watchedPosition)

        // Watch next plays the episode to watch next, with its progress, only once auto-play is asked for.
        val played = mutableListOf<Media>()
        val details = mutableStateOf(BaseDetailsViewState(emptyMap<Any, Any>(), false, 8388606 - 65536))
        val show = mutableStateOf(vm.state.value)
        // autoPlay is still false here, so the first invocation must not play anything.
        runBlocking { PlayNextEpisodeLambda(details, show, { m: Media -> played += m }, vm, null).invoke(Unit, null) }
        assertEquals(0, played.size)
        show.value = vm.state.value.copy(autoPlay = true)
        runBlocking { PlayNextEpisodeLambda(details, show, { m: Media -> played += m }, vm, null).invoke(Unit, null) }
        // watchNextEpisode was set before the merge with position 0, yet the played media carries
        // the merged 120_000.
        assertEquals(120_000L, (played.single() as EpisodeMedia).asset.watchedPosition)
    }

    @Test
    fun aShowWithNoSeasonsStopsLoadingItsEpisodes() {
        val vm = viewModel()
        vm.latestState.value = ShowDetailViewState.EMPTY.copy(show = Show(id = "s1"), isLoadingEpisodes = true)
        // An empty season list must still clear the loading flag; otherwise the episode spinner
        // would never end.
        runBlocking { SeasonsLoadedHandler(vm).handle(Result.success(emptyList())) }
        assertFalse(vm.state.value.isLoadingEpisodes)
    }

    @Test
    fun myListAddWithoutASessionRollsTheButtonBackAndShowsMyListError() {
        val component = ApplicationProvider.getApplicationContext<ElevateApplication>().generatedComponent() as AppComponent
        val activity = (component.retainedComponentBuilder().build() as ActivityComponent).activityComponentBuilder().build() as ViewModelComponent
        // StateHolderC is the activity component's binding 4.
        val vm = ShowDetailViewModelFactory(activity.loginProvider.get() as app.di.StateHolderC, Page(), "s1", "", "", false)
            .create(ShowDetailViewModel::class.java)

        vm.toggleMyList(true, Show(id = "s1"))
        // Polls at most 200 times with 20 ms sleeps, about four seconds, idling the main looper on
        // each pass so posted work runs.
        for (i in 0 until 200) {
            if (vm.baseState.value.errorType != null) break
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertEquals(MyListError, vm.baseState.value.errorType)
        // The button goes back to the deselected state, and the show is not left marked as a
        // favourite.
        assertEquals(DeselectEvent.INSTANCE, vm.showState.value.myListButtonState)
        assertFalse(vm.showState.value.show.isFavorite)
    }

    @Test
    fun episodePageTakesTheLocallyWatchedProgressAndAPreviewAutoPlaysTheEpisode() {
        // The middleware address of the app's settings (remote.xml) answers the first episode page of season se1.
        val requests = mutableListOf<String>()
        // The fixed port 8099 has to match the middleware address the app reads from its settings;
        // port 0 would not be reachable.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 8099), 0).apply {
            createContext("/") { ex ->
                requests += ex.requestURI.toString()
                // The reply lists e2 before e1; the later assertion expects e1 first, so the
                // loaded page ends up reordered.
                val bytes = listOf("e2" to 2, "e1" to 1).joinToString(",", """{"count":2,"videos":[""", "]}") { (id, n) ->
                    """{"id":"$id","name":"Ep $n","duration":"600000","published_at":"2024-01-10T10:00:00Z","custom_fields":{"episode_order_number":"$n"}}"""
                }.toByteArray()
                ex.responseHeaders.add("Content-Type", "application/json")
                ex.sendResponseHeaders(200, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
            start()
        }
        val component = ApplicationProvider.getApplicationContext<ElevateApplication>().generatedComponent() as AppComponent
        val activity = (component.retainedComponentBuilder().build() as ActivityComponent).activityComponentBuilder().build() as ViewModelComponent
        // Opened as a preview of episode e2, which this device played for 5 of its 10 minutes.
        val vm = ShowDetailViewModelFactory(activity.loginProvider.get() as app.di.StateHolderC, Page(), "s1", "e2", "", true).create(ShowDetailViewModel::class.java)
        // The cast chain reaches the local data source behind channelTheme's repository and stores
        // 300_000 of 600_000 ms for e2 in show s1.
        runBlocking { ((vm.channelTheme.repository as LocalDataSourceHolder).localDataSource as LocalDataSourceImpl).updateWatchedProgress(Episode(id = "e2", showId = "s1"), 300_000L, 600_000L) }
        val season = Season(id = "se1")
        vm.latestState.value = ShowDetailViewState.EMPTY.copy(show = Show(id = "s1", seasons = listOf(season)), selectedSeason = season)

        vm.loadNextEpisodePage()
        for (i in 0 until 200) {
            // Waits until the view model asks for auto-play, which the assertions below treat as
            // the end of page loading.
            if (vm.state.value.shouldTriggerAutoPlay) break
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        server.stop(0)
        // substringBefore drops the query string, so only the path of the first request is
        // compared.
        assertEquals("/season/se1/episodes", requests.first().substringBefore('?'))
        assertEquals(listOf("e1" to 0L, "e2" to 300_000L), vm.state.value.selectedSeason.episodes.map { it.id to it.watchedPosition })
        assertEquals("e2", vm.state.value.watchNextEpisode?.id)
        assertTrue(vm.state.value.shouldTriggerAutoPlay)
        // Once auto-play is triggered the preview flag is cleared and episode loading has ended.
        assertFalse(vm.isPreview || vm.state.value.isLoadingEpisodes)
        // After the first page is fetched, the page counter stands at 1.
        assertEquals(1, vm.state.value.currentPageNumber)
    }
}
