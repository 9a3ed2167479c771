package analytics

import android.util.Log

/**
 * The app's usage events. An event is sent against the screen it happened on, with an optional
 * page, value or action; what is sent is kept in [log] (newest last) and written to the device
 * log. No outside service receives it.
 */
enum class Analytics {
    IntroductionSkip, IntroductionNext, IntroductionPrevious, IntroductionFinish,
    PiPPlay, PiPPaused, PiPFullscreen, PiPClose,
    DefaultTimer, KidsTimerToggle, DeviceListChange,
    Reminder,
    RecordingPlay, RecordingDelete,
    MoodsItemInCarouselClick,
    DateChange, NowButtonPressed, UserOpenedChannelPicker,
    DeepLinking,
    UserSearched, UserClickedOnSearchResult, UserClickedOnSportsGenreFilter,
    UserClickedonSeasonPicker, UserClickedonFilterButton, UserClickedonSortFilter, UserClickedonGenreFilter;

    fun withPage(page: String) = Event(this, " page $page")

    fun withValue(value: String) = Event(this, " value $value")

    fun label(label: String) = Event(this, " label $label")

    fun action(action: String) = Event(this, " action $action")

    fun withUrl(url: String) = Event(this, " url $url")

    fun send(screen: AnalyticsScreen) = Event(this, "").send(screen)

    class Event(private val event: Analytics, private val detail: String) {
        fun send(screen: AnalyticsScreen) = record("$event on $screen$detail")

        fun track(screen: AnalyticsScreen) = send(screen)
    }

    companion object {
        /** What was sent, as "Event on Screen[ page P| value V| action A| label L| url U]". */
        @JvmField
        val log: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

        fun record(entry: String) {
            log += entry
            Log.i("Analytics", entry)
        }
    }
}
