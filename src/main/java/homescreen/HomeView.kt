package homescreen

/** The home screen as its view model sees it. */
interface HomeView {
    fun onDataLoaded()

    fun onDataRefreshed()

    fun setBottomVisible(visible: Boolean)
}
