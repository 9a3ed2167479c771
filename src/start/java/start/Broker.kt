package start

import com.google.gson.JsonParser
import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import io.moquette.broker.security.IAuthenticator
import io.moquette.interception.AbstractInterceptHandler
import io.moquette.interception.messages.InterceptPublishMessage
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.util.Base64
import java.util.Properties
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The recommendations broker, which can't be reached from here: the MQTT broker Moquette on this
 * machine's loopback address, serving MQTT over secure WebSockets (the token's scheme) at /mqtt on
 * [port]. Its certificate, for localhost, is made by the JDK's keytool, and this JVM trusts it. It
 * lets in a client whose password is a token (a JWT) made out to the client's id, and keeps what
 * was published to it ([published]: topic and text). The backend stand-in's token names it once
 * its brokerPort is set to [port].
 */
class Broker(val port: Int = ServerSocket(0).use { it.localPort }) {
    val published = CopyOnWriteArrayList<Pair<String, String>>()
    private var server: Server? = null

    fun start(): Broker {
        val config = Properties().apply {
            put("host", InetAddress.getLoopbackAddress().hostAddress)
            put("port", "disabled")
            put("websocket_port", "disabled")
            put("secure_websocket_port", port.toString())
            put("jks_path", keyStore.path)
            put("key_store_type", "pkcs12")
            put("key_store_password", PASSWORD)
            put("key_manager_password", PASSWORD)
            put("persistence_enabled", "false")
            put("allow_anonymous", "false")
        }
        val tokens = IAuthenticator { clientId, _, password ->
            val claims = password?.let { String(it).split('.').getOrNull(1) }
            claims != null && JsonParser.parseString(String(Base64.getUrlDecoder().decode(claims))).asJsonObject["clientId"]?.asString == clientId
        }
        val publications = object : AbstractInterceptHandler() {
            override fun getID() = "published"

            override fun onSessionLoopError(error: Throwable) {}

            override fun onPublish(message: InterceptPublishMessage) {
                published += message.topicName to message.payload.toString(Charsets.UTF_8)
                super.onPublish(message)
            }
        }
        server = Server().apply { startServer(MemoryConfig(config), listOf(publications), null, tokens, null) }
        return this
    }

    fun stop() {
        server?.stopServer()
        server = null
    }

    private companion object {
        const val PASSWORD = "broker"

        val keyStore: File by lazy {
            val file = File.createTempFile("broker", ".p12").apply { delete(); deleteOnExit() }
            val keytool = File(System.getProperty("java.home"), "bin/keytool").path
            val made = ProcessBuilder(keytool, "-genkeypair", "-alias", "broker", "-keyalg", "EC", "-dname", "CN=localhost",
                "-ext", "SAN=dns:localhost", "-validity", "2", "-storetype", "pkcs12", "-keystore", file.path,
                "-storepass", PASSWORD).redirectErrorStream(true).start()
            check(made.waitFor() == 0) { made.inputStream.reader().readText() }
            System.setProperty("javax.net.ssl.trustStore", file.path)
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)
            System.setProperty("javax.net.ssl.trustStoreType", "pkcs12")
            file
        }
    }
}
