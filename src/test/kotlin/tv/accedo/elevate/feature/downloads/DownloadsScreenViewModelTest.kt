/*
 * Feeds DownloadsScreenViewModel a fixed map of finished downloads through a fake CastSource
 * wrapped in a DownloadRepository, shared by four DownloadsSource instances. The test checks that
 * episodes are folded into one show entry placed before movies, and that the show filter is reset
 * once the downloads no longer contain that show.
 */
package tv.accedo.elevate.feature.downloads

import android.os.Looper
import app.cast.CastSource
import app.downloads.state.DownloadsViewState
import app.flow.DownloadsSource
import app.repository.DownloadRepository
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.accedo.elevate.domain.model.download.DownloadItem
import tv.accedo.elevate.domain.model.download.DownloadItemEpisode
import tv.accedo.elevate.domain.model.download.DownloadItemMovie
import tv.accedo.elevate.domain.model.download.DownloadState

@RunWith(RobolectricTestRunner::class)
class DownloadsScreenViewModelTest {
    /**
     * Every episode belongs to show s1, titled Show; only the id and the byte size vary.
     */
    private fun episode(id: String, bytes: Long) =
        DownloadItemEpisode(id, id, "", "", "s1", "Show", "About", "img", 1, 1, 60, 1f, DownloadState.Completed, bytes, "/d/$id")

    @Test
    fun downloadsAreGroupedIntoShowsBeforeMoviesAndAGoneShowClearsTheFilter() {
        val movie = DownloadItemMovie("m1", "Movie", "", 90, "", 1f, DownloadState.Completed, 900, "/d/m1")
        val manager = object : CastSource {
            override val downloads = MutableStateFlow<Map<String, DownloadItem>>(
                linkedMapOf("m1" to movie, "e1" to episode("e1", 500), "e2" to episode("e2", 700), "e3" to episode("e3", 800))
            )
        }
        val repository = object : DownloadRepository { override val dataSource = manager }
        val vm = DownloadsScreenViewModel(DownloadsSource(repository, 0), DownloadsSource(repository, 1), DownloadsSource(repository, 3), DownloadsSource(repository, 2))
        // Idling the main looper lets the view model collect the downloads flow before its state
        // is read.
        shadowOf(Looper.getMainLooper()).idle()

        val show = vm.state.value.downloads[0] as tv.accedo.elevate.domain.model.download.DownloadItemShow
        // The show's size is the sum of its episodes, 500 + 700 + 800 = 2000, over three episodes.
        // It comes first even though the movie is first in the map.
        assertEquals(listOf("s1", "Show", 2000L, 3), listOf(show.id, show.title, show.downloadBytes, show.downloadedEpisodes.size))
        assertEquals(movie, vm.state.value.downloads[1])

        // The filter is set to s1 by writing the view model's state directly.
        vm.mutableState.value = DownloadsViewState("s1", vm.state.value.downloads)
        manager.downloads.value = mapOf("m1" to movie)
        shadowOf(Looper.getMainLooper()).idle()
        // With only the movie left, the state holds an empty filter and just the movie.
        assertEquals(DownloadsViewState("", listOf(movie)), vm.state.value)
    }
}
