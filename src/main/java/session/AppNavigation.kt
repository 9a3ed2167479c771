package session

/** How the app moves between its main screens as the session changes. */
interface AppNavigation {
    /** Opens the screen that the session calls for. */
    fun navigate()

    /** Lets the current screen show what may have changed. */
    fun refresh()

    /** Closes every screen and starts over at the welcome screen. */
    fun closeAll()
}
