// Stand-in for the backend API that the native app's network layer (nl.briberel.network.api)
// calls, which can't be reached from here. It answers every endpoint of the ten API interfaces
// from its own data (backend.json beside this file) and keeps in memory what the calls change:
// sessions, recordings, series recordings, bookmarks, devices and consents; besides, it serves the
// channel list and each channel's programs of a time window (the guide). It serves on this
// machine's loopback address only:
//   val backend = BackendStandIn().start()   // then backend.url is the API's base URL
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID

class BackendStandIn(dataFile: File = File("stubs/backend/backend.json")) {
    private val data = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val started = System.currentTimeMillis()
    private val sessions = HashMap<String, JsonObject>()
    private var nextId = 100000L
    private var server: HttpServer? = null

    /** The port on this machine of the MQTT broker that the token names; the data's port when null. */
    var brokerPort: Int? = null

    /** The API's base URL, once started. */
    lateinit var url: String
        private set

    init {
        // The data's times count from the start.
        val timed = data.a("content").objs() + data.a("accounts").objs().flatMap { it.a("recordings").objs() }
        for (item in timed) {
            val metadata = item.o("metadata")
            for (key in listOf("airingStartTime", "airingEndTime", "recordingStartTime", "programStartTime")) {
                if (metadata.has(key)) metadata.addProperty(key, metadata.l(key) + started)
            }
        }
    }

