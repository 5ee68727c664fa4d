package app.cast.ui;

import app.cast.CastDelegate;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import ed.n_2;

import kotlinx.coroutines.CoroutineScope;

import qc.y_2;

import uc.d_2;

import wc.h_2;

public final class CastPlaybackToggler extends h_2 implements n_2 {
    public final CastDelegate manager;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and runs its body directly with the
        // unit value.
        CastPlaybackToggler managerCast = (CastPlaybackToggler) create((CoroutineScope) obj, (d_2) obj2);
        y_2 value = y_2.a;
        managerCast.invokeSuspend(value);
        return value;
    }

    public CastPlaybackToggler(CastDelegate manager, d_2 completion) {
        super(2, completion);
        this.manager = manager;
    }

    @Override
    public final d_2 create(Object value, d_2 completion) {
        return new CastPlaybackToggler(this.manager, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        vc.a suspended = vc.a.COROUTINE_SUSPENDED;
        ea.a.O1($result);
        CastContext cast = manager.castContext;
        // Any null in context, session manager, session or media client ends the call quietly with
        // no playback change.
        if (cast != null) {
            SessionManager sessionManager = cast.getSessionManager();
            if (sessionManager != null) {
                CastSession session = sessionManager.getCurrentCastSession();
                if (session != null) {
                    RemoteMediaClient client = session.getRemoteMediaClient();
                    if (client != null) {
                        // Switches the receiver between play and pause.
                        client.togglePlayback();
                    }
                }
            }
        }
        // Never suspends.
        return y_2.a;
    }
}
