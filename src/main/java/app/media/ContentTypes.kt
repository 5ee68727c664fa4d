package app.media

import com.google.android.gms.cast.MediaInfo

/**
 * Content type sent to the Cast receiver for a [MediaInfo] stream type: live channels are DASH
 * manifests (the Widevine-protected form the receiver plays); any other stream type is MP4.
 */
fun Int.contentTypeFor(): String =
    if (this == MediaInfo.STREAM_TYPE_LIVE) "application/dash+xml" else "video/mp4"
