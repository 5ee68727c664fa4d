/*
 * Calls the cast delegate's session listener directly. It checks that cast states land on the
 * delegate's castState flow and that playback progress lands on its mediaState flow.
 */
package app.cast

import androidx.activity.ComponentActivity
import app.playback.CastingStatus
import com.google.android.gms.cast.framework.CastState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CastSessionListenerTest {

    @Test
    fun castStateAndProgressReachTheDelegateFlows() {
        val delegate = CastDelegate(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())
        val listener = delegate.sessionListener
        assertEquals(CastingStatus.UNKNOWN, delegate.castState.value)
        listener.onCastStateChanged(CastState.CONNECTING)
        assertEquals(CastingStatus.CONNECTING, delegate.castState.value)
        listener.onCastStateChanged(CastState.NO_DEVICES_AVAILABLE)
        assertEquals(CastingStatus.NO_DEVICE_AVAILABLE, delegate.castState.value)
        // 99 is not one of the CastState values, so the mapping falls back to UNKNOWN.
        listener.onCastStateChanged(99)
        assertEquals(CastingStatus.UNKNOWN, delegate.castState.value)

        // Both values are milliseconds: five seconds into a sixty-second item.
        listener.onProgressUpdated(5_000L, 60_000L)
        assertEquals(5_000L to 60_000L, delegate.mediaState.value.let { it.positionMs to it.durationMs })
    }
}
