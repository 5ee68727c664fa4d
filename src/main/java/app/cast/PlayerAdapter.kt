/*
 * Finishes the asynchronous lookup of the shared CastContext for a CastDelegate. It stores the
 * context and, on resume, registers the delegate's listener again and brings it up to date with
 * the current session.
 */
package app.cast

import app.logging.logError
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Completion of CastContext.getSharedInstance for [delegate]. kind 1 (init) keeps the context;
 * kind 0 (resume) keeps it and attaches the delegate's listener again, which onPause removed.
 */
class PlayerAdapter(private val delegate: CastDelegate, private val kind: Int) : OnCompleteListener<CastContext> {
    override fun onComplete(task: Task<CastContext>) {
        // On failure the delegate's castContext is left as it was and no listener is attached.
        if (!task.isSuccessful) {
            logError("VDKCastSession Delegate", "CastContext unavailable: ${task.exception}")
            return
        }
        val castContext = task.result
        delegate.castContext = castContext
        // The listener is registered before the current session is read. onCastStateChanged is
        // then called by hand, so the listener catches up on any change made while it was
        // detached.
        if (kind == 0) {
            val listener = delegate.sessionListener
            castContext.addCastStateListener(listener)
            val sessionManager = castContext.sessionManager
            sessionManager.addSessionManagerListener(listener, CastSession::class.java)
            val session = sessionManager.currentCastSession
            delegate.castSession = session
            // With no connected device the session is null, and the listener is given a null
            // remote client.
            listener.setRemoteMediaClient(session?.remoteMediaClient)
            listener.onCastStateChanged(castContext.castState)
        }
    }
}
