package nl.briberel.app.views.channel

import analytics.AnalyticsScreen
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import channels.ChannelHeaderItem
import com.briberel.epg.R
import com.varunest.sparkbutton.SparkButton
import favourites.FavouriteListener
import nl.briberel.core.database.favourites.FavouriteActions
import on.ImageLoader

/**
 * Represents a header view for a channel, displaying the channel logo, name, and a favorite button.
 *
 * This view extends [ConstraintLayout] to arrange its child views (channel logo, name, and favorite button) in a flexible layout.
 * It provides a reusable component for displaying channel information in the user interface.
 *
 * @param context The context in which the view is running, typically an activity or fragment context.
 * @param attrs The attribute set from XML or null if instantiated programmatically.
 * @param defStyleAttr An attribute in the current theme that contains a reference to a style resource that supplies default values for the view. Can be 0 to not look for defaults.
 *
 * @constructor Constructs a `ChannelHeaderView` instance.
 */
class ChannelHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val channelLogo: AppCompatImageView
    private val channelName: AppCompatTextView
    private lateinit var favourite: SparkButton

    // Passed along when the favourite status of the channel is looked up or changed
    private val favouriteListener = FavouriteListener(this)

    init {
        val view = ViewGroup.inflate(context, R.layout.channel_header_view, this)
        channelLogo = view.findViewById(R.id.channelLogo)
        channelName = view.findViewById(R.id.channelName)
        favourite = view.findViewById(R.id.channelFavorite)
    }


    /**
     * Sets the logo, name and favourite state for the item and wires the favourite click to this
     * item and screen.
     */
    fun bind(item: ChannelHeaderItem, screen: AnalyticsScreen) {
        ImageLoader.loadChannelLogo(
            channelLogo,
            item.logoUrl ?: ""
        )

        channelName.text = item.name

        // sets favourite to reflect it's favourite status
        FavouriteActions.isFavourite(item.id, favouriteListener)

        // Replaced on every bind, so a click always refers to the most recently bound item and
        // screen.
        favourite.setOnClickListener {
            onFavouriteClick(screen, item, it)
        }
    }

    fun clearLogo() {
        ImageLoader.clear(channelLogo)
    }

    private fun onFavouriteClick(screen: AnalyticsScreen, item: ChannelHeaderItem, it: View) {
        // toggles the checked state and plays the animation only when the button becomes checked
        favourite.run {
            // The new checked state is the opposite of the current one. Unchecking flips the state
            // without an animation.
            val playAnimation = !isChecked()
            if (playAnimation) playAnimation()
            setChecked(playAnimation)
        }

        // The button is updated locally before this call, so it shows the new state at once. The
        // clicked view is passed along with the channel id.
        FavouriteActions.toggleFavourite(
            screen,
            it,
            item.id,
            favouriteListener
        )
    }
}
