package dm

/** The screen that an action on content was started from. */
enum class ScreenSource { WatchAll }
