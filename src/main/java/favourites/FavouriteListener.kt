package favourites

import android.view.View
import com.briberel.epg.R
import com.varunest.sparkbutton.SparkButton

/** Shows whether the channel is a favourite on the favourite button (channelFavorite) of [view]. */
class FavouriteListener(private val view: View) : (Boolean) -> Unit {
    override fun invoke(favourite: Boolean) {
        view.findViewById<SparkButton>(R.id.channelFavorite).isChecked = favourite
    }
}
