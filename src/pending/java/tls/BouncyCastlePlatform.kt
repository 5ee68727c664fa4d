/*
 * Handles ALPN for Bouncy Castle JSSE sockets, which it recognises by type alone.
 * configureProtocols edits the socket's BCSSLParameters and writes them back, and support depends
 * on platform.BouncyCastleCheck rather than on minSdk.
 */
package tls

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLParameters
import org.bouncycastle.jsse.BCSSLSocket

/**
 * Socket platform for Bouncy Castle's Java Secure Socket Extension (JSSE) sockets.
 */
class BouncyCastlePlatform : SocketPlatform {

    companion object {
        val minSdk = platform.PlatformSupport(10, 0)
        @JvmStatic
        val instance = PipController()
    }

    override fun isSupportedSocket(socket: SSLSocket): Boolean {
        return socket is BCSSLSocket
    }

    public override fun getApplicationProtocol(socket: SSLSocket): String? {
        // The cast is unchecked, so any socket that is not a BCSSLSocket throws
        // ClassCastException; call isSupportedSocket first.
        val alpnProtocol = (socket as BCSSLSocket).applicationProtocol
        return if (alpnProtocol != null && alpnProtocol != "") alpnProtocol else null
    }

    public override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<String>) {
        // Sockets of other types are left unchanged, without any error.
        if (isSupportedSocket(socket)) {
            socket as BCSSLSocket
            val sslParameters: BCSSLParameters = socket.parameters
            val protocolsArray =
                platform.PlatformSupport.protocolNames(protocols).toTypedArray()
            sslParameters.applicationProtocols = protocolsArray
            // Assigning the parameters back is what applies the new protocol list.
            socket.parameters = sslParameters
        }
    }

    public override fun isSupported(): Boolean {
        return platform.BouncyCastleCheck.support.isSupported()
    }
}
