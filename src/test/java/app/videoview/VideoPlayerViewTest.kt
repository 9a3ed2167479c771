/*
 * Drives the native video view through its Flutter method and event channels inside a
 * Robolectric-hosted activity, the way Dart would. Each view test first creates platform view 7 on
 * the platform-views channel; that id is why every channel name ends in _7. The test then sends
 * method calls and reads what the view has sent on its event channel. Playback runs on the real
 * clock, so until pumps the main looper and sleeps in turn until a condition holds or ten seconds
 * pass. The last test checks the queueing event sink on its own, with no view.
 */
package app.videoview

import android.os.Looper
import com.briberel.tvplusapp.MainActivity
import io.flutter.embedding.engine.FlutterEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoPlayerViewTest {
    /**
     * The engine comes from a fully set-up MainActivity, so each test instance gets its own host
     * and channels.
     */
    private val engine: FlutterEngine = Robolectric.buildActivity(MainActivity::class.java).setup().get().flutterEngine

    private fun call(method: String, args: Any? = null) =
        engine.dartExecutor.callFromDart("native_video_view_7", method, args)

    /**
     * Subscribing with listen is what lets the view's queued events reach the recorded sink;
     * before it, events stay queued.
     */
    private fun listen() = engine.dartExecutor.callFromDart("native_video_view_events_7", "listen", null)

    /** A minute of 8 kHz mono 16-bit silence as a WAV file. */
    private fun wavFile(): File {
        // 60 s × 8000 samples/s × 2 bytes per sample = 960000 data bytes, which is why the player
        // later reports a duration of 60000 ms.
        val size = 60 * 16000
        // The canonical RIFF/WAVE header is 44 bytes and little-endian; its chunk size, 36 + size,
        // counts everything after the first eight bytes.
        val wav = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + size).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(size)
        return File.createTempFile("silence", ".wav").apply { writeBytes(wav.array()) }
    }

    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            // idleFor advances the looper clock and runs due tasks, while the sleep gives the
            // player's own threads real time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        // Checking once more after the loop makes a timeout fail with "timed out" instead of
        // returning silently.
        assertTrue("timed out", condition())
    }

    /**
     * This must come before any channel call, because view id 7 is what the _7 channels belong to.
     */
    private fun createView() =
        engine.dartExecutor.callFromDart("flutter/platform_views", "create", mapOf("id" to 7, "viewType" to "native_video_view"))

    private fun events() = engine.dartExecutor.sentOn("native_video_view_events_7")

    /**
     * Turns each event map into "event isPlaying", trimmed: {event: isPlayingStateUpdate,
     * isPlaying: true} gives "isPlayingStateUpdate true", and {event: initialized} gives
     * "initialized"; non-map events such as error strings pass through unchanged.
     */
    private fun List<Any>.names() = map { (it as? Map<*, *>)?.let { e -> "${e["event"]} ${e["isPlaying"] ?: ""}".trim() } ?: it }

    @Test
    fun playsPausesSeeksAndDisposesALocalFile() {
        createView()
        // The id and live values are echoed back in the mediaSession map of the playing event.
        call("setSource", mapOf("url" to wavFile().toURI().toString(), "id" to "42", "live" to false))
        call("play")
        // Position above zero proves playback has started before the event stream is opened.
        until { call("position").value as Long > 0 }
        // Listening only now still yields both earlier events, which shows the view keeps events
        // sent before anyone listened.
        assertEquals("success", listen().kind)
        var events = events()
        assertEquals(listOf("initialized", "isPlayingStateUpdate true"), events.names())
        assertEquals(60000L, (events[0] as Map<*, *>)["duration"])
        assertEquals(mapOf("id" to "42", "name" to null, "type" to null, "token" to null, "live" to false, "playing" to true), (events[1] as Map<*, *>)["mediaSession"])

        call("pause")
        // Pausing adds a third event, so waiting for size 3 waits for exactly that update.
        until { events().size == 3 }
        events = events()
        assertEquals("isPlayingStateUpdate false", events.names()[2])
        call("seekTo", mapOf("position" to 500))
        until { call("position").value == 500L }

        assertEquals("success", call("dispose").kind)
        // After dispose the view no longer answers, so play replies notImplemented.
        assertEquals("notImplemented", call("play").kind)
    }

    @Test
    fun invalidSourceReportsAnErrorEvent() {
        createView()
        listen()
        call("setSource", mapOf("url" to File("/no/such/video.mp4").toURI().toString()))
        until { events().isNotEmpty() }
        val events = events()
        // Error events arrive as plain strings of the form error(code, message, …), not as maps.
        assertTrue(events[0].toString(), (events[0] as String).startsWith("error(VideoError, Video player had error"))
    }

    @Test
    fun queuedEventsKeepTheNewestFiftyAndStopAtEndOfStream() {
        val sink = QueueingEventSink()
        (1..60).forEach { sink.success(it) }
        val received = mutableListOf<Any?>()
        val dart = object : io.flutter.plugin.common.EventChannel.EventSink {
            override fun success(event: Any?) { received += event }
            override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) { received += errorCode }
            override fun endOfStream() { received += "end" }
        }
        // Attaching a sink flushes the queue, but only the newest 50 of the 60 events were kept:
        // 1..10 are dropped, so 11..60 arrive.
        sink.setSink(dart)
        assertEquals((11..60).toList(), received)
        // With the sink detached, the error, end-of-stream and 61 are queued again.
        sink.setSink(null)
        sink.error("E", null, null)
        sink.endOfStream()
        sink.success(61)
        sink.setSink(dart)
        // After the 50 flushed numbers only "E" and "end" follow, so the 61 sent after endOfStream
        // is never delivered.
        assertEquals(listOf("E", "end"), received.drop(50))
    }
}
