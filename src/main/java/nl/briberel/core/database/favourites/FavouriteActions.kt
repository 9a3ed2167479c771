package nl.briberel.core.database.favourites

import analytics.AnalyticsScreen
import android.os.Handler
import android.os.Looper
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import nl.briberel.core.database.favourites.model.FavouriteItem

/**
 * The user's favourite channels, kept by channel id in the favourites database. The database work
 * runs off the main thread; each callback gets its answer on the main thread.
 */
object FavouriteActions {
    private val main = Handler(Looper.getMainLooper())

    /** Adds the channel to the favourites, or removes it when it is one; callback(true) when it now is one. */
    fun toggleFavourite(screen: AnalyticsScreen, view: View, channelId: Int, callback: (Boolean) -> Unit) = run(callback) {
        val dao = FavouritesDatabase.getDatabase().favouriteDao()
        if (dao.count(channelId) > 0) {
            dao.delete(channelId)
            false
        } else {
            dao.insert(FavouriteItem(channelId))
            true
        }
    }

    fun isFavourite(channelId: Int, callback: (Boolean) -> Unit) = run(callback) {
        FavouritesDatabase.getDatabase().favouriteDao().count(channelId) > 0
    }

    fun hasFavourites(callback: (Boolean) -> Unit) = run(callback) {
        FavouritesDatabase.getDatabase().favouriteDao().count() > 0
    }

    private fun run(callback: (Boolean) -> Unit, query: () -> Boolean) {
        GlobalScope.launch(Dispatchers.IO) {
            val result = query()
            main.post { callback(result) }
        }
    }
}
