package app.async

import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import kotlinx.coroutines.suspendCancellableCoroutine

/** Loads the media and suspends until the pending result is delivered. */
suspend fun RemoteMediaClient.awaitLoad(
  mediaLoadRequestData: MediaLoadRequestData,
): RemoteMediaClient.MediaChannelResult =
  suspendCancellableCoroutine { continuation ->
    runCatching { load(mediaLoadRequestData) }
      .onSuccess { it.setResultCallback(ContinuationResultCallback(continuation)) }
      .onFailure { continuation.resumeWith(Result.failure(it)) }
  }
