package analytics

import android.util.Log

/**
 * The app's usage events. An event is sent against the screen it happened on, with an optional
 * page; what is sent is kept in [log] (newest last) and written to the device log. No outside
 * service receives it.
 */
enum class Analytics {
    IntroductionSkip, IntroductionNext, IntroductionPrevious, IntroductionFinish,
    PiPPlay, PiPPaused, PiPFullscreen, PiPClose,
    Reminder;

    fun withPage(page: String) = Event(this, page)

    fun send(screen: AnalyticsScreen) = Event(this, null).send(screen)

    class Event(private val event: Analytics, private val page: String?) {
        fun send(screen: AnalyticsScreen) = record("$event on $screen" + (page?.let { " page $it" } ?: ""))
    }

    companion object {
        /** What was sent, as "Event on Screen[ page P]". */
        @JvmField
        val log: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

        fun record(entry: String) {
            log += entry
            Log.i("Analytics", entry)
        }
    }
}
