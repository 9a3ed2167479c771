package so

import androidx.annotation.DrawableRes

/** An error as an overlay shows it: code, title, message and an optional image. */
class ErrorModel @JvmOverloads constructor(
    val code: String,
    val title: String,
    val message: String,
    @DrawableRes val image: Int = 0,
)
