// Stand-in for the feedback SDK's survey server (com/oblanor/mopinionsdkweb), which can't be
// reached from here: an HTTP server on this machine's loopback address. A POST to {url} with the
// SDK's headers (X-Api-Key, X-Trigger, X-Server-Side) and its session data answers with code 200
// and the deployment of that key from deployments.json beside this file (its surveys on this
// server's address; with X-Server-Side true, also whether the trigger starts one), or code 404 for
// an unknown key. A POST to {url}/screen/mobile keeps the screenshot and answers its screen_token.
// Every post is kept in [posts]. The SDK's setting "oblanor.url" points it here:
//   System.setProperty(Oblanor.SERVER_SETTING, OblanorStandIn().start().url)
package oblanor

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections
import java.util.UUID

class OblanorStandIn(dataFile: File = File("stubs/oblanor/deployments.json")) {
    private val deployments = JsonParser.parseString(dataFile.readText()).asJsonObject
    private lateinit var server: HttpServer

    /** A post received: its path, the SDK's headers and its body. */
    class Post(val path: String, val headers: Map<String, String>, val body: JsonObject)

    val posts: MutableList<Post> = Collections.synchronizedList(ArrayList())

    /** The server's base URL, once started. */
    lateinit var url: String
        private set

    fun start(): OblanorStandIn {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val headers = listOf("X-Api-Key", "X-Trigger", "X-Server-Side").associateWith { exchange.requestHeaders.getFirst(it).orEmpty() }
            val post = Post(exchange.requestURI.path, headers, JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject)
            posts += post
            val answer = if (post.path == "/screen/mobile") JsonObject().apply { addProperty("screen_token", UUID.randomUUID().toString()) }
            else deployment(headers.getValue("X-Api-Key"), headers.getValue("X-Trigger"), headers["X-Server-Side"] == "true")
            val bytes = answer.toString().toByteArray()
            exchange.responseHeaders.set("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        url = "http://127.0.0.1:${server.address.port}"
        return this
    }

    private fun deployment(key: String, trigger: String, serverSide: Boolean) = JsonObject().apply {
        val rules = deployments.getAsJsonArray(key)
        if (rules == null) {
            addProperty("code", 404)
            return@apply
        }
        val own = rules.deepCopy().onEach { it.asJsonObject.addProperty("domain", url.removePrefix("http://")) }
        addProperty("code", 200)
        addProperty("server_side", false)
        add("deployment", own)
        if (serverSide) addProperty("execute", own.any { rule -> rule.asJsonObject.getAsJsonArray("events").any { it.asString == trigger } })
    }

    fun stop() = server.stop(0)
}
