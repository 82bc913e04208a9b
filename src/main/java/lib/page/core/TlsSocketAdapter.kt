/*
 * Contract for TLS handling per socket: matching a socket, configuring hostname and protocols, and
 * reading the selected protocol.
 */
package lib.page.core

import javax.net.ssl.SSLSocket

interface TlsSocketAdapter {
    fun matchesSocket(sslSocket: SSLSocket): Boolean

    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    fun configureTls(sslSocket: SSLSocket, hostname: String, protocols: List<Protocol>)

    fun isSupported(): Boolean
}
