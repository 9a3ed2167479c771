package nl.briberel.app.ui.sports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.briberel.epg.R
import genres.Genre
import jm.ErrorType
import ln.result
import mp.NetworkModule
import nl.briberel.app.ui.sports.interactor.MoreSportsParam
import nl.briberel.data.resources.ThemeResources
import nl.briberel.data.resources.data.core.ResourceUtils
import pe.LoadState
import rp.ContentModel
import screens.inBackground
import java.io.IOException
import java.net.URLEncoder

/**
 * The sports page: the programs of its tray (the URI) at the backend, of the sport and the day that
 * its filter picks (any day at first). The sports are all sports and the CMS's sports.
 * While the programs load, the state is loading; a failure gives the CMS's error for it.
 */
class MoreSportsViewModel : ViewModel() {
    val genres: List<Genre> = listOf(Genre(0, ThemeResources.sportsTexts().allSports(), "")) +
        ThemeResources.sportsGenres().mapIndexed { index, sport -> Genre(index + 1, sport.genreName, sport.api) }
    val sports: LiveData<List<ContentModel>> = MutableLiveData()
    val loadState: LiveData<LoadState> = MutableLiveData()
    private var uri: String? = null
    private var sport = 0
    private var date: Long? = null
    private var requests = 0

    fun setUri(uri: String) {
        this.uri = uri
        load()
    }

    /** Picks the sport at this place of [genres]. */
    fun selectSport(sport: Int) {
        this.sport = sport
        load()
    }

    /** Picks the day that starts at [date]; -1 picks none. */
    fun selectDate(date: Long) {
        this.date = date.takeIf { it >= 0 }
        load()
    }

    fun retry() = load()

    private fun load() {
        val param = MoreSportsParam(uri ?: return, genres[sport].filter.ifEmpty { null }, date, date?.plus(DAY))
        val request = ++requests
        (loadState as MutableLiveData).value = LoadState(true)
        inBackground({ NetworkModule.trayApi().getTrayContent(url(param)).result().containers }) { result ->
            if (request != requests) return@inBackground
            result.onSuccess { (sports as MutableLiveData).value = it }.onFailure {
                val type = if (it is IOException) ErrorType.NO_NETWORK_ERROR else ErrorType.OTHER_FAILED_ERROR
                val error = ResourceUtils.findErrors(arrayOf(type.code), ThemeResources.getErrors()).firstOrNull()
                loadState.value = LoadState(false, error?.title.orEmpty(), error?.errorMessage.orEmpty(), error?.actionButtonText.orEmpty(),
                    if (type == ErrorType.NO_NETWORK_ERROR) R.drawable.graphic_network else 0)
            }
        }
    }

    /** The tray's URI with the sport's genres and the day's times. */
    private fun url(param: MoreSportsParam) = param.url + (if ('?' in param.url) "&" else "?") + listOfNotNull(
        param.filter?.let { "filter_genres=" + URLEncoder.encode(it, "UTF-8") },
        param.startDate?.let { "filter_startTime=$it" },
        param.endDate?.let { "filter_endTime=$it" }
    ).joinToString("&")

    private companion object {
        const val DAY = 24 * 60 * 60 * 1000L
    }
}
