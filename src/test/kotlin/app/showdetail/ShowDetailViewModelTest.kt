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
        // StateHolderC is the activity component's binding 4.
        val vm = ShowDetailViewModelFactory(activity.loginProvider.get() as app.di.StateHolderC, Page(), "s1", "", "", false)
            .create(ShowDetailViewModel::class.java)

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
