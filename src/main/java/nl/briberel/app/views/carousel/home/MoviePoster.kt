package nl.briberel.app.views.carousel.home

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.briberel.epg.R
import rp.BaseContentModel
import compat.ContextHelper as ContextUtils
import nl.briberel.app.views.buttons.RoundedPlayerButtonView
import on.ContentUtils
import on.ImageLoader

/**
 * A view representing a movie poster card used in the home carousel.
 *
 * This view is displayed as a card containing a poster image.
 * Clicking the card invokes the callback passed to [bind].
 */

class MoviePoster : CardView {

    private val itemRootView: CardView
    private val artwork: AppCompatImageView
    private val play: RoundedPlayerButtonView

    /**
     * Delegates with null attrs to the overloads generated below.
     */
    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int = -1) : super(
        context,
        attrs,
        defStyle
    ) {
        // The layout is attached to this card, so the lookups below search its inflated children.
        val rootView = inflate(context, R.layout.movie_poster_view, this)
        itemRootView = rootView.findViewById(R.id.itemRootView)
        artwork = rootView.findViewById(R.id.artwork)
        play = rootView.findViewById(R.id.playButton)
    }

    fun bind(
        item: BaseContentModel,
        onItemClick: () -> Unit,
    ) {

        // Each bind replaces the listener, so a reused poster only calls the latest callback.
        itemRootView.setOnClickListener { onItemClick.invoke() }

        when {
            // display play button over image if content is blocked for user to view
            ContentUtils.isLocked(item) -> {

                play.run {

                    isVisible = true

                    setBackgroundColorInnerLayout(ContextUtils.getColor(context, R.color.grey))

                    setBlocked()
                }

                // Blocked posters get a border around the artwork; the other branch loads without
                // one.
                ImageLoader.loadImage(
                    artwork = artwork,
                    imageUrl = item.pictureUrl,
                    type = ImageLoader.ImageRatio.PORTRAIT,
                    centerInside = false,
                    addBorder = true
                )

            }

            else -> {
                // hide in all other cases
                play.isVisible = false

                ImageLoader.loadImage(
                    artwork = artwork,
                    imageUrl = item.pictureUrl,
                    type = ImageLoader.ImageRatio.PORTRAIT,
                    centerInside = false
                )

            }
        }

    }

    fun setPlayButtonSize(size: Int, iconSize: Int) {

        play.setIconSize(iconSize)

        play.setSize(size)
    }

    fun clearArtwork() {
        // Clears the artwork so a reused poster does not briefly show an earlier item's image.
        ImageLoader.clear(artwork)
    }

}
