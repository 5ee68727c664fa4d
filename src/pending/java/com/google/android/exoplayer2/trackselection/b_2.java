/*
 * Puts many single-method callbacks into one class: the constructor stores a selector and two
 * objects, and each interface method casts those objects to the types it needs. The b, call, e and
 * then methods switch on the selector, while a, accept, create and d ignore it and rely only on
 * the stored objects. Because of this, an instance only works for the callbacks whose casts match
 * what it was built with. Any other callback fails with ClassCastException.
 */
package com.google.android.exoplayer2.trackselection;

import androidx.fragment.app.e_2;

import auth.AuthDependencies;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import coroutine.CoroutineUtils;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.internal.gestures.f_2;
import io.sentry.android.navigation.SentryNavigationListener;
import io.sentry.c2_2;
import io.sentry.c_2;
import io.sentry.d1_2;
import io.sentry.d2_2;
import io.sentry.j1_2;
import io.sentry.p0_2;
import io.sentry.protocol.d0_2;
import io.sentry.protocol.t_2;
import io.sentry.u0_2;
import io.sentry.x3_2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import video.VideoUrlBuilder;

// Several callbacks in one class: a_2 selects the behaviour, b and c hold the captured values.
public final class b_2
    implements DefaultTrackSelector.TrackInfo.Factory,
        Continuation,
        d1_2,
        io.sentry.util.a,
        d2_2,
        io.sentry.instrumentation.file.a {
    /**
     * The selector read by b, call, e and then; each of them falls through to its default case for
     * any value it does not list.
     */
    public final int a_2;
    public final Object b;
    public final Object c;

    public b_2(int kind, Object primary, Object secondary) {
        this.a_2 = kind;
        this.b = primary;
        this.c = secondary;
    }

    /**
     * Fills the object held in span.f with "sentry-" keyed entries built from the options and the
     * scope. The object is created from the options' logger when span.f is null.
     */
    public final void a(e_2 span) {
        SentryOptions options = (SentryOptions) b;
        p0_2 hub = (p0_2) c;
        c_2 baggage = (c_2) span.f;
        if (baggage == null) {
            baggage = new c_2(options.getLogger());
            span.f = baggage;
        }
        // Entries are written only while flag c is true; the last step clears it, so a second call
        // on the same span changes nothing.
        if (!baggage.c) {
            return;
        }
        c2_2 scope = (c2_2) hub;
        e_2 propagationContext = scope.r;
        d0_2 user = scope.d;
        baggage.e("sentry-trace_id", ((t_2) propagationContext.b).toString());
        baggage.e("sentry-public_key", (String) new e_2(options.getDsn()).e);
        baggage.e("sentry-release", options.getRelease());
        baggage.e("sentry-environment", options.getEnvironment());
        // The user segment entry is set only when the scope has a user; otherwise it is null, like
        // the transaction, sample rate and sampled entries.
        baggage.e("sentry-user_segment", user != null ? c_2.d(user) : null);
        baggage.e("sentry-transaction", null);
        baggage.e("sentry-sample_rate", null);
        baggage.e("sentry-sampled", null);
        baggage.c = false;
    }

    /**
     * Writes the event's timestamp as decimal text to "last_anr_report" in the cache directory,
     * replacing any earlier content. For example, a timestamp of 1700 writes the bytes of "1700".
     */
    @Override
    public final void accept(Object event) {
        io.sentry.android.core.cache.a anrV2Cache = (io.sentry.android.core.cache.a) b;
        SentryAndroidOptions options = (SentryAndroidOptions) c;
        io.sentry.android.core.t_2 anrEvent = (io.sentry.android.core.t_2) event;
        int i = io.sentry.android.core.cache.a.j;
        // Calling getClass throws NullPointerException if the cache object is null.
        anrV2Cache.getClass();
        Long timestamp = anrEvent.a();
        options.getLogger().log(SentryLevel.DEBUG, "Writing last reported ANR marker with timestamp %d", timestamp);
        SentryOptions opts = anrV2Cache.a_2;
        String cacheDirPath = opts.getCacheDirPath();
        // With no cache directory nothing is written, and the call returns after a debug log.
        if (cacheDirPath == null) {
            opts.getLogger().log(SentryLevel.DEBUG, "Cache dir path is null, the ANR marker will not be written");
            return;
        }
        File file = new File(cacheDirPath, "last_anr_report");
        try (FileOutputStream os = new FileOutputStream(file)) {
            os.write(String.valueOf(timestamp).getBytes(io.sentry.cache.b_2.g));
            os.flush();
        } catch (Throwable e) {
            // Write failures are logged and not rethrown, so the caller goes on whatever the disk
            // state.
            opts.getLogger().log(SentryLevel.ERROR, "Error writing the ANR marker to the disk", e);
        }
    }

    /**
     * Calls a() on the scope only when t is the stored object. Kinds 9 and 5 compare by reference,
     * and the default case compares through uc.f_2.L0.
     */
    public final void b(u0_2 t) {
        int i = a_2;
        Object hub = c;
        Object target = b;
        switch (i) {
            case 9:
                {
                    f_2 contentSource = (f_2) target;
                    p0_2 scope = (p0_2) hub;
                    u0_2 transaction = contentSource.e;
                    if (t == transaction) {
                        ((c2_2) scope).a();
                    }
                    return;
                }
            case 5:
                {
                    x3_2 span = (x3_2) target;
                    p0_2 scope = (p0_2) hub;
                    span.getClass();
                    if (t == span) {
                        ((c2_2) scope).a();
                    }
                    return;
                }
            default:
                {
                    SentryNavigationListener navListener = (SentryNavigationListener) target;
                    p0_2 scope = (p0_2) hub;
                    uc.f_2.a1(navListener, "this$0");
                    uc.f_2.a1(scope, "$scope");
                    u0_2 transaction = navListener.g;
                    if (uc.f_2.L0(t, transaction)) {
                        ((c2_2) scope).a();
                    }
                    return;
                }
        }
    }

    /**
     * Kind 12 reads into the array and returns the count. Kind 11 reads a single byte, and the
     * default kind writes the whole array and returns its length.
     */
    @Override
    public final Object call() {
        try {
            int i = a_2;
            Object secondary = this.c;
            Object primary = this.b;
            switch (i) {
                case 12:
                    {
                        io.sentry.instrumentation.file.d_2 fileInputStream = (io.sentry.instrumentation.file.d_2) primary;
                        byte[] b = (byte[]) secondary;
                        return fileInputStream.a.read(b);
                    }
                case 11:
                    {
                        io.sentry.instrumentation.file.d_2 fileInputStream = (io.sentry.instrumentation.file.d_2) primary;
                        AtomicInteger data = (AtomicInteger) secondary;
                        int read2 = fileInputStream.a.read();
                        data.set(read2);
                        // A read of 65 stores 65 and returns 1, while end of stream stores -1 and
                        // returns 0.
                        return read2 != -1 ? 1 : 0;
                    }
                default:
                    {
                        io.sentry.instrumentation.file.e_2 fileOutputStream = (io.sentry.instrumentation.file.e_2) primary;
                        byte[] b = (byte[]) secondary;
                        fileOutputStream.a.write(b);
                        return Integer.valueOf(b.length);
                    }
            }
        } catch (Throwable e) {
            // sneakyThrow always throws, so this throw is only there to satisfy the compiler, and
            // the original exception reaches the caller unchanged.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        // Forwards the stored parameters and int array together with the callback arguments.
        return DefaultTrackSelector.c(
                (DefaultTrackSelector.Parameters) b, (int[]) c, rendererIndex, trackGroup, formatSupport);
    }

    @Override
    public final Object d() {
        Number objectToNumber;
        AuthDependencies userManager = (AuthDependencies) b;
        j1_2 appMetadataQuery = (j1_2) c;
        userManager.getClass();
        try {
            // Tries w0 first, then t0 if that fails, then z0; an exception from z0 reaches the
            // caller.
            objectToNumber = appMetadataQuery.w0();
        } catch (Exception e) {
            try {
                objectToNumber = appMetadataQuery.t0();
            } catch (Exception ex) {
                objectToNumber = appMetadataQuery.z0();
            }
        }
        return objectToNumber;
    }

    @Override
    public final void e(p0_2 scope) {
        switch (a_2) {
            case 8:
                {
                    f_2 contentSource = (f_2) b;
                    u0_2 transaction = (u0_2) c;
                    contentSource.getClass();
                    c2_2 scope2 = (c2_2) scope;
                    // The null check and the binding run under scope2.n, so no other holder of
                    // that lock can bind a transaction between them.
                    synchronized (scope2.n) {
                        if (scope2.b == null) {
                            ((c2_2) scope).b(transaction);
                        } else {
                            // An already bound transaction is kept; the new one is only logged.
                            contentSource.c.getLogger().log(SentryLevel.DEBUG, "Transaction '%s' won't be bound to the Scope since there's one already in there.", transaction.getName());
                        }
                    }
                    return;
                }
            default:
                ((VideoUrlBuilder) b).value =
                        CoroutineUtils.fromScope(scope, (SentryOptions) c);
                return;
        }
    }

    @Override
    public final Object then(Task task) {
        int i = a_2;
        Object secondary = this.c;
        Object primary = this.b;
        switch (i) {
            // Kinds 1 and 2 pass the stored Date or Map to ConfigFetchHandler; the default passes
            // the stored Task along with the completed one.
            case 1:
                return ConfigFetchHandler.d((ConfigFetchHandler) primary, (Date) secondary, task);
            case 2:
                return ConfigFetchHandler.e((ConfigFetchHandler) primary, (Map) secondary, task);
            default:
                return ConfigRealtimeHttpClient.a((ConfigRealtimeHttpClient) primary, (Task) secondary, task);
        }
    }

    // Rethrows the checked exceptions of the wrapped streams without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception is thrown without being
        // declared or wrapped.
        throw (T) thrown;
    }
}
