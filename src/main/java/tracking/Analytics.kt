package tracking

/**
 * Marks in the app's analytics log ([analytics.Analytics.log]) where the user enters an area, and
 * where the tracked state starts over (after a logout).
 */
object Analytics {
    fun enterKids() = analytics.Analytics.record("EnterKids")

    fun reset() = analytics.Analytics.record("Reset")
}
