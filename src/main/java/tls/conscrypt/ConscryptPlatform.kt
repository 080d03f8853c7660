/*
 * Connects Conscrypt to the TlsPlatform interface. Availability comes from ConscryptAvailability.
 * Only sockets that Conscrypt recognises get session tickets and ALPN protocol names, and only
 * those report a negotiated protocol; other sockets are left as they are and yield null.
 */
package tls.conscrypt

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt
import platform.AlpnProtocols
import platform.ConscryptAvailability

internal class ConscryptPlatform : TlsPlatform {
    companion object {
        /**
         * Returns null instead of an instance when Conscrypt is unsupported.
         */
        fun createIfSupported(): TlsPlatform? {
            return if (ConscryptAvailability.isSupported()) ConscryptPlatform() else null
        }
    }

    override val isSupported: Boolean
        get() = ConscryptAvailability.isSupported()

    override fun getApplicationProtocol(sslSocket: SSLSocket): String? {
        // The negotiated ALPN protocol is read only from Conscrypt sockets; any other socket gives
        // null.
        return if (isConscrypt(sslSocket))
            Conscrypt.getApplicationProtocol(sslSocket)
        else
            null
    }

    override fun isConscrypt(sslSocket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(sslSocket)
    }

    override fun configureSocket(sslSocket: SSLSocket, hostname: String?, protocols: List<String>) {
        if (isConscrypt(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            // The protocol list is turned into names by alpnProtocolNames and passed as an array;
            // hostname is not used.
            Conscrypt.setApplicationProtocols(sslSocket, AlpnProtocols.alpnProtocolNames(protocols).toTypedArray())
        }
    }
}
