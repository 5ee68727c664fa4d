/*
 * Bridges the Cast framework to the app's playback layer. It requests the shared CastContext on a
 * single background thread, exposes cast connection status and remote playback state as read-only
 * StateFlows, and loads media onto the current receiver. A CastSessionListener owned here writes
 * into the mutable flows and sets castSession as sessions start, resume and end. As a lifecycle
 * observer it detaches that listener from the context, session manager and remote media client on
 * pause, requests the context again on resume, and shuts the executor down on destroy.
 */
package app.cast

import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.async.awaitLoad
import app.logging.logError
import app.playback.CastingStatus
import app.playback.MediaLoadResult
import app.playback.PlaybackState
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

private const val TAG = "VDKCastSession Delegate"

class CastDelegate(
    val activity: ComponentActivity,
) : DefaultLifecycleObserver {

    /**
     * A single thread keeps CastContext.getSharedInstance work off the main thread, one request at
     * a time; init and onResume share it.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Every use in this class goes through a safe call, so a missing context makes loadMedia
     * return NOT_LOADED and leaves onPause to do no more than clear the listener's client.
     */
    var castContext: CastContext? = null
    var castSession: CastSession? = null

    /**
     * The mutable flows are written by CastSessionListener; outside readers should collect the
     * read-only views below.
     */
    val castStateFlow: MutableStateFlow<CastingStatus> = MutableStateFlow(CastingStatus.UNKNOWN)

    val mediaStateFlow: MutableStateFlow<PlaybackState> = MutableStateFlow(PlaybackState.INITIAL)

    val mediaState: StateFlow<PlaybackState> = mediaStateFlow.asStateFlow()
    val castState: StateFlow<CastingStatus> = castStateFlow.asStateFlow()

    init {
        Log.i(TAG, "CastDelegate.init()")

        // The context is requested only when Play Services reports SUCCESS; any other result code
        // logs an error and leaves castContext null.
        when (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)) {
            ConnectionResult.SUCCESS -> {
                // CastContext.getSharedInstance is executed on a background thread.
                CastContext
                    .getSharedInstance(activity, executor)
                    .addOnCompleteListener(PlayerAdapter(this, 1))
            }

            else -> {
                logError(TAG, "Google Play Services are not available on the device. Cannot start Cast service.")
            }
        }
    }

    /**
     * Initialised after the init block, in declaration order; onPause removes this same instance
     * from every registration.
     */
    val sessionListener = CastSessionListener(this)

    /** Switches the receiver between play and pause; the body is app.cast.ui.CastPlaybackToggler. */
    suspend fun togglePlayback() = coroutineScope {
        (app.cast.ui.CastPlaybackToggler(this@CastDelegate, null) as suspend CoroutineScope.() -> Unit)(this)
    }

    /**
     * Returns LOADED only when a current session exists, has a remote media client, is still
     * connected or connecting after the load, reports a media session, and the load result carries
     * no media error; every other path yields NOT_LOADED.
     */
    suspend fun loadMedia(mediaInfo: MediaInfo, startPoint: Long, playWhenReady: Boolean): MediaLoadResult {
        val sessionManager = castContext?.sessionManager
        // The session is read fresh from the session manager rather than taken from the
        // castSession field.
        val session = sessionManager?.currentCastSession ?: return MediaLoadResult.NOT_LOADED
        val remoteMediaClient = session.remoteMediaClient
        return remoteMediaClient?.let { client ->
            val mediaLoadRequestDataBuilder = MediaLoadRequestData.Builder()
            mediaLoadRequestDataBuilder.setMediaInfo(mediaInfo)
            // startPoint becomes the load's start position, which the Cast request builder takes
            // in milliseconds.
            mediaLoadRequestDataBuilder.setCurrentTime(startPoint)
            mediaLoadRequestDataBuilder.setAutoplay(playWhenReady)
            val mediaLoadRequestData = mediaLoadRequestDataBuilder.build()

            val result = client.awaitLoad(mediaLoadRequestData)
            // Checked after the suspending load because the session may have ended or dropped
            // while waiting.
            if (session.isConnected || session.isConnecting) {
                if (session.remoteMediaClient!!.hasMediaSession() && result.mediaError == null) {
                    MediaLoadResult.LOADED
                } else {
                    MediaLoadResult.NOT_LOADED
                }
            } else {
                MediaLoadResult.NOT_LOADED
            }
        } ?: MediaLoadResult.NOT_LOADED
    }

    /**
     * Called when the [activity] transitions to the paused state.
     * Unregister listeners.
     */
    override fun onPause(owner: LifecycleOwner) {
        Log.i(TAG, "CastDelegate.onPause()")

        // Unregistering from the context, the session manager and the current client stops
        // callbacks reaching the listener while paused.
        castContext?.removeCastStateListener(sessionListener)

        castContext
            ?.sessionManager
            ?.let { sessionManager ->
                sessionManager.removeSessionManagerListener(sessionListener, CastSession::class.java)
                val castSession = sessionManager.currentCastSession
                val remoteMediaClient = castSession?.remoteMediaClient
                remoteMediaClient?.let { client ->
                    client.removeProgressListener(sessionListener)
                    client.unregisterCallback(sessionListener)
                }
            }
        // Clearing the listener's client also unregisters its callback and progress listener from
        // whichever client it held, which may differ from the current session's client.
        sessionListener.setRemoteMediaClient(null)
    }

    /**
     * Called when the [activity] transitions to the resumed state.
     * Requests the shared cast context again.
     */
    override fun onResume(owner: LifecycleOwner) {
        Log.i(TAG, "CastDelegate.onResume()")

        // True only when a context exists and its current session reports isResuming.
        val isResuming =
            when (val sessionManager = castContext?.sessionManager) {
                null -> false
                else -> sessionManager.currentCastSession?.isResuming == true
            }

        Log.i(TAG, "CastDelegate.onResume() is resuming session? $isResuming")

        // The shared context is requested again on every resume through the same executor;
        // completion goes to a PlayerAdapter built with a different second argument from the one
        // in init.
        CastContext
            .getSharedInstance(activity, executor)
            .addOnCompleteListener(PlayerAdapter(this, 0))
    }

    /**
     * Called when the [activity] is destroyed.
     * Stops the background thread.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // Shutdown lets already queued tasks finish but accepts no new ones.
        executor.shutdown()
    }
}
