package app.ads

import android.content.Context
import android.webkit.WebSettings
import java.net.URLEncoder
import mh.deviceId

/** URL-encoded (UTF-8) form of a macro value, as substituted into the ad tag / SSAI URL. */
@get:JvmName("encodedValueOf")
val String.encodedValue: String
    get() = URLEncoder.encode(this, "UTF-8")

fun String.getEncodedValue(): String = encodedValue

/** The device's web user agent (falls back to the JVM http.agent); null when neither is known. */
val Context.userAgent: String?
    get() = runCatching { WebSettings.getDefaultUserAgent(this) }.getOrNull()
        ?: System.getProperty("http.agent")

fun Context.userAgent(): String = userAgent.orEmpty()

/** Device identifier sent as the ad macro "did" (the Android id, mh.deviceId); empty when unavailable. */
val Context.advertisingId: String
    get() = deviceId().orEmpty()
