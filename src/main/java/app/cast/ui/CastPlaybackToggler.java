/*
 * Coroutine body that toggles play and pause on the current Cast session's remote media client. It
 * does nothing when the CastDelegate's context, session manager, session or client is null. invoke
 * builds a fresh instance through create and runs invokeSuspend at once, and because the body has
 * no suspension point it finishes within that call.
 */
package app.cast.ui;

import app.cast.CastDelegate;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CastPlaybackToggler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CastDelegate manager;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation gets a new instance bound to the same manager and the given
        // continuation; the scope argument is not stored.
        CastPlaybackToggler managerCast = (CastPlaybackToggler) create((CoroutineScope) obj, (Continuation) obj2);
        Unit value = Unit.INSTANCE;
        managerCast.invokeSuspend(value);
        return value;
    }

    public CastPlaybackToggler(CastDelegate manager, Continuation completion) {
        super(2, completion);
        this.manager = manager;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CastPlaybackToggler(this.manager, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any Cast call is made.
        kotlin.ResultKt.throwOnFailure($result);
        CastContext cast = manager.getCastContext();
        if (cast != null) {
            SessionManager sessionManager = cast.getSessionManager();
            if (sessionManager != null) {
                CastSession session = sessionManager.getCurrentCastSession();
                if (session != null) {
                    RemoteMediaClient client = session.getRemoteMediaClient();
                    if (client != null) {
                        client.togglePlayback();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
