package theme

import com.bumptech.glide.request.RequestOptions

object ThemeUtils {
    /** How an avatar's images load: cropped to a circle. */
    fun imageOptions(): RequestOptions = RequestOptions.circleCropTransform()
}
