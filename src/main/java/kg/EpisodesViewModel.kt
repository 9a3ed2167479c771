/*
 * Backend reads run on an IO coroutine scope, and each result or error is posted to the main
 * looper, where the season fields change and the LiveData is set. loadContent(seriesId) must come
 * first, since the plain loadContent reads seriesId, which starts at 0. The season map fills one
 * season at a time. publish rebuilds the whole row list from it after each read. onCleared cancels
 * the scope, which stops any read that is still running.
 */
package kg

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jm.ErrorType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import mp.NetworkModule
import nl.briberel.app.base.presenters.PresenterEvent
import nl.briberel.data.resources.ThemeResources
import nl.briberel.data.resources.data.core.ResourceUtils
import nl.briberel.network.dtos.items.Season
import rp.ContentModel
import xf.result
import java.io.IOException

/**
 * A series' episodes from the backend, by season: the seasons in order, each followed by its
 * episodes once they are read, the first season's at once and the next one's as the list reaches
 * its end (or when a season is chosen).
 */
class EpisodesViewModel : ViewModel() {
    /** Loading, or done with the error to show (none without a title or description). */
    class LoadingState(val isLoading: Boolean, val title: String = "", val description: String = "", val buttonText: String = "", val secondaryText: String = "")

    sealed class Row {
        class SeasonRow(val season: Season, val loaded: Boolean) : Row()
        class EpisodeRow(val episode: ContentModel) : Row()
    }

    /**
     * SupervisorJob keeps a failed read from cancelling the scope, so later reads can still be
     * launched.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val main = Handler(Looper.getMainLooper())
    private var seriesId = 0L
    private var seasons = emptyList<Season>()
    /**
     * Maps each season id to the episodes read for it. A key with an empty list still counts as
     * read.
     */
    private val seasonEpisodes = HashMap<Long, List<ContentModel>>()
    /**
     * Set while a season read runs. It keeps canLoadMore from starting a second read before the
     * first is posted back.
     */
    private var seasonLoading = false

    val episodes = MutableLiveData<List<Row>>()
    val loadingState = MutableLiveData<LoadingState>()
    val presenterEvents = MutableLiveData<PresenterEvent>()

    fun loadContent(seriesId: Long) {
        this.seriesId = seriesId
        loadContent()
    }

    fun loadContent() {
        loadingState.value = LoadingState(true)
        background {
            // Only the first container's seasons are used. A missing container gives an empty list
            // and so the no-results error.
            val series = NetworkModule.contentApi().getEpisodes(seriesId).result().containers.firstOrNull()?.seasons.orEmpty()
            main.post {
                seasons = series
                // A new series read drops every season already read, so rows from the earlier list
                // never mix in.
                seasonEpisodes.clear()
                if (series.isEmpty()) {
                    fail(ErrorType.NO_RESULTS_SERIES_ERROR.code)
                } else {
                    loadingState.value = LoadingState(false)
                    publish()
                    loadANewSeason(series.first())
                }
            }
        }
    }

    fun clearError() {
        loadingState.value = LoadingState(false)
    }

    /** Reads the season's episodes (anew, with their bookmarks) into the list. */
    fun loadANewSeason(season: Season) {
        seasonLoading = true
        presenterEvents.value = PresenterEvent.LOADING_ON
        background {
            // Asks for positions 0 to 99, so at most 100 episodes per season.
            val list = NetworkModule.trayApi().getEpisodes(season.seasonId, 0, MAX_EPISODES - 1).result().containers
            main.post {
                seasonLoading = false
                // Replaces any earlier list for the season, which is how a reread picks up new
                // bookmarks.
                seasonEpisodes[season.seasonId] = list
                presenterEvents.value = PresenterEvent.LOADING_OFF
                publish()
            }
        }
    }

    fun canLoadMore(lastVisiblePosition: Int) =
        !seasonLoading && lastVisiblePosition >= (episodes.value?.size ?: 0) - 1 && seasons.any { it.seasonId !in seasonEpisodes }

    fun loadNextPage() {
        seasons.firstOrNull { it.seasonId !in seasonEpisodes }?.let(::loadANewSeason)
    }

    override fun onCleared() = scope.cancel()

    private fun publish() {
        episodes.value = seasons.flatMap { season ->
            val list = seasonEpisodes[season.seasonId]
            // A season row is marked loaded as soon as its key exists, even when its list is
            // empty.
            listOf(Row.SeasonRow(season, list != null)) + list.orEmpty().map { Row.EpisodeRow(it) }
        }
    }

    private fun background(work: () -> Unit) = scope.launch {
        try {
            work()
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the scope in onCleared is not shown as an error.
            throw e
        } catch (e: Exception) {
            main.post {
                // Clears the loading flags whichever read failed, so loading can start again
                // later.
                seasonLoading = false
                presenterEvents.value = PresenterEvent.LOADING_OFF
                fail(if (e is IOException) ErrorType.NO_NETWORK_ERROR.code else ErrorType.NO_RESULTS_SERIES_ERROR.code)
            }
        }
    }

    private fun fail(code: String) {
        val error = ResourceUtils.findErrors(arrayOf(code), ThemeResources.getErrors()).firstOrNull()
        // When no CMS error matches the code, every text is empty, and the state is just not
        // loading.
        loadingState.value = LoadingState(false, error?.title.orEmpty(), error?.errorMessage.orEmpty(), error?.actionButtonText.orEmpty(), error?.code.orEmpty())
    }

    private companion object {
        const val MAX_EPISODES = 100
    }
}
