/*
 * Takes the auth repository from the app graph's contentApiProvider. It checks that running
 * IdentityFetchThunk with 1 puts ResponseState.TimeOut on the connection monitor's flow.
 */
package app.brightcove.api

import androidx.test.core.app.ApplicationProvider
import app.connectivity.ConnectionMonitor
import app.di.AppComponent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.accedo.elevate.app.ElevateApplication
import tv.accedo.elevate.domain.util.ResponseState

@RunWith(RobolectricTestRunner::class)
class IdentityFetchThunkTest {
    @Test
    fun aTimedOutIdentityCallIsReportedOnTheConnectionFlow() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<ElevateApplication>()
        val repo = (app.generatedComponent() as AppComponent).contentApiProvider.get() as AuthRepository
        // Because the collector starts undispatched, it subscribes before the thunk runs, so the
        // emitted event cannot be missed.
        val event = async(start = CoroutineStart.UNDISPATCHED) { (repo.settings as ConnectionMonitor).mutableConnectionFlow.first() }
        IdentityFetchThunk(repo, 1).invoke()
        assertEquals(ResponseState.TimeOut, event.await())
    }
}
