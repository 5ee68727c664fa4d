/*
 * Builds MediaDetailViewModel through MovieDetailViewModelFactory, whose first argument comes from
 * the activity-level component. It checks that adding a movie to My List with no signed-in session
 * ends in MyListError, with the movie still not marked as a favourite.
 */
package app.moviedetail

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.ActivityComponent
import app.di.AppComponent
import app.di.ViewModelComponent
import app.account.AnonymousAccountRepository
import app.error.MyListError
import app.flow.ActionHandler
import app.flow.ChannelRepository
import app.flow.ListRepository
import app.share.ShareManager
import app.usecase.ChannelTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.accedo.elevate.app.ElevateApplication
import tv.accedo.elevate.domain.model.Movie
import tv.accedo.elevate.domain.model.cms.Page

@RunWith(RobolectricTestRunner::class)
class MovieDetailViewModelFactoryTest {
    @Test
    fun myListAddWithoutASessionLeavesTheMovieOutAndShowsMyListError() {
        val component = ApplicationProvider.getApplicationContext<ElevateApplication>().generatedComponent() as AppComponent
        val activity = (component.retainedComponentBuilder().build() as ActivityComponent).activityComponentBuilder().build() as ViewModelComponent
        // StateHolderB is the activity component's binding 3.
        val vm = MovieDetailViewModelFactory(activity.helpAndTcProvider.get() as app.di.StateHolderB, Page(), "m1", false)
            .create(MediaDetailViewModel::class.java) as MediaDetailViewModel

        // true asks for the movie to be added.
        vm.toggleMyList(true, Movie(id = "m1"))
        // Polls until an error type appears, at most 200 rounds of main-looper idling and a 20 ms
        // sleep.
        for (i in 0 until 200) {
            if (vm.state.value.errorType != null) break
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertEquals(MyListError, vm.state.value.errorType)
        // After the failed add, isFavorite stays false in the view state.
        assertFalse(vm.uiState.value.movie.isFavorite)
    }
}
