/*
 * Plays content 42 in the phone player and checks the keep-alive events that MQTTService publishes
 * to a local Broker. play() rewrites the CMS entries to switch keep-alives on or off every second
 * under the "events" prefix, points the app at the CMS and backend, logs in, binds the service by
 * hand and starts the player. Events either reach broker.published or wait in MessagesDatabase
 * while the broker is down. until() advances Robolectric's main looper and real time together,
 * because the broker and servers run outside that looper.
 */
package nl.briberel.app.utilities.services

import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidkeystore.AndroidKeyStoreProvider
import backend.BackendStandIn
import cms.CmsStandIn
import kotlinx.coroutines.runBlocking
import mp.NetworkModule
import nl.briberel.app.loadResources
import nl.briberel.app.logIn
import nl.briberel.app.ui.player.matcha.PhonesPlayerActivity
import nl.briberel.data.resources.ResourcesManager
import nl.briberel.mqtt.database.MessagesDatabase
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetworkCapabilities
import playerscreen.BasePlayerActivity
import session.PlayerSession
import start.Broker
import java.nio.file.Files
import java.nio.file.Paths
import java.time.Duration

/** The player's keep-alive over MQTT, logged in by TAN, on the backend and CMS stand-ins and a broker on this machine. */
@RunWith(RobolectricTestRunner::class)
class MQTTServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The backend starts when each test instance is made, while the broker starts only in the
     * tests that need it up.
     */
    private val backend = BackendStandIn().start()
    private val broker = Broker()
    private var cms: CmsStandIn? = null
    private var player: ActivityController<PhonesPlayerActivity>? = null
    private var service: ServiceController<MQTTService>? = null

    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            // Each round idles the main looper by 20 ms and also sleeps 20 ms of real time. After
            // 20 seconds the loop stops, and the assertion fails if the condition still does not
            // hold.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    /** Runs the app for [ms] of real time. */
    private fun runFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        until { System.currentTimeMillis() >= end }
    }

    /** Logs in, with the CMS's keep-alive every second (or off), then plays the content 42 in the phone's player. */
    private fun play(keepAlive: Boolean) {
        AndroidKeyStoreProvider.install()
        // What the players of other tests queued is gone.
        runBlocking { MessagesDatabase.getDatabase(ByteArray(0), app).clear() }
        val entries = JSONObject(String(Files.readAllBytes(Paths.get("stubs/cms/entries.json"))))
        // Only the first dshConfig entry is changed. It sets the keep-alive on or off, an interval
        // of one second, and "events" as the topic prefix.
        entries.getJSONArray("dshConfig").getJSONObject(0).put("enabled", "$keepAlive").put("keepAliveInterval", "1").put("messagesPrefix", "events")
        // The changed entries go to a temporary file that a new CmsStandIn serves.
        cms = CmsStandIn(Files.createTempFile("entries", ".json").also { Files.write(it, entries.toString().toByteArray()) }).start()
        System.setProperty(ResourcesManager.CMS_URL_SETTING, cms!!.url())
        System.setProperty(NetworkModule.BASE_URL, backend.url)
        // The backend hands the app this broker's port.
        backend.brokerPort = broker.port
        var ready = false
        loadResources(app) { logIn { ready = true } }
        // Login finishes asynchronously, so the player waits until the callback has run.
        until { ready }
        // Android creates the service that the player binds.
        service = Robolectric.buildService(MQTTService::class.java).create()
        // Robolectric has no system to bind services, so binding the player to MQTTService is
        // routed to this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MQTTService::class.java), service!!.get().onBind(Intent()))
        // The player receives a stream source on the backend and media id 42, which the events
        // must carry as contentId.
        player = Robolectric.buildActivity(PhonesPlayerActivity::class.java, Intent(app, PhonesPlayerActivity::class.java)
            .putExtra(BasePlayerActivity.EXTRA_SOURCE, "${backend.url}STREAM/VOD").putExtra(BasePlayerActivity.EXTRA_MEDIA_ID, "42")).setup()
    }

    private fun wifi(on: Boolean) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        // With on false, the active network gets null capabilities, which models having no
        // network.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities.takeIf { on })
    }

    /**
     * Each published message is parsed as JSON, and its topic must be "events/keepAlive".
     */
    private fun keepAlives() = broker.published.map { (topic, text) -> JSONObject(text).also { assertEquals("events/keepAlive", topic) } }

    /**
     * This reads up to 100 events still waiting in the database.
     */
    private fun queued() = runBlocking { MessagesDatabase.getDatabase(ByteArray(0), app).messages(100) }

    @After
    fun tearDown() {
        // The player closes before the service is destroyed, and the queue is emptied before the
        // servers stop.
        player?.pause()?.stop()?.destroy()
        service?.destroy()
        runBlocking { MessagesDatabase.getDatabase(ByteArray(0), app).clear() }
        broker.stop()
        backend.stop()
        cms?.stop()
    }

    @Test
    fun playingSendsKeepAlivesOfItsContentToTheBrokerAtTheCmsInterval() {
        wifi(true)
        broker.start()
        play(keepAlive = true)
        until { keepAlives().size >= 3 }
        // Events are sorted by their timestamps, because arrival order at the broker is not what
        // is checked.
        val sent = keepAlives().sortedBy { it.getLong("timestamp") }
        for (event in sent) {
            assertEquals(42L, event.getLong("contentId"))
            assertEquals(PlayerSession.sessionId(), event.getString("sessionId"))
            assertEquals("TAN-4821", event.getString("tan"))
            assertEquals("WIFI", event.getString("networkType"))
            assertEquals("ANDROID", event.getString("deviceType"))
        }
        val gaps = sent.zipWithNext { a, b -> b.getLong("timestamp") - a.getLong("timestamp") }
        // With a one-second interval, each gap must lie between 700 and 1700 ms.
        assertTrue("$gaps", gaps.all { it in 700..1700 })
    }

    @Test
    fun noKeepAlivesWithoutANetwork() {
        wifi(false)
        broker.start()
        play(keepAlive = true)
        runFor(2500)
        // Without a network, nothing is published and nothing is queued either.
        assertEquals(0, broker.published.size + queued().size)
    }

    @Test
    fun noKeepAlivesWhenTheCmsTurnsThemOff() {
        wifi(true)
        broker.start()
        play(keepAlive = false)
        runFor(2500)
        assertEquals(0, broker.published.size + queued().size)
    }

    @Test
    fun eventsQueueWhileTheBrokerIsDownAndGoOutOldestFirstOnceItIsUp() {
        wifi(true)
        // The broker is not started, so keep-alives can only be queued.
        play(keepAlive = true)
        until { queued().size >= 2 }
        val waiting = queued().map { it.timestamp }.sorted()
        broker.start()
        until { keepAlives().size > waiting.size }
        // Once the broker is up, the queued events come out first and oldest first, matching their
        // sorted timestamps.
        assertEquals(waiting, keepAlives().map { it.getLong("timestamp") }.take(waiting.size))
        // Sent events leave the queue.
        assertTrue(queued().none { it.timestamp in waiting })
    }

    @Test
    fun closingThePlayerStopsTheKeepAlives() {
        wifi(true)
        broker.start()
        play(keepAlive = true)
        until { keepAlives().isNotEmpty() }
        player!!.pause().stop().destroy()
        player = null
        // The player let go of the service, so Android destroys it.
        assertEquals(1, shadowOf(app).unboundServiceConnections.size)
        service!!.destroy()
        service = null
        // 500 ms lets any send already in flight land before the count is taken.
        runFor(500)
        val sent = broker.published.size
        runFor(2500)
        assertEquals(sent, broker.published.size)
    }
}
