/*
 * Robolectric tests that run JSON strings through NetworkModule.moshi to pin down how the DTO
 * adapters behave. They check how the adapters fill defaults, map unknown enum values to UNKNOWN,
 * pick one asset, bookmark or price out of several, and reject missing or null required fields.
 * The Type form of parse serves generic types built with Types.newParameterizedType, and the
 * reified form serves plain classes. fails turns a JsonDataException into true.
 */
package nl.briberel.network

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Types
import mp.NetworkModule
import nl.briberel.network.dtos.AvsResponse
import nl.briberel.network.dtos.ResultObj
import nl.briberel.network.dtos.channels.ChannelMetadata
import nl.briberel.network.dtos.items.ContentOption
import nl.briberel.network.dtos.items.ContentSubtype
import nl.briberel.network.dtos.items.ContentType
import nl.briberel.network.dtos.items.EpisodesModel
import nl.briberel.network.dtos.mqtt.MQTTDecoded
import nl.briberel.network.dtos.mqtt.Port
import nl.briberel.network.dtos.recordings.RecordingModel
import nl.briberel.network.dtos.uibuilder.CarouselLayoutType
import nl.briberel.network.dtos.userdata.ConsentList
import nl.briberel.network.dtos.userdata.UserDataModel
import carousel.CarouselEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rp.ContentModel
import java.lang.reflect.Type
import java.util.Base64

/** The rules of the wire DTOs' adapters and the conversion adapters, through NetworkModule's Moshi. */
@RunWith(RobolectricTestRunner::class)
class AdaptersTest {
    /**
     * The !! makes a JSON null literal fail with NullPointerException.
     */
    private fun <T> parse(type: Type, json: String): T = NetworkModule.moshi.adapter<T>(type).fromJson(json)!!

    private inline fun <reified T> parse(json: String): T = parse(T::class.java, json)

    /**
     * Only JsonDataException counts as a rejection; any other exception escapes and fails the
     * test.
     */
    private fun <T> fails(type: Type, json: String) = try {
        parse<T>(type, json)
        false
    } catch (e: JsonDataException) {
        true
    }

    /**
     * The type is built at runtime because a class literal cannot carry the nested type arguments.
     */
    private val contentResult = Types.newParameterizedType(AvsResponse::class.java,
        Types.newParameterizedType(ResultObj::class.java, ContentModel::class.java))

    @Test
    fun avsEnvelopeErrorsAndDefaults() {
        val error = parse<AvsResponse<ResultObj<ContentModel>>>(contentResult,
            """{"resultCode":"KO","message":"Log in first","errorDescription":"NO_SESSION"}""")
        assertEquals("KO" to "NO_SESSION", error.resultCode to error.errorDescription)
        assertNull(error.resultObj)
        // An absent resultCode becomes "", an absent total becomes 0 and absent containers become
        // an empty list, whereas the explicit null resultCode below is rejected.
        val empty = parse<AvsResponse<ResultObj<ContentModel>>>(contentResult, """{"resultObj":{}}""")
        assertEquals("", empty.resultCode)
        assertEquals(0 to 0, empty.resultObj!!.total to empty.resultObj!!.containers.size)
        assertTrue(fails<Any>(contentResult, """{"resultCode":null}"""))
        assertTrue(fails<Any>(ConsentList::class.java, """{}"""))
        assertTrue(fails<Any>(Port::class.java, """{"mqttwss":null}"""))
    }

    @Test
    fun enumsFallBackToUnknown() {
        // Lower-case "vod" still maps to VOD, while "EPISODE" comes out as ContentSubtype.UNKNOWN.
        val item = parse<ContentModel>("""{"metadata":{"contentType":"vod","contentSubtype":"EPISODE"},"channel":null}""")
        assertEquals(ContentType.VOD to ContentSubtype.UNKNOWN, item.contentType to item.contentSubType)
        assertEquals(ContentType.UNKNOWN, parse<ContentModel>("""{"metadata":{"contentType":"RADIO"}}""").contentType)
        val carousel = parse<CarouselEntity>("""{"layout":"GRID","actions":[{"uri":"PAGE/X"}]}""")
        assertEquals(CarouselLayoutType.UNKNOWN, carousel.layout)
        // With no color in the JSON, the default 0xfff3f3f3 is read back as a signed Int.
        assertEquals(0xfff3f3f3.toInt(), carousel.color)
        val channel = parse<ChannelMetadata>("""{"metadata":{"channelId":1,"externalId":"E","channelName":"N","channelType":"extended","orderId":1,
            "contentOptions":["CATCHUP"]},"assets":[{"assetId":7,"assetType":"TRAILER","videoType":"SD_DASH_WV"},{"assetId":8,"assetType":"master","videoType":"sd_dash_wv"}]}""")
        assertEquals(ChannelMetadata.ChannelType.EXTENDED, channel.channelType)
        // assetId is the master asset's 8, not the trailer's 7, even though the master's assetType
        // and videoType are lower case.
        assertEquals(8L, channel.assetId)
        assertTrue(channel.hasContentOption(ContentOption.CATCHUP))
        val recording = parse<RecordingModel>("""{"assets":[{"status":"recordfailed","assetType":"MASTER","videoType":"SD_DASH_WV"}]}""")
        // "recordfailed" counts as failed, while "Deleted" leaves hasAnyStatus false.
        assertTrue(recording.isFailed())
        assertFalse(parse<RecordingModel>("""{"assets":[{"status":"Deleted","assetType":"MASTER","videoType":"SD_DASH_WV"}]}""").hasAnyStatus())
    }

