package pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/** Page transitions in which a view of each page moves and fades at its own pace. */
class PageTransformerBuilder {
    /**
     * The page's view [viewId] lags behind the page by 1/[parallax] of its width and fades out
     * [fade] times as fast as the page leaves.
     */
    class PageEffect(val viewId: Int, val parallax: Float, val fade: Float)

    fun build(effect: PageEffect) = ViewPager2.PageTransformer { page: View, position: Float ->
        page.findViewById<View>(effect.viewId)?.apply {
            translationX = position * page.width / effect.parallax
            alpha = (1 - abs(position) * effect.fade).coerceIn(0f, 1f)
        }
    }
}
