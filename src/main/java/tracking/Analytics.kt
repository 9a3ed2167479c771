package tracking

/** Marks in the app's analytics log ([analytics.Analytics.log]) where the user enters an area. */
object Analytics {
    fun enterKids() = analytics.Analytics.record("EnterKids")
}
