package on

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener

object ImageLoader {
    /** Loads the image at [url] into [view], telling [listener] (if any) how it went. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String, listener: RequestListener<Drawable>?) {
        Glide.with(view).load(url).listener(listener).into(view)
    }
}
