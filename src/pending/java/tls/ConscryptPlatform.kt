/*
 * Delegates TLS extension setup to Conscrypt's static helpers and acts only on sockets Conscrypt
 * recognises. Availability comes from platform.ConscryptCheck.
 */
package tls

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

/**
 * Platform using Conscrypt to configure TLS extensions.
 */
internal class ConscryptPlatform : SocketPlatform {

    public override fun isSupportedSocket(socket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(socket)
    }

    public override fun getApplicationProtocol(socket: SSLSocket): String? {
        // Non-Conscrypt sockets yield null. Otherwise Conscrypt's answer is returned as is, and an
        // empty string is not mapped to null.
        return if (isSupportedSocket(socket))
            Conscrypt.getApplicationProtocol(socket)
        else
            null
    }

    public override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<String>) {
        if (isSupportedSocket(socket)) {
            // Session tickets are enabled along with ALPN, and unsupported sockets are skipped
            // without error.
            Conscrypt.setUseSessionTickets(socket, true)
            Conscrypt.setApplicationProtocols(
                socket, platform.PlatformSupport.protocolNames(protocols).toTypedArray()
            )
        }
    }

    public override fun isSupported(): Boolean {
        return platform.ConscryptCheck.isAvailable
    }

    companion object {
        val minSdk = platform.PlatformSupport(12, 0)
        val instance = ChannelSource()
    }
}
