package pe

import androidx.annotation.DrawableRes

/** Whether a screen's content loads, or else the error to show for it. */
class LoadState(
    private val loading: Boolean,
    val errorTitle: String = "",
    val errorMessage: String = "",
    val errorButton: String = "",
    @DrawableRes val errorIcon: Int = 0
) {
    fun isLoading() = loading
}
