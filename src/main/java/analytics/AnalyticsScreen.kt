package analytics

/** The screens the app reports to its analytics, by name. */
enum class AnalyticsScreen {
    TvGuide,
    TvGuideChannelPicker,
    TvGuideChannelDetails,
    Introduction,
    PiP,
    ProfilePage,
    Settings,
    DeviceManagement,
    DetailPage,
    SeriesDetailPage,
    SavedRecording,
    PersonalRecommendation,
    SkoConsent,
    OptInReco,
    WatchAll,
    KidsHome,
    KidsTimerUp,
    DeepLinking,
    Search,
    Series,
    Sports,
    Unknown;

    /** Records that the screen was shown. */
    fun track() = Analytics.record("Screen $this")
}
