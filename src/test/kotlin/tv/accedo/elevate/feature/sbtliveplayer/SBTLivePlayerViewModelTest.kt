package tv.accedo.elevate.feature.sbtliveplayer

import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.di.ActivityComponent
import app.di.AppComponent
import app.di.ViewModelComponent
import app.error.GeoBlockError
import app.liveplayer.CastStateEvent
import app.liveplayer.SoundButtonClick
import app.playback.CatalogVideoListener
import com.brightcove.player.edge.CatalogError
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.accedo.elevate.app.ElevateApplication

@RunWith(RobolectricTestRunner::class)
class SBTLivePlayerViewModelTest {
    private fun viewModel(): SBTLivePlayerViewModel {
        val app = ApplicationProvider.getApplicationContext<ElevateApplication>()
        val retained = (app.generatedComponent() as AppComponent).retainedComponentBuilder().build() as ActivityComponent
        val component = retained.activityComponentBuilder().build() as ViewModelComponent
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        val factory = HiltViewModelFactory(component.viewModelKeys, activity.defaultViewModelProviderFactory, component.viewModelComponentBuilder)
        return ViewModelProvider(activity, factory)[SBTLivePlayerViewModel::class.java]
    }

    @Test
    fun liveStreamRefusedInThisCountryShowsTheGeoBlockAndNoUrl() {
        val vm = viewModel()
        val url = MutableStateFlow<String?>("pending")
        CatalogVideoListener(1, url, vm).onError(listOf(CatalogError("ACCESS_DENIED", "CLIENT_GEO", "geo", null)))
        assertNull(url.value)
        assertTrue(vm.state.value.isError)
        assertFalse(vm.state.value.showMedia)
        assertTrue(vm.state.value.errorType is GeoBlockError)

        // Any other catalogue error leaves the screen as it is and gives an empty URL.
        val other = MutableStateFlow<String?>(null)
        CatalogVideoListener(1, other, viewModel()).onError(listOf(CatalogError("NOT_FOUND", null, "x", null)))
        assertEquals("", other.value)
    }

    @Test
    fun castingMutesTheLocalPlayerAndNamesTheDevice() {
        val vm = viewModel()
        vm.onEvent(CastStateEvent(true, "Sala"))
        assertTrue(vm.state.value.isCasting)
        assertEquals("Sala", vm.state.value.castingDevice)
        assertEquals(0f, vm.player.value.volume)

        // Casting ends: the volume comes back when the state is not muted; the sound button mutes again.
        vm.updateState { app.liveplayer.PlaybackViewState.copy(it, null, null, null, null, false, false, false, false, null, null, null, false, false, 0, null, false, false, 262079) }
        vm.onEvent(CastStateEvent(false, null))
        assertEquals(1f, vm.player.value.volume)
        vm.onEvent(SoundButtonClick.INSTANCE)
        assertEquals(0f, vm.player.value.volume)
        assertTrue(vm.state.value.isMuted)
    }
}