    @Test
    fun contentModelTakesLaterTimesAndChannelObject() {
        val item = parse<ContentModel>("""{"metadata":{"duration":3600,"programDuration":3900,"airingStartTime":1000,"recordingStartTime":900,
            "channelId":5,"startDeltaTime":10},"parents":[{"parentId":3}],
            "bookmarks":[{"bookmarkId":"1","bookmarkTitle":"LastViewPoint","bookmarkType":"USER","startDeltaTime":40,"bookmarkSet":{}},
                         {"bookmarkId":"2","bookmarkTitle":"Kids","bookmarkType":"USER","startDeltaTime":20,"bookmarkSet":{}}]}""")
        // duration is 3900 rather than 3600, and the start is 1000 rather than 900. channelId is 0
        // because no channel object is given, and the flat 5 is not used. startDeltaTime is the
        // "Kids" bookmark's 20 rather than LastViewPoint's 40 or the metadata's 10.
        assertEquals(3900, item.duration)
        assertEquals(1000L, item.airingStartTime)
        assertEquals(0, item.channelId)
        assertEquals(20L, item.startDeltaTime)
        assertEquals(listOf(3), item.parents)
    }

    @Test
    fun userDataPrefersCatchupMasterAndCheapestPrice() {
        val userData = parse<UserDataModel>("""{"entitlement":{"assets":[
            {"assetId":1,"assetType":"MASTER","rights":"PLAY","commercialPackages":[{"notRecurring":{"price":2.5}}]},
            {"assetId":2,"assetType":"MASTER","programType":"CUTV","rights":"PLAY, RECORD","commercialPackages":[{}]},
            {"assetId":3,"assetType":"TRAILER"}]},"metadata":{"bookmarks":[{"bookmarkId":"9","startDeltaTime":30}]}}""")
        // The CUTV master 2 is taken over the plain master 1, and rights "PLAY, RECORD" splits
        // into trimmed parts. The price is 0f rather than asset 1's 2.5.
        assertEquals(2L to 3L, userData.masterAssetId to userData.trailerAssetId)
        assertEquals(listOf("PLAY", "RECORD"), userData.rights)
        assertEquals(0f, userData.price)
        assertEquals(30L, userData.bookmarks.single().startDeltaTime)
        // Without an entitlement, the parse is rejected.
        assertTrue(fails<Any>(UserDataModel::class.java, """{"metadata":{}}"""))
    }

    @Test
    fun episodesSortSeasonsAndMqttTokenDecodes() {
        val series = parse<EpisodesModel>("""{"metadata":{"contentId":200},"containers":[
            {"id":22,"retrieveItems":{"uri":"b"},"metadata":{"title":"S2","pictureUrl":"","season":2}},
            {"id":21,"retrieveItems":{"uri":"a"},"metadata":{"title":"S1","pictureUrl":"","season":1}}]}""")
        // The containers arrive as season 2 then season 1 and come out sorted by season, giving 21
        // then 22.
        assertEquals(listOf(21L, 22L), series.seasons.map { it.seasonId })
        assertTrue(parse<EpisodesModel>("""{"containers":null}""").seasons.isEmpty())

        val payload = Base64.getEncoder().encodeToString("""{"clientId":"c1","ports":{"mqttwss":[443,8443]}}""".toByteArray())
        // The token has three dot-separated parts with the Base64 payload in the middle. The
        // client id comes from the payload, and the password is the whole token.
        val token = "e30=.$payload.sig"
        val decoded = parse<MQTTDecoded>("""{"token":"$token"}""")
        assertEquals("c1" to token, decoded.clientId to decoded.password)
        // port() gives "wss" and the first mqttwss port, 443. The next token yields -1, and a
        // token without dots leaves the password empty.
        assertEquals("wss" to 443L, decoded.port())
        assertEquals("wss" to -1L, parse<MQTTDecoded>("""{"token":"e30=.e30=.x"}""").port())
        assertEquals("", parse<MQTTDecoded>("""{"token":"not-a-jwt"}""").password)
    }
}
