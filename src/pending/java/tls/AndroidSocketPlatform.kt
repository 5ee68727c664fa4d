/*
 * Uses android.net.ssl.SSLSockets for sockets it supports: it turns on session tickets, sets ALPN
 * names on the socket's SSL parameters and reports the negotiated protocol. Whether the platform
 * is usable at all comes from the minSdk PlatformSupport check.
 */
package tls

import android.net.ssl.SSLSockets
import java.io.IOException
import javax.net.ssl.SSLSocket

/**
 * Android-specific implementation of [SocketPlatform].
 *
 * Handles session tickets and ALPN configuration using Android-specific SSLSockets utilities.
 */
internal class AndroidSocketPlatform : SocketPlatform {

    override fun isSupportedSocket(socket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(socket)
    }

    override fun getApplicationProtocol(socket: SSLSocket): String? {
        val alpnProtocol = socket.applicationProtocol
        // A null or empty protocol both mean none was agreed, so each becomes null.
        return if (alpnProtocol != null && alpnProtocol != "") alpnProtocol else null
    }

    override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<String>) {
        try {
            SSLSockets.setUseSessionTickets(socket, true)

            val sslParameters = socket.sslParameters
            val protocolsArray = platform.PlatformSupport.protocolNames(protocols).toTypedArray()
            sslParameters.setApplicationProtocols(protocolsArray)

            // Edited parameters take effect only once assigned back to the socket.
            socket.sslParameters = sslParameters
        } catch (e: IllegalArgumentException) {
            // An IllegalArgumentException from these calls is rethrown as an IOException, with the
            // original kept as cause.
            throw IOException("Android internal error", e)
        }
    }

    override fun isSupported(): Boolean {
        return minSdk.isSupported()
    }

    companion object {
        val minSdk = platform.PlatformSupport(7, 0)
    }
}
