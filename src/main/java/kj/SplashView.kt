package kj

import contract.ScreenContract

/** The splash screen as its presenter drives it. */
interface SplashView : ScreenContract {
    fun openUrl(url: String)

    fun onNoNetwork(isNetworkError: Boolean)

    fun onStartupFailed(isHaloFailedError: Boolean)

    fun onStartupFinished()

    fun setLoading(on: Boolean)

    fun shouldDisplayUpdateDialog(latestVersionCode: Int): Boolean

    fun getVersionCode(): Int
}
