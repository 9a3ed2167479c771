package app.videoview

import android.util.Log
import io.flutter.plugin.common.EventChannel

/**
 * Events are buffered until a Flutter sink is attached, then replayed in arrival order. After
 * endOfStream, new events are dropped.
 */
internal class QueueingEventSink : EventChannel.EventSink {
    // TODO is it called within the context of the correct thread ? i.e. main UI thread?
    private var sink: EventChannel.EventSink? = null
    private var closed = false
    private val buffer = ArrayList<Any>()

    // Guards sink, closed and buffer.
    private val lock = Any() 

    /**
     * Store data events into the internal buffer
     */
    private fun enqueue(event: Any) {
        // Once closed, events are discarded without notice.
        if (closed) return

        // Minimal safety cap to avoid unbounded growth if Flutter never attaches.
        if (buffer.size >= 50) {
            // Drop oldest.
            buffer.removeFirst()
        }
        // With the cap of 50, the 51st event evicts the first, so only the newest 50 are kept.
        buffer.add(event)
    }

    /**
     * Flushes the event buffer to the event sink
     */
    private fun flush() {
        // Without a sink the buffer is kept for the next setSink call.
        val s = sink ?: return
        try {
            buffer.forEach { e ->
                when (e) {
                    is EndOfStream -> s.endOfStream()
                    is ErrorEvent -> s.error(e.code, e.message, e.details)
                    else -> s.success(e)
                }
            }
            // The buffer is cleared only after every event was delivered; an exception leaves it
            // in place.
            buffer.clear()
        } catch (ex: Exception) {
            Log.e("QueueingEventSink", "Error flushing events: ${ex.message}")
        }
    }

    /**
     * Register Flutter event stream listener. This triggers the flush
     */
    fun setSink(eventSink: EventChannel.EventSink?) {
        // Passing null detaches the sink, and later events buffer again until a new sink is set.
        synchronized(lock) {
            sink = eventSink
            flush()
        }
    }

    /**
     * Part of EventSink API. Instructs the caller that no more events will be sent.
     */
    override fun endOfStream() {
        synchronized(lock) {
            if (closed) return
            enqueue(EndOfStream())
            flush()
            // closed is set after the flush, so enqueue still accepts the EndOfStream marker.
            closed = true
        }
    }

    /**
     * Part of EventSink API. Queues an error event and flushes the buffer.
     */
    override fun error(code: String, message: String?, details: Any?) {
        synchronized(lock) {
            enqueue(ErrorEvent(code, message, details))
            flush()
        }
    }

    /**
     * Part of EventSink API. Queues a success event and flushes the buffer.
     */
    override fun success(event: Any) {
        synchronized(lock) {
            enqueue(event)
            flush()
        }
    }

    companion object {
        private class EndOfStream
        private data class ErrorEvent(val code: String, val message: String?, val details: Any?)
    }
}
