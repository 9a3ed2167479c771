package on

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

object ImageLoader {
    /** Loads the image at [url] into [view], telling [listener] (if any) how it went. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String, listener: RequestListener<Drawable>?) {
        Glide.with(view).load(url).listener(listener).into(view)
    }

    /** Loads the image at [url] into [view] with these options. */
    @JvmStatic
    fun load(view: ImageView, url: String, options: RequestOptions) {
        Glide.with(view).load(url).apply(options).into(view)
    }
}