    fun start(): BackendStandIn {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange -> exchange.use { respond(it) } }
        http.start()
        server = http
        url = "http://${http.address.address.hostAddress}:${http.address.port}/"
        return this
    }

    fun stop() {
        server?.stop(0)
    }

    private class Call(val method: String, val path: List<String>, val query: Map<String, String>, val body: JsonElement, val exchange: HttpExchange) {
        val session = exchange.requestHeaders.getFirst("Cookie")?.split(';')?.map { it.trim() }
            ?.find { it.startsWith("session=") }?.substringAfter('=')
        operator fun get(index: Int) = path.getOrElse(index) { "" }
    }

    private fun respond(exchange: HttpExchange) {
        val uri = exchange.requestURI
        if (uri.path.startsWith("/STREAM/")) return stream(exchange, uri.path.trim('/').split('/'))
        val query = (uri.rawQuery ?: "").split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val text = exchange.requestBody.readBytes().decodeToString()
        val answer = try {
            val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text)
            route(Call(exchange.requestMethod, uri.path.trim('/').split('/'), query, body, exchange))
        } catch (e: RuntimeException) {
            ko("Bad request: ${e.message}", "BAD_REQUEST")
        }
        val bytes = (answer ?: JsonObject()).toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** The answer to a call, or null for a path the API doesn't have. */
    private fun route(c: Call): JsonElement? {
        val path = c.path.joinToString("/")
        if (path == "ear") return baseUrl(c)
        if (path == "user/sessions" && c.method == "POST") return login(c)
        val account = sessions[c.session] ?: return ko("Log in first", "NO_SESSION")
        return when {
            path == "user/sessions" -> {
                sessions.remove(c.session)
                c.exchange.responseHeaders.add("Set-Cookie", "session=; Max-Age=0; Path=/")
                ok(JsonObject())
            }
            path == "user/profile" -> ok(obj("profile" to account.o("profile")))
            path == "USER/CONSENTS" -> {
                if (c.method == "PUT") for (given in c.body.asJsonObject.a("userConsents").objs()) {
                    account.a("consents").objs().find { it.l("consentId") == given.l("consentId") }
                        ?.add("userConsentFlag", given.get("userConsentFlag"))
                }
                ok(obj("userConsents" to account.a("consents")))
            }
            path == "USER/DEVICES" -> {
                val max = account.l("maxAllowedDevices")
                ok(obj("maxAllowedDevices" to max, "maxAssociationsNumber" to max,
                    "remainingAssociationNumber" to max - account.a("devices").size(), "userDevices" to account.a("devices")))
            }
            c[0] == "USER" && c[1] == "DEVICES" -> {
                val devices = account.a("devices")
                val device = devices.objs().find { it.s("deviceId") == c[2] } ?: return ko("No device ${c[2]}", "NOT_FOUND")
                if (c.method == "PUT") device.add("deviceName", c.body.asJsonObject.get("deviceName")) else devices.remove(device)
                ok(JsonObject())
            }
            path == "USER/DSHTOKEN" -> ok(obj("token" to token(c.query["deviceId"] ?: "")))
            c[0] == "PAGE" -> data.o("pages").getAsJsonArray(c[1])?.let { ok(result(it.objs())) } ?: ko("No page ${c[1]}", "NOT_FOUND")
            c[0] == "CONTENT" && c[1] == "USERDATA" -> userData(c, account)
            c[0] == "CONTENT" && c[1] == "VIDEOURL" -> videoUrl(c, account)
            c[0] == "CONTENT" && c[1] == "DETAIL" -> {
                val item = playable(account, c[2], c[3].toLong()) ?: return ko("No ${c[2]} ${c[3]}", "NOT_FOUND")
                ok(result(listOf(if (c[2] == "RECORDING") item else show(item, account))))
            }
            path == "CONTENT/RECORDING/EVENT" -> recordings(c, account)
            path == "CONTENT/RECORDING/SERIES" -> seriesRecordings(c, account)
            path == "TRAY/USER/RECORDING/EVENT" -> ok(page(c, account.a("recordings").objs()))
            path == "TRAY/USER/RECORDING/SERIES" -> ok(page(c, account.a("seriesRecordings").objs()))
            path == "TRAY/USER/BOOKMARKS" -> ok(obj("bookmarks" to array(account.a("bookmarks").objs()
                .filter { c.query["filter_contentType"]?.split(',')?.contains(it.o("bookmarkSet").s("contentType")) ?: true })))
            path == "TRAY/COLLECTION" -> {
                val ids = c.query["ids"]?.split(',') ?: emptyList()
                ok(page(c, content().filter { it.o("metadata").s("contentId") in ids }.map { show(it, account) }))
            }
            path == "TRAY/CHANNELS" -> ok(result(data.a("channels").objs()))
            path == "TRAY/EPG" -> {
                val start = c.query["filter_startTime"]?.toLong() ?: 0L
                val end = c.query["filter_endTime"]?.toLong() ?: Long.MAX_VALUE
                ok(result(data.a("channels").objs().map { channel ->
                    val id = channel.o("metadata").l("channelId")
                    obj("id" to id, "containers" to array(content().filter {
                        val metadata = it.o("metadata")
                        it.type() == "PROGRAM" && metadata.l("channelId") == id && metadata.l("airingEndTime") > start && metadata.l("airingStartTime") < end
                    }.map { show(it, account) }))
                }))
            }
            path == "TRAY/SEARCH/VOD" || path == "TRAY/SEARCH/PROGRAM" -> {
                val programs = c[2] == "PROGRAM"
                ok(page(c, search(c, content().filter { (it.type() == "PROGRAM") == programs }).map { show(it, account) }))
            }
            c[0] == "TRAY" && c[1] == "MORELIKETHIS" -> {
                val item = playable(account, "VOD", c[2].toLong()) ?: return ko("No content ${c[2]}", "NOT_FOUND")
                val genres = item.o("metadata").a("genres")
                val like = content().filter { it !== item && it.type() != "PROGRAM" && it.o("metadata").a("genres").any { g -> g in genres } }
                ok(page(c, search(c, like).map { show(it, account) }))
            }
            else -> null
        }
    }

    /** The ear service: the API's base URL for a known TAN, or for an account's user and password. */
    private fun baseUrl(c: Call): JsonElement? {
        val body = c.body.asJsonObject
        val known = data.a("accounts").objs().any {
            if (c.method == "GET") it.s("tan") == c.query["tan"] else it.s("username") == body.s("user") && it.s("password") == body.s("password")
        }
        return if (known) obj("baseUrl" to url) else null
    }

    /** A login by TAN and PIN, by account (external credentials) or by a registered device's id. */
    private fun login(c: Call): JsonElement {
        val body = c.body.asJsonObject
        val std = body.getAsJsonObject("credentialsStdAuth")
        val ext = body.getAsJsonObject("credentialsExtAuth")
        val device = std?.o("deviceRegistrationData") ?: ext?.o("deviceInfo") ?: JsonObject()
        val deviceId = device.s("deviceId")
        val accounts = data.a("accounts").objs()
        val account = when {
            std != null && std.has("username") -> accounts.find { it.s("tan") == std.s("username") && it.s("pin") == std.s("password") }
            std != null -> accounts.find { a -> a.a("devices").objs().any { it.s("deviceId") == deviceId } }
            ext != null -> accounts.find { it.s("username") == ext.o("credentials").s("username") && it.s("password") == ext.o("credentials").s("password") }
            else -> null
        } ?: return ko("Wrong credentials", "LOGIN_FAILED")
        val devices = account.a("devices")
        if (devices.objs().none { it.s("deviceId") == deviceId }) {
            if (devices.size() >= account.l("maxAllowedDevices")) return ko("Too many devices", "DEVICE_LIMIT")
            devices.add(obj("deviceId" to deviceId, "model" to device.s("model").ifEmpty { device.s("deviceModel") }, "platform" to "ANDROID",
                "vendor" to device.s("vendor").ifEmpty { device.s("deviceVendor") }, "deviceType" to device.s("deviceType"), "isPaired" to true,
                "isBlacklisted" to false, "isWhitelisted" to true, "status" to "ACTIVE", "createdDate" to System.currentTimeMillis(), "deviceName" to null))
        }
        val token = UUID.randomUUID().toString()
        sessions[token] = account
        c.exchange.responseHeaders.add("Set-Cookie", "session=$token; Path=/")
        return ok(obj("isDeviceRegistered" to true, "profile" to account.o("profile")))
    }

    /**
     * CONTENT/USERDATA/{type}/{id}: entitlement and bookmarks; POST sets a bookmark. DELETE
     * .../BOOKMARKS/{set}/{id} removes one by its set and id, whatever content the path names (the
     * API deletes a recording's bookmark under the path of VOD).
     */
    private fun userData(c: Call, account: JsonObject): JsonElement {
        val id = c[3].toLong()
        val bookmarks = account.a("bookmarks")
        if (c.method == "DELETE") {
            val removed = bookmarks.asList().removeIf { it.asJsonObject.s("bookmarkId") == c[6] && it.asJsonObject.o("bookmarkSet").s("bookmarkSetId") == c[5] }
            return if (removed) ok(JsonObject()) else ko("No bookmark ${c[6]}", "NOT_FOUND")
        }
        val item = playable(account, c[2], id) ?: return ko("No ${c[2]} $id", "NOT_FOUND")
        when (c.method) {
            "GET" -> return ok(result(listOf(obj("entitlement" to obj("assets" to item.a("assets")), "metadata" to obj("bookmarks" to array(bookmarksOn(account, id)))))))
            else -> {
                val given = c.body.asJsonObject.o("bookmark")
                val bookmark = bookmarksOn(account, id).find { it.s("bookmarkTitle") == given.s("bookmarkTitle") }
                    ?: obj("bookmarkId" to "${nextId++}", "bookmarkTitle" to given.s("bookmarkTitle"), "bookmarkType" to "USER",
                        "bookmarkSet" to obj("contentId" to id, "contentType" to c[2], "bookmarkSetId" to "${c[2]}-$id")).also { bookmarks.add(it) }
                bookmark.add("startDeltaTime", given.get("startDeltaTime"))
                bookmark.addProperty("updatedDate", System.currentTimeMillis())
            }
        }
        return ok(JsonObject())
    }

    private fun videoUrl(c: Call, account: JsonObject): JsonElement {
        val item = playable(account, c[2], c[3].toLong()) ?: return ko("No ${c[2]} ${c[3]}", "NOT_FOUND")
        if (item.a("assets").objs().none { it.s("assetId") == c[4] }) return ko("No asset ${c[4]}", "ASSET_NOT_FOUND")
        val stream = "${url}STREAM/${c[2]}/${c[3]}/${c[4]}"
        val widevine = obj("licenseAcquisitionURL" to "$stream/license")
        return ok(obj("src" to obj("sources" to obj("src" to "$stream/manifest.mpd", "type" to "application/dash+xml",
            "contentProtection" to obj("widevine" to widevine))), "token" to UUID.randomUUID().toString()))
    }

    /** STREAM/{type}/{id}/{asset}/{file}: a file of the clear stream at a video URL that videoUrl hands out, as long as what it plays. */
    private fun stream(exchange: HttpExchange, path: List<String>) {
        val id = path.getOrNull(2)?.toLongOrNull()
        val item = id?.let { data.a("accounts").objs().firstNotNullOfOrNull { playable(it, path[1], id) } }
        val asset = item?.a("assets")?.objs()?.find { it.s("assetId") == path.getOrNull(3) }
        val file = asset?.let { seconds(item, it) }?.takeIf { it > 0 }?.let { DashStream.file(path.getOrElse(4) { "" }, it) }
        exchange.responseHeaders.add("Content-Type", file?.first ?: "text/plain")
        exchange.sendResponseHeaders(if (file == null) 404 else 200, file?.second?.size?.toLong() ?: -1)
        file?.let { exchange.responseBody.write(it.second) }
        exchange.close()
    }

    /** How long an asset plays: its own duration (a trailer's), else its content's; a channel's, that of its program on now. */
    private fun seconds(item: JsonObject, asset: JsonObject): Long {
        val metadata = item.o("metadata")
        val now = System.currentTimeMillis()
        val onNow = content().map { it.o("metadata") }.find { it.s("contentType") == "PROGRAM" && it.l("channelId") == metadata.l("channelId") &&
            it.l("airingStartTime") <= now && now < it.l("airingEndTime") }
        return listOf(asset, metadata, onNow ?: JsonObject()).map { it.l("duration") }.firstOrNull { it > 0 } ?: 0
    }

    /** CONTENT/RECORDING/EVENT: POST records a program, PUT stops a recording now, DELETE removes recordings. */
    private fun recordings(c: Call, account: JsonObject): JsonElement {
        val recordings = account.a("recordings")
        when (c.method) {
            "POST" -> {
                val program = content().find { it.type() == "PROGRAM" && it.o("metadata").l("contentId") == c.body.asJsonObject.l("externalContentId") }
                    ?: return ko("No program ${c.body.asJsonObject.l("externalContentId")}", "NOT_FOUND")
                return ok(result(listOf(record(account, program))))
            }
            "PUT" -> {
                val recording = recordings.objs().find { it.o("metadata").l("contentId") == c.body.asJsonObject.l("recordId") }
                    ?: return ko("No recording ${c.body.asJsonObject.l("recordId")}", "NOT_FOUND")
                val metadata = recording.o("metadata")
                metadata.addProperty("stopDeltaTime", System.currentTimeMillis() - metadata.l("recordingStartTime"))
            }
            else -> {
                val ids = c.body.asJsonArray.map { it.asJsonObject.l("recordId") }
                recordings.asList().removeIf { it.asJsonObject.o("metadata").l("contentId") in ids }
            }
        }
        return ok(result(emptyList()))
    }

    /** CONTENT/RECORDING/SERIES: POST records a series' coming programs on a channel, DELETE ends series recordings. */
    private fun seriesRecordings(c: Call, account: JsonObject): JsonElement {
        val body = c.body.asJsonObject
        val series = account.a("seriesRecordings")
        if (c.method == "DELETE") {
            val ids = body.a("seriesIds").map { it.asLong }
            series.asList().removeIf { it.asJsonObject.o("metadata").l("seriesId") in ids }
            if (!body.get("isKeepRecordingsEnabled").asBoolean) {
                account.a("recordings").asList().removeIf { it.asJsonObject.o("metadata").l("seriesId") in ids }
            }
            return ok(JsonObject())
        }
        val programs = content().filter {
            it.type() == "PROGRAM" && it.o("metadata").l("seriesId") == body.l("seriesId") && it.o("metadata").l("channelId") == body.l("channelId")
        }
        if (programs.isEmpty()) return ko("No series ${body.l("seriesId")} on channel ${body.l("channelId")}", "NOT_FOUND")
        val planned = obj("metadata" to obj("seriesId" to body.l("seriesId"), "liveSeriesId" to body.l("seriesId"),
            "title" to programs[0].o("metadata").s("title"), "channelId" to body.l("channelId"), "isAutoDeletionEnabled" to body.get("isAutoDeletionEnabled")))
        series.add(planned)
        programs.filter { it.o("metadata").l("airingEndTime") > System.currentTimeMillis() }.forEach { record(account, it) }
        return ok(result(listOf(planned)))
    }

    /** The account's recording of a program, made if there is none. */
    private fun record(account: JsonObject, program: JsonObject): JsonObject {
        val metadata = program.o("metadata")
        val programId = metadata.l("contentId")
        val recordings = account.a("recordings")
        recordings.objs().find { it.o("metadata").l("liveContentId") == programId }?.let { return it }
        val id = nextId++
        val start = metadata.l("airingStartTime")
        val length = metadata.l("airingEndTime") - start
        val recordingMetadata = metadata.deepCopy().apply {
            addProperty("contentId", id)
            addProperty("contentType", "RECORDING")
            addProperty("liveContentId", programId)
            addProperty("recordingStartTime", start)
            addProperty("programStartTime", start)
            addProperty("programDuration", length)
            addProperty("startDeltaTime", 0)
            addProperty("stopDeltaTime", length)
        }
        val status = if (start > System.currentTimeMillis()) "ScheduleSuccess" else "RecordSuccess"
        val recording = obj("metadata" to recordingMetadata, "channel" to obj("channelId" to metadata.l("channelId")),
            "assets" to array(listOf(obj("status" to status, "assetId" to id * 10 + 1, "assetType" to "MASTER", "videoType" to "SD_DASH_WV"))))
        recordings.add(recording)
        return recording
    }

    /** A JWT (unsigned) for the recommendations broker, with the data's claims for this device. */
    private fun token(deviceId: String): String {
        val now = System.currentTimeMillis() / 1000
        val claims = data.o("mqtt").deepCopy().apply {
            addProperty("gen", 1)
            addProperty("endpoint", InetAddress.getLoopbackAddress().hostName)
            addProperty("clientId", deviceId)
            addProperty("iat", now)
            addProperty("exp", now + 3600)
            brokerPort?.let { add("ports", obj("mqttwss" to array(listOf(JsonPrimitive(it))))) }
        }
        val base64 = Base64.getUrlEncoder().withoutPadding()
        return base64.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray()) + "." + base64.encodeToString(claims.toString().toByteArray()) + "."
    }

    private fun content() = data.a("content").objs()

    private fun JsonObject.type() = o("metadata").s("contentType")

    /** What a type and id in a path name: a channel (LIVE), the account's recording, or a content item. */
    private fun playable(account: JsonObject, type: String, id: Long): JsonObject? = when (type) {
        "LIVE" -> data.a("channels").objs().find { it.o("metadata").l("channelId") == id }
        "RECORDING" -> account.a("recordings").objs().find { it.o("metadata").l("contentId") == id }
        else -> content().find { it.o("metadata").l("contentId") == id }
    }

    private fun bookmarksOn(account: JsonObject, id: Long) = account.a("bookmarks").objs().filter { it.o("bookmarkSet").l("contentId") == id }

    /** A content item as the API shows it: with its channel, its seasons and the account's bookmarks on it. */
    private fun show(item: JsonObject, account: JsonObject): JsonObject {
        val shown = item.deepCopy()
        val metadata = item.o("metadata")
        val id = metadata.l("contentId")
        data.a("channels").objs().find { it.o("metadata").l("channelId") == metadata.l("channelId") }?.o("metadata")?.let {
            shown.add("channel", obj("channelId" to it.get("channelId"), "channelName" to it.get("channelName")))
        }
        val seasons = content().filter { it.type() == "BUNDLE" && it.a("parents").objs().any { p -> p.l("parentId") == id } }
        if (seasons.isNotEmpty()) shown.add("containers", array(seasons.map {
            val season = it.o("metadata")
            obj("id" to season.l("contentId"), "retrieveItems" to obj("uri" to "TRAY/SEARCH/VOD?filter_parentId=${season.l("contentId")}"),
                "metadata" to obj("title" to season.s("title"), "pictureUrl" to season.s("pictureUrl"), "season" to season.l("season")))
        }))
        shown.add("bookmarks", array(bookmarksOn(account, id)))
        return shown
    }

    /** The items that a search's filters let through, in its order. */
    private fun search(c: Call, items: List<JsonObject>): List<JsonObject> {
        val found = items.filter { item ->
            val metadata = item.o("metadata")
            c.query.all { (key, value) ->
                val wanted = value.split(',')
                val field = metadata.get(key.removePrefix("filter_"))
                when (key) {
                    "query" -> metadata.s("title").contains(value, true)
                    "filter_parentId" -> item.a("parents").objs().any { it.s("parentId") in wanted }
                    "filter_channelIds" -> metadata.s("channelId") in wanted
                    "filter_startTime" -> metadata.l("airingEndTime") > value.toLong()
                    "filter_endTime" -> metadata.l("airingStartTime") < value.toLong()
                    "filter_airingTime" -> value != "now" || System.currentTimeMillis().let { now -> metadata.l("airingStartTime") <= now && now < metadata.l("airingEndTime") }
                    "filter_isCatchUp" -> metadata.a("contentOptions").any { it.asString == "CATCHUP" } == value.toBoolean()
                    "filter_contentType", "filter_contentSubtype", "filter_genres" -> field != null &&
                        (if (field.isJsonArray) field.asJsonArray.any { it.asString in wanted } else field.asString in wanted)
                    else -> true // the other filters (quality, packages, ratings) narrow nothing here
                }
            }
        }
        val orderBy = c.query["orderBy"] ?: return found
        val sorted = found.sortedWith(compareBy<JsonObject> { it.o("metadata").get(orderBy)?.takeIf { v -> v.isJsonPrimitive && v.asJsonPrimitive.isNumber }?.asDouble ?: 0.0 }
            .thenBy { it.o("metadata").s(orderBy) })
        return if (c.query["sortOrder"] == "desc") sorted.reversed() else sorted
    }

    /** A result holding the items from "from" to "to" (both included) and the total count. */
    private fun page(c: Call, items: List<JsonObject>): JsonObject {
        val from = c.query["from"]?.toInt() ?: 0
        val to = c.query["to"]?.toInt() ?: (Int.MAX_VALUE - 1)
        return result(items.drop(from).take(to - from + 1), items.size)
    }

    private fun ok(resultObj: JsonElement) = obj("resultCode" to "OK", "message" to "", "errorDescription" to "", "resultObj" to resultObj)

    private fun ko(message: String, code: String) = obj("resultCode" to "KO", "message" to message, "errorDescription" to code)

    private fun result(items: List<JsonElement>, total: Int = items.size) = obj("total" to total, "containers" to array(items))

    private fun obj(vararg fields: Pair<String, Any?>) = JsonObject().apply {
        for ((key, value) in fields) add(key, when (value) {
            null -> JsonNull.INSTANCE
            is JsonElement -> value
            is Number -> JsonPrimitive(value)
            is Boolean -> JsonPrimitive(value)
            else -> JsonPrimitive(value.toString())
        })
    }

    private fun array(items: List<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }

    private fun JsonArray.objs() = map { it.asJsonObject }

    private fun JsonObject.o(key: String): JsonObject = getAsJsonObject(key) ?: JsonObject()

    private fun JsonObject.a(key: String): JsonArray = getAsJsonArray(key) ?: JsonArray()

    private fun JsonObject.s(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asString ?: ""

    private fun JsonObject.l(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asLong ?: 0L
}
