package analytics

/** Usage events as the kids menu and the filter bar name them, sent to the same log as [Analytics]. */
enum class AnalyticsEvent {
    KidsClickedParent, UserClickedOnFilterBar, UserOpenedChannelPicker, UserSelectedFilter;

    fun withLabel(label: String) = Detailed(this, " label $label")

    fun withValue(value: String) = Detailed(this, " value $value")

    fun send(screen: AnalyticsScreen) = Detailed(this, "").send(screen)

    class Detailed(private val event: AnalyticsEvent, private val detail: String) {
        fun send(screen: AnalyticsScreen) = Analytics.record("$event on $screen$detail")

        fun track(screen: AnalyticsScreen) = send(screen)
    }
}
