package imaging

import com.bumptech.glide.request.RequestOptions
import common.CoreApplication

/** How a notification's artwork loads: cropped to fill the notification's large icon. */
object ArtworkRequestOptions {
    @JvmStatic
    fun create(): RequestOptions {
        val resources = CoreApplication.getAppContext().resources
        return RequestOptions()
            .override(
                resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width),
                resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height)
            )
            .centerCrop()
    }
}
