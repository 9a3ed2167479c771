package nl.briberel.app.ui.saved

/** Where the saved screens were opened from; it goes along to what they open. */
enum class SavedFlow {
    /** The Saved tab of the home screen. */
    HOME
}
