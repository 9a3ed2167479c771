package analytics

/** The usage events, as the filter bar names them. */
typealias AnalyticsEvent = Analytics
