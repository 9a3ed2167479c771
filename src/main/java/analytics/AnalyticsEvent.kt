package analytics

/** Usage events with a label, sent to the event log against a screen. */
enum class AnalyticsEvent {
    KidsClickedParent;

    fun withLabel(label: String) = Labelled(this, label)

    class Labelled(private val event: AnalyticsEvent, private val label: String) {
        fun track(screen: AnalyticsScreen) = Analytics.record("$event on $screen label $label")
    }
}
