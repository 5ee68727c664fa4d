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
        // As MovieDetailViewModelFactory builds it, but for the content-flag theme (its binding 53 is pending).
        val session = component.appDataSourceProvider.get() as repository.AccountRepository
        val catalogue = component.contentRepositoryProvider.get() as AnonymousAccountRepository
        val vm = MediaDetailViewModel(Page(), "m1", false, ViewModelComponent.createUserProvider(activity),
            ChannelTheme(AppComponent.createAuthRepository(component).repository, AppComponent.createUserProfileRepository(component).repository),
            ChannelTheme(AppComponent.createContinueWatchingRepository(component)), ChannelRepository(catalogue, ListRepository(session, 6), 0),
            ViewModelComponent.createAccountProvider(activity), ViewModelComponent.createSettingsProvider(activity),
            ListRepository(session, 5), ActionHandler(catalogue, 3), ShareManager(component.context))

        vm.toggleMyList(true, Movie(id = "m1"))
        for (i in 0 until 200) {
            if (vm.state.value.errorType != null) break
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertEquals(MyListError, vm.state.value.errorType)
        assertFalse(vm.uiState.value.movie.isFavorite)
    }
}
