package app.showdetail

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.ActivityComponent
import app.di.AppComponent
import app.di.ViewModelComponent
import app.account.AnonymousAccountRepository
import app.error.MyListError
import app.flow.ActionHandler
import app.flow.ListRepository
import app.share.ShareManager
import app.usecase.ChannelTheme
import app.ui.details.DeselectEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.accedo.elevate.app.ElevateApplication
import tv.accedo.elevate.domain.model.Show
import tv.accedo.elevate.domain.model.cms.Page

@RunWith(RobolectricTestRunner::class)
class ShowDetailViewModelTest {
    @Test
    fun myListAddWithoutASessionRollsTheButtonBackAndShowsMyListError() {
        val component = ApplicationProvider.getApplicationContext<ElevateApplication>().generatedComponent() as AppComponent
        val activity = (component.retainedComponentBuilder().build() as ActivityComponent).activityComponentBuilder().build() as ViewModelComponent
        // As ShowDetailViewModelFactory builds it, but for the content-flag theme (its binding 53 is pending).
        val session = component.appDataSourceProvider.get() as repository.AccountRepository
        val catalogue = component.contentRepositoryProvider.get() as AnonymousAccountRepository
        val vm = ShowDetailViewModel(Page(), "s1", "", "", false, ChannelTheme(null), ViewModelComponent.createUserProvider(activity),
            ChannelTheme(AppComponent.createAuthRepository(component).repository, AppComponent.createUserProfileRepository(component).repository),
            ChannelTheme(AppComponent.createContinueWatchingRepository(component)), ViewModelComponent.createAccountProvider(activity),
            ActionHandler(catalogue, 7), ViewModelComponent.createSettingsProvider(activity), ListRepository(session, 4), ListRepository(session, 3),
            ActionHandler(catalogue, 3), ActionHandler(catalogue, 2), ListRepository(session, 5), ShareManager(component.context))

        vm.toggleMyList(true, Show(id = "s1"))
        for (i in 0 until 200) {
            if (vm.state.value.errorType != null) break
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertEquals(MyListError, vm.state.value.errorType)
        assertEquals(DeselectEvent.INSTANCE, vm.showState.value.myListButtonState)
        assertFalse(vm.showState.value.show.isFavorite)
    }
}
