package app.cast

import com.google.android.gms.cast.CastStatusCodes

/** Debug text for a Cast status code, as logged by CastSessionListener. */
object CastErrorCode {
    fun toStringDebug(code: Int): String = "${CastStatusCodes.getStatusCodeString(code)} ($code)"
}
