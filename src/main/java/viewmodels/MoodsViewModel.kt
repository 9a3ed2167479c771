package viewmodels

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briberel.epg.R
import content.MoodItem
import core.NavigatingViewModel
import jm.ErrorType
import mp.NetworkModule
import nl.briberel.app.base.presenters.PresenterEvent
import nl.briberel.data.resources.ThemeResources
import nl.briberel.data.resources.data.core.ResourceUtils
import screens.inBackground
import java.io.IOException

/**
 * The moods of one of the backend's pages: each carousel of the page is a mood that opens its own
 * page, a page of moods or a page of items (its tray); a carousel of sports opens the sports page
 * of its tray. While the page loads, the loading event is
 * on; a failure gives the CMS's error for it.
 */
class MoodsViewModel(private val page: String) : NavigatingViewModel() {
    /** Whether the page loaded, and if not, the error to show. */
    class ErrorState(
        val isSuccessful: Boolean,
        val title: String = "",
        val message: String = "",
        val buttonText: String = "",
        @DrawableRes val image: Int = 0
    )

    private val loadingEvent = MutableLiveData<PresenterEvent>()
    private val moods = MutableLiveData<List<MoodItem>>()
    private val errorState = MutableLiveData<ErrorState>()

    init {
        load()
    }

    fun getLoadingEvent(): LiveData<PresenterEvent> = loadingEvent

    fun getMoods(): LiveData<List<MoodItem>> = moods

    fun getErrorState(): LiveData<ErrorState> = errorState

    fun retry() = load()

    fun openMood(page: String, type: MoodItem.Type, title: String) {
        val arguments = Bundle()
        val destination = when (type) {
            MoodItem.Type.PAGE -> R.id.moodsFragment.also {
                arguments.putString("PAGE", page)
                arguments.putString("TITLE", title)
            }
            MoodItem.Type.LIVE -> R.id.watchAllLiveFragment
            MoodItem.Type.BOOKMARKS -> R.id.watchAllBookmarkFragment
            MoodItem.Type.VOD -> R.id.watchAllVodFragment
            MoodItem.Type.SPORTS -> R.id.moreSportsFragment.also { arguments.putString("TITLE", title) }
        }
        if (type != MoodItem.Type.PAGE) arguments.putString("URI", page)
        navigate(destination, arguments)
    }

    private fun load() {
        loadingEvent.value = PresenterEvent.LOADING_ON
        inBackground({ NetworkModule.pageApi().getPage(page).execute().body() }) { result ->
            loadingEvent.value = PresenterEvent.LOADING_OFF
            val carousels = result.getOrNull()?.takeIf { it.resultCode == "OK" }?.resultObj?.containers
            if (carousels != null) {
                errorState.value = ErrorState(true)
                moods.value = carousels.map { carousel ->
                    val uri = carousel.actionUri.ifEmpty { carousel.retrieveItemsUri }
                    val type = if (carousel.sportsGenre.isNotEmpty()) MoodItem.Type.SPORTS else typeOf(uri)
                    MoodItem(carousel.label, uri.removePrefix(PAGE_PREFIX), type, carousel.image)
                }
            } else {
                val type = if (result.exceptionOrNull() is IOException) ErrorType.NO_NETWORK_ERROR else ErrorType.OTHER_FAILED_ERROR
                val error = ResourceUtils.findErrors(arrayOf(type.code), ThemeResources.getErrors()).firstOrNull()
                errorState.value = ErrorState(
                    false, error?.title.orEmpty(), error?.errorMessage.orEmpty(), error?.actionButtonText.orEmpty(),
                    if (type == ErrorType.NO_NETWORK_ERROR) R.drawable.graphic_network else 0
                )
            }
        }
    }

    /** The page an URI opens: another backend page, the user's bookmarks, programs, or other items. */
    private fun typeOf(uri: String) = when {
        uri.startsWith(PAGE_PREFIX) -> MoodItem.Type.PAGE
        uri.startsWith("TRAY/USER/BOOKMARKS") -> MoodItem.Type.BOOKMARKS
        uri.startsWith("TRAY/SEARCH/PROGRAM") -> MoodItem.Type.LIVE
        else -> MoodItem.Type.VOD
    }

    private companion object {
        const val PAGE_PREFIX = "PAGE/"
    }
}

/** Makes the moods of the backend's page [page]. */
class MoodsViewModelFactory(private val page: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MoodsViewModel(page) as T
}
