package nl.briberel.network

import backend.BackendStandIn
import mp.NetworkModule
import nl.briberel.network.dtos.baseurl.KpnIdBody
import nl.briberel.network.dtos.items.ContentSubtype
import nl.briberel.network.dtos.items.ContentType
import nl.briberel.network.dtos.login.CredentialsStdAuthDeviceId
import nl.briberel.network.dtos.login.DeviceRegistrationDataDeviceId
import nl.briberel.network.dtos.login.LoginByDeviceId
import nl.briberel.network.dtos.login.LoginByKpnIdBody
import nl.briberel.network.dtos.login.LoginByTanBody
import nl.briberel.network.dtos.recordings.Bookmark
import nl.briberel.network.dtos.recordings.DeleteRecordingBody
import nl.briberel.network.dtos.recordings.DeleteSeriesBody
import nl.briberel.network.dtos.recordings.PlanSeriesRecordingBody
import nl.briberel.network.dtos.recordings.RecordingModel
import nl.briberel.network.dtos.recordings.SetBookmarkBody
import nl.briberel.network.dtos.recordings.StartRecordingBody
import nl.briberel.network.dtos.uibuilder.CarouselLayoutType
import nl.briberel.network.dtos.userdata.Consent
import nl.briberel.network.dtos.userdata.ConsentList
import nl.briberel.network.dtos.userdata.RenameDeviceBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call

