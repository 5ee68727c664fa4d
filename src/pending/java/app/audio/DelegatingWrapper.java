/*
 * Each instance is bound at construction to one delegate object and a kind number, and answers
 * calls from many unrelated interfaces by casting that delegate to the type the call expects. Only
 * cleanup, create and rewindAndGet switch on kind. Every other method casts the delegate
 * unconditionally, so it must only be called on an instance built around the matching object, or a
 * ClassCastException follows. The wrapper owns no state beyond kind and delegate. Its effects flow
 * into the delegate (MediaCodec, PreparingPeriod, stream, descriptor, deferred, listener list) or
 * out through callbacks and handlers reached from it.
 */
package app.audio;

import android.media.MediaCodec;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.util.Log;
import android.util.SparseArray;
import android.webkit.WebView;

import androidx.appcompat.widget.r4_2;
import androidx.profileinstaller.ProfileInstallReceiver;

import app.analytics.MetricsListener;
import app.backend.BackendDatabase;
import app.backend.BackendSchema;
import app.backend.BackendSettings;
import app.backend.BackendStore;
import app.backend.BackendTask;
import app.billing.BillingOutcome;
import app.billing.QueryResult;
import app.caps.Capabilities;
import app.codec.BufferEnqueuer;
import app.common.MimeKinds;
import app.common.TrackSet;
import app.component.ComponentProvider;
import app.decoder.CryptoData;
import app.deps.DependencyPair;
import app.extractor.TrackOutputs;
import app.factory.ObjectFactory;
import app.hash.DigestWrapper;
import app.install.InstallDiagnostics;
import app.instance.InstanceSource;
import app.lazy.LazyValue;
import app.media.LoadSettings;
import app.media.PreparingPeriod;
import app.media.SampleWrapper;
import app.meter.ListenerEntry;
import app.pool.ByteArrayPool;
import app.profiling.ProfileDefaults;
import app.reflect2.BoundaryReflection;
import app.rewind.Rewinder;
import app.setup.Options;
import app.source.Loadable;
import app.source.LoaderCallback;
import app.source.TrackSetArray;
import app.stream.BufferedRewindStream;
import app.supplier.ValueSupplier;
import app.timing.TimeSource;
import app.util.AppLog;
import app.util.Platform;
import app.webkit.FeatureFlags;
import app.webkit.ReplyProxy;
import app.webkit.ReplyProxyCreator;
import app.webkit.WebViewFactoryAdapter;
import app.webmsg.MessageListener;
import app.webmsg.PostedMessage;

import io.sentry.b3_2;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.CompletableDeferred;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

