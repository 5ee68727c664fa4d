/*
 * Receives Cast framework callbacks and turns them into the CastDelegate's state. Cast state
 * changes become CastingStatus values, progress ticks update position and duration, and receiver
 * status updates are mapped into a playback state and a media item. Session start, resume, suspend
 * and end callbacks keep the delegate's castSession and the RemoteMediaClient tracked here in
 * step. setRemoteMediaClient moves the callback and progress registrations from one client to
 * another and refreshes media state as soon as a client is attached. Every write goes through
 * MutableStateFlow.update, so each change is applied to the latest state value.
 */
package app.cast

import android.util.Log
import app.playback.CastingStatus
import app.playback.MediaItem
import com.google.android.gms.cast.CastStatusCodes
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import kotlinx.coroutines.flow.update

private const val TAG = "VDKCastSession"

class CastSessionListener(
    val delegate: CastDelegate
) : RemoteMediaClient.Callback(), CastStateListener, SessionManagerListener<CastSession>,
    RemoteMediaClient.ProgressListener {
    // State
    private var remoteMediaClient: RemoteMediaClient? = null

    /**
     * Returns at once for the same client. Otherwise it detaches from the old client before
     * storing and attaching the new one, so this listener stays registered on at most one client.
     * Passing null only detaches.
     */
    fun setRemoteMediaClient(remoteMediaClient: RemoteMediaClient?) {
        if (this.remoteMediaClient == remoteMediaClient) {
            // Nothing to change.
            return
        }

        // Unregister listeners on the existing media controller.
        this.remoteMediaClient?.let { oldClient ->
            oldClient.unregisterCallback(this)
            oldClient.removeProgressListener(this)
        }
        this.remoteMediaClient = remoteMediaClient

        // Register listeners on the new media controller.
        remoteMediaClient?.let { client ->
            Log.d(TAG, "setRemoteMediaClient not null")
            client.registerCallback(this)
            // Progress callbacks are requested every 1000 ms.
            client.addProgressListener(this, 1000)
            // Publishes the new client's current status immediately rather than waiting for the
            // first onStatusUpdated.
            updateMediaState()
        }
    }

    /**
     * Does nothing when no client is tracked. Otherwise it rebuilds mediaItem, state, isPlayingAd
     * and isLive from the client, keeping every other field, such as position and duration, from
     * the current value.
     */
    fun updateMediaState() {
        remoteMediaClient?.let { client ->
            val mediaStatus = client.mediaStatus

            // Maps the receiver's player state to the playback state code.
            val playerState =
                when (mediaStatus?.playerState) {
                    MediaStatus.PLAYER_STATE_PLAYING -> 5
                    MediaStatus.PLAYER_STATE_PAUSED -> 6
                    MediaStatus.PLAYER_STATE_BUFFERING -> 4
                    MediaStatus.PLAYER_STATE_LOADING -> 3
                    MediaStatus.PLAYER_STATE_IDLE ->
                        if (client.mediaStatus?.idleReason ==
                            MediaStatus.IDLE_REASON_FINISHED
                        ) {
                            1
                        } else {
                            2
                        }

                    else -> 1
                }

            // Falls back to MediaItem.EMPTY when there is no media info or it has no metadata. A
            // missing id, title, subtitle or image URL becomes an empty string, and only the first
            // image is used.
            val mediaItem =
                client.mediaInfo?.let { mediaInfo ->
                    val metadata = mediaInfo.metadata ?: return@let null

                    val id = mediaInfo.contentId ?: ""

                    // Maps the metadata's media type to the media item type code.
                    val mediaType =
                        when (metadata.mediaType) {
                            MediaMetadata.MEDIA_TYPE_MOVIE -> 2
                            MediaMetadata.MEDIA_TYPE_TV_SHOW -> 3
                            MediaMetadata.MEDIA_TYPE_MUSIC_TRACK -> 4
                            else -> 1
                        }

                    val title = metadata.getString(MediaMetadata.KEY_TITLE) ?: ""

                    val subtitle = metadata.getString(MediaMetadata.KEY_SUBTITLE) ?: ""

                    val url = metadata.images.firstOrNull()?.url?.toString() ?: ""

                    MediaItem(id, mediaType, title, subtitle, url)
                } ?: MediaItem.EMPTY

            Log.d(TAG, "updateMediaState mediaStatus: ${client.mediaStatus?.toJson() ?: null}")
            delegate.mediaStateFlow.update {
                it.copy(
                    mediaItem = mediaItem,
                    state = playerState,
                    isPlayingAd = client.isPlayingAd,
                    isLive = client.isLiveStream
                )
            }
        }
    }

    override fun onCastStateChanged(state: Int) {
        Log.d(
            TAG,
            "onCastStateChanged $state (${
                when (state) {
                    CastState.NO_DEVICES_AVAILABLE -> "CastingStatus.NO_DEVICE_AVAILABLE"
                    CastState.NOT_CONNECTED -> "CastingStatus.NOT_CONNECTED"
                    CastState.CONNECTING -> "CastingStatus.CONNECTING"
                    CastState.CONNECTED -> "CastingStatus.CONNECTED"
                    else -> "CastingStatus.UNKNOWN"
                }
            })"
        )
        // Framework cast state ints map one-to-one onto CastingStatus; any unrecognised value
        // becomes UNKNOWN.
        delegate.castStateFlow.update {
            when (state) {
                CastState.NO_DEVICES_AVAILABLE -> CastingStatus.NO_DEVICE_AVAILABLE
                CastState.NOT_CONNECTED -> CastingStatus.NOT_CONNECTED
                CastState.CONNECTING -> CastingStatus.CONNECTING
                CastState.CONNECTED -> CastingStatus.CONNECTED

                else -> CastingStatus.UNKNOWN
            }
        }
    }

    override fun onProgressUpdated(progressMs: Long, durationMs: Long) {
        Log.d(TAG, "onProgressUpdated progressMs: $progressMs durationMs: $durationMs")
        // Only position and duration change, both in milliseconds, leaving the fields set by
        // updateMediaState intact.
        delegate.mediaStateFlow.update {
            it.copy(positionMs = progressMs, durationMs = durationMs)
        }
    }

    override fun onSessionEnded(session: CastSession, error: Int) {
        Log.d(
            TAG,
            "onSessionEnded. Reason: ${CastErrorCode.toStringDebug(error)} (${CastStatusCodes.getStatusCodeString(
                error
            )}) (${delegate.castContext?.getCastReasonCodeForCastStatusCode(error)})"
        )
        // Ending a session clears both the delegate's session and the tracked client, which
        // unregisters this listener from that client.
        delegate.castSession = null
        setRemoteMediaClient(null)
    }

    override fun onSessionEnding(session: CastSession) {
        Log.d(TAG, "onSessionEnding")
    }

    override fun onSessionResumeFailed(session: CastSession, error: Int) {
        Log.d(
            TAG,
            "onSessionResumeFailed. Reason: ${CastErrorCode.toStringDebug(error)} (${CastStatusCodes.getStatusCodeString(
                error
            )}) (${delegate.castContext?.getCastReasonCodeForCastStatusCode(error)})"
        )
        // A failed resume clears the session but leaves the tracked client unchanged.
        delegate.castSession = null
    }

    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
        Log.d(TAG, "onSessionResumed. wasSuspended $wasSuspended")
        delegate.castSession = session
        setRemoteMediaClient(session.remoteMediaClient)
    }

    override fun onSessionResuming(session: CastSession, sessionId: String) {
        Log.d(TAG, "onSessionResuming")
        // The session is stored while it is still resuming; its client is attached only later, in
        // onSessionResumed.
        delegate.castSession = session
    }

    override fun onSessionStartFailed(session: CastSession, error: Int) {
        // A failed start only logs; castSession is not changed here.
        Log.d(
            TAG,
            "onSessionStartFailed. Reason: ${CastErrorCode.toStringDebug(error)} (${CastStatusCodes.getStatusCodeString(
                error
            )}) (${delegate.castContext?.getCastReasonCodeForCastStatusCode(error)})"
        )
    }

    override fun onSessionStarted(session: CastSession, sessionId: String) {
        Log.d(TAG, "onSessionStarted. Session Id: $sessionId")
        delegate.castSession = session
        setRemoteMediaClient(session.remoteMediaClient)
    }

    override fun onSessionStarting(session: CastSession) {
        Log.d(TAG, "onSessionStarting")
    }

    override fun onSessionSuspended(session: CastSession, reason: Int) {
        Log.d(TAG, "onSessionSuspended. Reason: ${CastErrorCode.toStringDebug(reason)}")
        // Suspension detaches the client but keeps delegate.castSession set; onSessionResumed
        // attaches the client again.
        setRemoteMediaClient(null)
    }

    override fun onStatusUpdated() {
        Log.d(TAG, "onStatusUpdated")
        // Each receiver status change rebuilds media state from the tracked client.
        updateMediaState()
    }
}