/** Each API interface, as NetworkModule serves it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {
    private val backend = BackendStandIn().start()

    /**
     * Runs the call on the test thread. Retrofit gives no body for an error status, so !! fails
     * there; the 404 check reads execute().code() instead.
     */
    private fun <T> Call<T>.body(): T = execute().body()!!

    /**
     * "1234" is the PIN that succeeds, while the same TAN with "0000" gives LOGIN_FAILED below.
     */
    private fun login() = NetworkModule.authApi().getSessionByTan(LoginByTanBody.create("dev-test", "TAN-4821", "1234", false, "1.0")).body()

    @Before
    fun pointAtStandIn() {
        System.setProperty(NetworkModule.BASE_URL, backend.url)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun authTanLoginGivesSessionUntilLogout() {
        val auth = NetworkModule.authApi()
        // Without a session the profile answers NO_SESSION, and it does so again after logout.
        assertEquals("NO_SESSION", auth.getProfile().body().errorDescription)
        assertEquals("LOGIN_FAILED", auth.getSessionByTan(LoginByTanBody.create("dev-test", "TAN-4821", "0000", false, "1.0")).body().errorDescription)
        val session = login()
        assertEquals("OK", session.resultCode)
        assertTrue(session.resultObj!!.profile!!.profileData!!.hasRecordings())
        assertEquals("anna@example.org", auth.getProfile().body().resultObj!!.profile!!.profileData!!.accountUsername)
        assertEquals("OK", auth.logout("session").body().resultCode)
        assertEquals("NO_SESSION", auth.getProfile().body().errorDescription)
    }

    @Test
    fun authAccountLoginRegistersDeviceThatCanLogInByItsId() {
        val auth = NetworkModule.authApi()
        // A wrong password fails, while the right one registers "dev-new". After that, that id can
        // log in by itself, but an unknown id cannot.
        assertEquals("LOGIN_FAILED", auth.getSessionByKpnId(LoginByKpnIdBody.create("dev-new", "anna@example.org", "fout", true, "1.0")).body().errorDescription)
        assertEquals("OK", auth.getSessionByKpnId(LoginByKpnIdBody.create("dev-new", "anna@example.org", "geheim", true, "1.0")).body().resultCode)
        val byDevice = { id: String -> auth.getSessionByDeviceId(LoginByDeviceId(CredentialsStdAuthDeviceId(DeviceRegistrationDataDeviceId(id, "DEVICEID", "ANDROID")))).body() }
        assertEquals("OK", byDevice("dev-new").resultCode)
        assertEquals("LOGIN_FAILED", byDevice("dev-unknown").errorDescription)
    }

    @Test
    fun baseUrlFoundByTanOrAccount() {
        val api = NetworkModule.baseUrlApi()
        assertEquals(backend.url, api.getTokenByTan(tan = "TAN-4821").body().baseUrl)
        assertEquals(backend.url, api.getTokenByID(body = KpnIdBody("anna@example.org", "geheim")).body().baseUrl)
        assertEquals(404, api.getTokenByTan(tan = "TAN-0000").execute().code())
    }

    @Test
    fun consentsSetAreReadBack() {
        login()
        val api = NetworkModule.consentApi()
        // Only consent 2 is set to "Y"; both the answer and the read-back list three consents,
        // with the other two still "N".
        val given = api.putConsents(ConsentList(listOf(Consent(2, null, null, null, "Y")))).body().resultObj!!
        assertEquals(listOf("N", "Y", "N"), given.userConsents.map { it.userFlag })
        assertEquals(listOf("N", "Y", "N"), api.getConsents().body().resultObj!!.userConsents.map { it.userFlag })
    }

    @Test
    fun contentBookmarkUserDataVideoAndDetails() {
        login()
        val api = NetworkModule.contentApi()
        // Stopping VOD 102 at 900 stores a bookmark, which the user data then returns together
        // with master asset 1021 and price 3.99.
        assertEquals("OK", api.stopVodContent(SetBookmarkBody(bookmark = Bookmark(startDeltaTime = 900)), 102).body().resultCode)
        val userData = api.getVodUserData(102, "dev-test").body().resultObj!!.containers.single()
        assertEquals(1021L, userData.masterAssetId)
        assertEquals(3.99f, userData.price)
        val bookmark = userData.bookmarks.single()
        assertEquals(900L, bookmark.startDeltaTime)
        // Deleting by the bookmark's set id and id leaves the next user data without bookmarks.
        assertEquals("OK", api.deleteContinueWatching(102, bookmark.bookmarkSetId, bookmark.bookmarkId).body().resultCode)
        assertTrue(api.getVodUserData(102, "dev-test").body().resultObj!!.containers.single().bookmarks.isEmpty())

        val catchup = api.getCatchupUserData(302, "dev-test").body().resultObj!!.containers.single()!!
        assertEquals(3021L, catchup.masterAssetId)
        assertTrue(api.getVideoUrlVod(102, 1021, "dev-test", "FHD", false, emptyMap()).body().resultObj!!.url.startsWith(backend.url))
        assertEquals("ASSET_NOT_FOUND", api.getVideoUrlLive(1, 9, "dev-test", "HD", false, "0", emptyMap()).body().errorDescription)

        val seasons = api.getEpisodes(200).body().resultObj!!.containers.single().seasons
        assertEquals(listOf(1, 2), seasons.map { it.season })
        val details = api.getContentDetails("VOD", 101).body().resultObj!!.containers.single()
        assertEquals("HD", details.quality)
        assertEquals(1200L, details.startDeltaTime)
    }

    @Test
    fun devicesRenamedAndRemoved() {
        login()
        val api = NetworkModule.deviceManagementApi()
        val tv = api.getDevices().body().resultObj!!.devices.first { it.deviceId == "dev-anna-tv" }
        assertEquals("Acme tv-55", tv.getDeviceName("?"))
        // After the rename to "woonkamer", the device reads back as "Woonkamer". Deleting the
        // second device leaves a remaining count of 3, and deleting it again answers NOT_FOUND.
        api.renameDevice("dev-anna-tv", RenameDeviceBody.Factory.create(tv, "woonkamer")).body()
        api.deleteDevice("dev-anna-tab").body()
        val devices = api.getDevices().body().resultObj!!
        assertEquals(listOf("Woonkamer", "Robolectric robolectric"), devices.devices.map { it.getDeviceName("?") })
        assertEquals(3, devices.remainingAssociationNumber)
        assertEquals("NOT_FOUND", api.deleteDevice("dev-anna-tab").body().errorDescription)
    }

    @Test
    fun pageCarousels() {
        login()
        val carousels = NetworkModule.pageApi().getPage("HOME").body().resultObj!!.containers
        assertEquals(listOf(CarouselLayoutType.EPG_LARGE, CarouselLayoutType.UNKNOWN, CarouselLayoutType.UNKNOWN, CarouselLayoutType.EPG_LARGE), carousels.map { it.layout })
        assertEquals(0xffff9900.toInt(), carousels[0].color)
        // The second carousel's uri feeds the tray call, and the third carousel's uri feeds the
        // recording tray call.
        val tray = NetworkModule.trayApi().getTrayContent(carousels[1].retrieveItemsUri).body().resultObj!!.containers
        assertEquals(listOf(102L, 101L, 103L), tray.map { it.contentId })
        val recordingTray = NetworkModule.trayApi().getRecordingTrayContent(carousels[2].retrieveItemsUri).body().resultObj!!
        assertEquals(listOf(9001L), recordingTray.bookmark.map { it.contentId })
    }

    @Test
    fun recommendationsToken() {
        login()
        val decoded = NetworkModule.recommendationsApi().token("dev-test").body().resultObj!!
        assertEquals("dev-test", decoded.clientId)
        assertEquals("wss" to 8443L, decoded.port())
        assertEquals(3, decoded.password.split(".").size)
    }

    @Test
    fun recordingsPlannedAndDeletedChangeTheLists() {
        login()
        val api = NetworkModule.recordingsApi()
        // Starting 304 gives a recording in progress. After series 400 is also planned on channel
        // 1, the list by liveContentId reads 301, 304, 302, 303, with the third one scheduled.
        val recording = api.startRecoding(StartRecordingBody(304)).body().resultObj!!.containers.single()
        assertTrue(recording.isRecordingNow())
        api.planSeriesRecording(PlanSeriesRecordingBody(channelId = 1, seriesId = 400)).body()
        val planned = api.getUserRecordings().body().resultObj!!.containers
        assertEquals(listOf(301L, 304L, 302L, 303L), planned.map { it.liveContentId })
        assertEquals(RecordingModel.AssetsStatus.ScheduleSuccess, planned[2].assetsStatus)
        assertEquals(listOf("Quizavond"), api.getSeriesRecordings().body().resultObj!!.containers.map { it.title })

        // Deleting series 400 without keeping its recordings, and then deleting the started
        // recording, leaves only contentId 9001 and no series.
        api.deleteSeries(DeleteSeriesBody(arrayOf(400L), isKeepRecordingsEnabled = false)).body()
        api.deleteRecordingEvents(listOf(DeleteRecordingBody(recording.contentId))).body()
        assertEquals(listOf(9001L), api.getUserRecordings().body().resultObj!!.containers.map { it.contentId })
        assertTrue(api.getSeriesRecordings().body().resultObj!!.containers.isEmpty())

        // A bookmark set at 60 on recording 9001 reads back as 60.
        api.setRecordingBookmark(SetBookmarkBody(bookmark = Bookmark(startDeltaTime = 60)), 9001).body()
        assertEquals(60L, api.getRecordingBookmark(9001, "dev-test").body().resultObj!!.containers.single().bookmarks.single().startDeltaTime)
        assertEquals("Journaal", api.getRecordingContentDetails(9001).body().resultObj!!.containers.single().title)
    }

    @Test
    fun traySearchesAndSeriesEpisodes() {
        login()
        val api = NetworkModule.trayApi()
        // Episodes of 210 from 0 are numbered 1 and 2, and kids shows requested with
        // technicalPackages null return only 102.
        val episodes = api.getEpisodes(210, from = 0).body().resultObj!!.containers
        assertEquals(listOf(1, 2), episodes.map { it.episodeNumber })
        val kids = api.getKidsShows(technicalPackages = null).body().resultObj!!.containers
        assertEquals(listOf(102L), kids.map { it.contentId })
        // Searching "polder" finds a single series, typed GROUP_OF_BUNDLES with subtype SERIES.
        val series = api.searchVodContents("polder", 0, 9).body().resultObj!!.containers.single()
        assertEquals(ContentType.GROUP_OF_BUNDLES to ContentSubtype.SERIES, series.contentType to series.contentSubType)
        // An EPG search on channel "2" from the current time finds "Voetbal", and the related
        // content of 101 is 103 then 200.
        val onSport = api.searchEpgItems(filterChannelIds = "2", filterStartTime = System.currentTimeMillis()).body().resultObj!!
        assertEquals(listOf("Voetbal"), onSport.containers.map { it.title })
        assertEquals(listOf(103L, 200L), api.getRelatedContent(101, null, null, null, null).body().resultObj!!.containers.map { it.contentId })
    }
}