// Multi-purpose adapter: kind selects which wrapped object the delegate is and how each call behaves.
public final class DelegatingWrapper implements LoaderCallback, BufferEnqueuer, Rewinder, InstallDiagnostics,
        ObjectFactory, WebMessageListenerBoundaryInterface, WebViewFactoryAdapter, InstanceSource, ValueSupplier,
        ComponentProvider {
    /**
     * Values set by the constructors here: 0 renderer, 1 LoadSettings, 2 PreparingPeriod, 8
     * TrackOutputs, 14 message port, 19 options, 21 rewind stream, 23 descriptor holder, and 4, 6,
     * 7 or any other number for the collection constructor.
     */
    public int kind;

    /**
     * Its runtime type follows kind. For kind 23 it is a nested kind 22 DelegatingWrapper whose
     * own delegate is the ParcelFileDescriptor, and rewindDescriptor walks that nesting.
     */
    public Object delegate;

    /**
     * Stores the pair as given, with no check that obj fits kind; mismatches only surface as cast
     * failures on later calls.
     */
    public DelegatingWrapper(Object obj, int kind) {
        this.kind = kind;
        this.delegate = obj;
    }

    /**
     * Always passes offset 0 and the framework crypto info held by cryptoData, so encrypted input
     * must start at the beginning of the codec buffer.
     */
    @Override
    public final void queueSecureInputBuffer(int index, CryptoData cryptoData, long presentationTimeUs, int flags) {
        ((MediaCodec) this.delegate).queueSecureInputBuffer(index, 0, cryptoData.frameworkInfo, presentationTimeUs, flags);
    }

    @Override
    public final void cleanup() {
        // Only kind 21 has something to release (the buffered rewind stream); every other kind
        // returns without doing anything.
        switch (this.kind) {
            case 21:
                ((BufferedRewindStream) this.delegate).release();
                return;
            default:
                return;
        }
    }

    /**
     * Offset is fixed at 0, so size counts bytes from the start of the input buffer at index.
     */
    @Override
    public final void queueInputBuffer(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec) this.delegate).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView view) {
        // The factory result is passed through BoundaryReflection.castTo before it is returned
        // typed as WebViewProviderBoundaryInterface.
        return (WebViewProviderBoundaryInterface) BoundaryReflection.castTo(WebViewProviderBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.delegate).createWebView(view));
    }

    @Override
    public final String[] getFactoryFeatures() {
        // Reports what the wrapped provider factory supports, unlike getSupportedFeatures below,
        // which returns a fixed list.
        return ((WebViewProviderFactoryBoundaryInterface) this.delegate).getSupportedFeatures();
    }

    @Override
    public final Object create() {
        // Kind 24 builds a BackendTask from a DependencyPair, and kind 25 builds a BackendDatabase
        // from the seven fields of an r4_2 in declaration order. Any other kind returns a fresh
        // DigestWrapper over a new SHA-256 MessageDigest on each call, with a
        // NoSuchAlgorithmException wrapped unchecked.
        switch (this.kind) {
            case 24: {
                DependencyPair pair = (DependencyPair) this.delegate;
                return new BackendTask((BackendStore) pair.store, (LazyValue) pair.lazyValue);
            }
            case 25: {
                r4_2 parts = (r4_2) this.delegate;
                return new BackendDatabase((TimeSource) parts.a_2, (TimeSource) parts.b, (TimeSource) parts.c,
                        (TimeSource) parts.d, (BackendSettings) parts.e, (BackendSchema) parts.f, (LazyValue) parts.g);
            }
            default:
                try {
                    return new DigestWrapper(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public final Object rewindAndGet() {
        // Kind 21 resets the buffered stream to the mark set in its constructor and returns that
        // same stream. Every other kind goes to rewindDescriptor, which requires the kind 23
        // nesting.
        switch (this.kind) {
            case 21:
                ((BufferedRewindStream) this.delegate).reset();
                return (BufferedRewindStream) this.delegate;
            default:
                return rewindDescriptor();
        }
    }

    /**
     * No buffered state lives in this wrapper, so flush has nothing to do.
     */
    @Override
    public final void flush() {}

    @Override
    public final void onContinueLoadingRequested(Loadable loadable) {
        // The loadable argument is ignored; the period itself is handed to its callback as the one
        // asking to continue loading.
        PreparingPeriod period = (PreparingPeriod) this.delegate;
        period.callback.onContinueLoadingRequested(period);
    }

    @Override
    public final String[] getSupportedFeatures() {
        // Fixed single-entry list, naming the one boundary callback this class implements for
        // WebView messaging.
        return new String[]{"WEB_MESSAGE_LISTENER"};
    }

    @Override
    public final void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final void onResultReceived(int code, Object data) {
        // Hands the code and data to ProfileDefaults.logDiagnostics first, then records the code
        // as the result of the wrapped broadcast receiver.
        ProfileDefaults.logDiagnostics.onResultReceived(code, data);
        ((ProfileInstallReceiver) this.delegate).setResultCode(code);
    }

    @Override
    public final void maybeThrowError() {}

    /**
     * The error is always logged. It is posted as an ErrorEventRunnable only when the renderer's
     * event dispatcher holds a non-null Handler in its b field; otherwise logging is the only
     * effect.
     */
    public final void onAudioSinkError(Exception e) {
        AppLog.error("MediaCodecAudioRenderer", "Audio sink error", e);
        b3_2 dispatcher = ((AudioCodecRenderer) this.delegate).eventDispatcher;
        Handler handler = (Handler) dispatcher.b;
        if (handler != null) {
            handler.post(new ErrorEventRunnable(dispatcher, e, 1));
        }
    }

    // Once every wrapper is prepared, gathers all their track sets and reports the period as prepared.
    public final void onPeriodPrepared() {
        // Each prepared wrapper calls this once. The period is finished only on the call that
        // brings pendingPrepareCount to zero; for example, with a count of 3 the first two calls
        // return early.
        Object target = this.delegate;
        if (--((PreparingPeriod) target).pendingPrepareCount > 0) {
            return;
        }
        SampleWrapper[] wrappers = ((PreparingPeriod) target).wrappers;
        // The first pass only counts track sets so the array can be sized exactly before anything
        // is copied.
        int totalTrackCount = 0;
        for (SampleWrapper wrapper : wrappers) {
            wrapper.ensurePrepared();
            totalTrackCount += wrapper.trackSetArray.length;
        }
        TrackSet[] trackSets = new TrackSet[totalTrackCount];
        SampleWrapper[] preparedWrappers = ((PreparingPeriod) this.delegate).wrappers;
        // The second pass copies in wrapper order, then index order. Wrappers with 2 and 3 track
        // sets fill slots 0 to 1 and then 2 to 4 of a 5-slot array.
        int index = 0;
        for (SampleWrapper wrapper : preparedWrappers) {
            wrapper.ensurePrepared();
            int trackCount = wrapper.trackSetArray.length;
            int i = 0;
            while (i < trackCount) {
                wrapper.ensurePrepared();
                trackSets[index] = wrapper.trackSetArray.get(i);
                i++;
                index++;
            }
        }
        ((PreparingPeriod) this.delegate).trackSets = new TrackSetArray(trackSets);
        // trackSets is assigned before onPrepared runs, so the callback can already read the
        // combined array.
        Object preparedTarget = this.delegate;
        ((PreparingPeriod) preparedTarget).callback.onPrepared((PreparingPeriod) preparedTarget);
    }

    /**
     * Packs the billing outcome and the list into one QueryResult and completes the waiting
     * deferred with it. A deferred that is already completed keeps its first value.
     */
    public final void onQueryResult(BillingOutcome billingResult, ArrayList list) {
        QueryResult result = new QueryResult(billingResult, list);
        ((CompletableDeferred) this.delegate).complete(result);
    }

    @SuppressWarnings("unchecked")
    public final void removeListener(MetricsListener listener) {
        // CopyOnWriteArrayList iterates over a snapshot, so removing entries inside the loop does
        // not disturb it. Matching is by identity, and every entry holding the listener is flagged
        // released before removal.
        for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) this.delegate) {
            if (entry.listener == listener) {
                entry.released = true;
                ((CopyOnWriteArrayList) this.delegate).remove(entry);
            }
        }
    }

    // Seeks the wrapped descriptor back to its start and returns it.
    public final ParcelFileDescriptor rewindDescriptor() {
        // Expects the kind 23 layout. An lseek failure becomes an IOException, which rethrow
        // passes on unchecked so the method needs no throws clause. On success, the same
        // descriptor comes back positioned at offset 0.
        try {
            DelegatingWrapper holder = (DelegatingWrapper) this.delegate;
            try {
                Os.lseek(((ParcelFileDescriptor) holder.delegate).getFileDescriptor(), 0L, OsConstants.SEEK_SET);
            } catch (ErrnoException e) {
                throw new IOException(e);
            }
            return (ParcelFileDescriptor) holder.delegate;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onPostMessage(WebView view, InvocationHandler message, Uri sourceOrigin, boolean isMainFrame,
            InvocationHandler replyProxy) {
        // The raw handler is cast to the message interface through BoundaryReflection before its
        // ports and payload are read.
        WebMessageBoundaryInterface webMessage = (WebMessageBoundaryInterface) BoundaryReflection.castTo(
                WebMessageBoundaryInterface.class, message);
        InvocationHandler[] ports = webMessage.getPorts();
        DelegatingWrapper[] portWrappers = new DelegatingWrapper[ports.length];
        for (int i = 0; i < ports.length; i++) {
            portWrappers[i] = new DelegatingWrapper(ports[i]);
        }
        PostedMessage postedMessage;
        // With payload support, type 0 becomes a string message and type 1 an array-buffer
        // message. Any other type yields null, and the listener is then not called. Without
        // payload support, the legacy getData value is used.
        if (FeatureFlags.payloadFeature.isSupported()) {
            WebMessagePayloadBoundaryInterface payload = (WebMessagePayloadBoundaryInterface) BoundaryReflection.castTo(
                    WebMessagePayloadBoundaryInterface.class, webMessage.getMessagePayload());
            int type = payload.getType();
            postedMessage = type != 0
                    ? type != 1 ? null : new PostedMessage(payload.getAsArrayBuffer())
                    : new PostedMessage(payload.getAsString());
        } else {
            postedMessage = new PostedMessage(webMessage.getData());
        }
        if (postedMessage != null) {
            IsomorphicObjectBoundaryInterface isomorphicProxy = (JsReplyProxyBoundaryInterface) BoundaryReflection.castTo(
                    JsReplyProxyBoundaryInterface.class, replyProxy);
            // getOrCreatePeer returns the ReplyProxy tied to this boundary proxy, building one
            // through ReplyProxyCreator only when none exists yet.
            ReplyProxy proxy = (ReplyProxy) isomorphicProxy.getOrCreatePeer(new ReplyProxyCreator(isomorphicProxy, 0));
            ((MessageListener) this.delegate).onPostMessage(view, postedMessage, sourceOrigin, isMainFrame, proxy);
        }
    }

    /**
     * Returns pack(0, …) for a null or non-image MIME type, pack(4, …) for an image type this SDK
     * can decode, and pack(1, …) for any other image type. For example, image/avif on SDK 33 maps
     * to imageType 0, fails the 34 check and gets pack(1, 0, 0, 0).
     */
    public final int supportsFormat(androidx.media3.common.a format) {
        String mimeType = format.n;
        if (mimeType != null && MimeKinds.isImage(mimeType)) {
            int sdkInt = Platform.sdkInt;
            String imageMimeType = format.n;
            int imageType;
            switch (imageMimeType) {
                case "image/avif":
                    imageType = 0;
                    break;
                case "image/heic":
                    imageType = 1;
                    break;
                case "image/heif":
                    imageType = 2;
                    break;
                case "image/jpeg":
                    imageType = 3;
                    break;
                case "image/webp":
                    imageType = 4;
                    break;
                case "image/bmp":
                    imageType = 5;
                    break;
                case "image/png":
                    imageType = 6;
                    break;
                default:
                    imageType = -1;
                    break;
            }
            int currentSdk = Platform.sdkInt;
            int supported;
            // AVIF needs SDK 34 and HEIC/HEIF need SDK 26. JPEG, WebP, BMP and PNG are accepted on
            // every SDK, and unknown image types (-1) are treated as unsupported.
            switch (imageType) {
                case 0:
                    if (currentSdk >= 34) {
                        supported = 1;
                        break;
                    }
                    supported = 0;
                    break;
                case 1:
                case 2:
                    if (currentSdk >= 26) {
                        supported = 1;
                        break;
                    }
                    supported = 0;
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                    supported = 1;
                    break;
                default:
                    supported = 0;
                    break;
            }
            return supported != 0 ? Capabilities.pack(4, 0, 0, 0) : Capabilities.pack(1, 0, 0, 0);
        }
        return Capabilities.pack(0, 0, 0, 0);
    }

    /**
     * Passes the bundle straight to the wrapped MediaCodec, so its keys must be ones
     * MediaCodec.setParameters accepts.
     */
    @Override
    public final void setParameters(Bundle bundle) {
        ((MediaCodec) this.delegate).setParameters(bundle);
    }

    @Override
    public final void shutdown() {}

    @Override
    public final void start() {}

    /**
     * Wraps one message port handler, cast to the port interface through BoundaryReflection.
     */
    public DelegatingWrapper(InvocationHandler handler) {
        this.kind = 14;
        this.delegate = (WebMessagePortBoundaryInterface) BoundaryReflection.castTo(
                WebMessagePortBoundaryInterface.class, handler);
    }

    /**
     * The options argument is not stored, so the delegate stays null for kind 19.
     */
    public DelegatingWrapper(Options options) {
        this.kind = 19;
    }

    /**
     * The mark is placed before any read, so under the InputStream mark contract a rewind back to
     * the start stays possible while no more than 5242880 bytes (5 × 1024 × 1024) have been read
     * past it.
     */
    public DelegatingWrapper(InputStream stream, ByteArrayPool pool) {
        this.kind = 21;
        BufferedRewindStream rewindStream = new BufferedRewindStream(stream, pool);
        this.delegate = rewindStream;
        rewindStream.mark(5242880);
    }

    /**
     * Builds the two-level layout that rewindDescriptor and rewindAndGet read: this kind 23
     * wrapper holds a kind 22 wrapper, which holds the descriptor.
     */
    public DelegatingWrapper(ParcelFileDescriptor descriptor) {
        this.kind = 23;
        this.delegate = new DelegatingWrapper(descriptor, 22);
    }

    public DelegatingWrapper() {
        this.kind = 1;
        // The new LoadSettings receives this wrapper as its first argument, so the two refer to
        // each other.
        this.delegate = new LoadSettings(this, 5, 1.0F, false, 4, 0);
    }

    /**
     * extra is ignored. Kind 4 and kind 6 get their own objects, kind 7 gets the
     * CopyOnWriteArrayList that removeListener expects, and any other kind gets an empty
     * SparseArray.
     */
    public DelegatingWrapper(int kind, int extra) {
        this.kind = kind;
        if (kind != 4) {
            if (kind != 6) {
                if (kind != 7) {
                    this.delegate = new SparseArray<>();
                    return;
                }
                this.delegate = new CopyOnWriteArrayList<>();
                return;
            }
            this.delegate = new androidx.lifecycle.a(20);
            return;
        }
        this.delegate = new com.google.android.exoplayer2.extractor.ts.a(19);
    }

    public DelegatingWrapper(PreparingPeriod period) {
        this(period, 2);
    }

    public DelegatingWrapper(AudioCodecRenderer renderer) {
        this(renderer, 0);
    }

    public DelegatingWrapper(TrackOutputs outputs) {
        this(outputs, 8);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable propagates unchanged.
        // The method never returns, and its RuntimeException return type only lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }
}
