package wi

import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import fn.SearchResultItem.Kind
import ln.result
import mp.NetworkModule
import nl.briberel.app.base.BaseApplication
import nl.briberel.app.ui.search.view.SearchHistoryView
import nl.briberel.data.resources.ThemeResources
import screens.ScreenViewModel
import screens.inBackground
import sm.SearchResponse.SearchResult
import sm.SearchResponse.Section
import util.DateUtils
import xi.SearchMenuView

/**
 * The search: what a query finds of each kind at the backend (the channels whose name holds it,
 * films and series, programs that were on and can be watched again, programs on now and to come).
 * The search menu shows the first results of each kind; a kind's own page loads them page by page.
 * Each query is kept in the search history. Voice search searches what the user says.
 */
class SearchPresenter : ScreenViewModel<SearchMenuView>() {
    private var loaded: Section? = null
    private var loadedQuery = ""
    private var loading = false

    /** A kind's page whose view is made again shows the results loaded so far. */
    override fun attachView(view: SearchMenuView) {
        super.attachView(view)
        loaded?.let { view.showResults(SearchResult(loadedQuery, listOf(it))) }
    }

    fun search(query: String) {
        SearchHistoryView.remember(query)
        view?.setLoading(true)
        val count = ThemeResources.search().searchResultsMaxItemsShown
        inBackground({ SearchResult(query, Kind.values().map { find(it, query, 0, count) }) }, ::show)
    }

    /** The next page of the query's results of the kind, after those loaded here; the first at first. */
    fun loadMore(kind: Kind, query: String) {
        val before = loaded
        if (loading || before != null && before.items.size >= before.total) return
        loading = true
        val from = before?.items?.size ?: 0
        inBackground({
            val page = find(kind, query, from, ThemeResources.search().searchResultsPageSize)
            Section(kind, before?.items.orEmpty() + page.items, page.total)
        }) { result ->
            loading = false
            result.onSuccess {
                loaded = it
                loadedQuery = query
            }
            show(result.map { SearchResult(query, listOf(it)) })
        }
    }

    private fun show(result: Result<SearchResult>) {
        result.onSuccess { view?.showResults(it) }.onFailure { view?.setLoading(false) }
    }

    /** The [count] results of the kind from the [from]th, and how many there are. */
    private fun find(kind: Kind, query: String, from: Int, count: Int): Section {
        val api = NetworkModule.trayApi()
        val to = from + count - 1
        val now = DateUtils.currentTime()
        val found = when (kind) {
            Kind.CHANNEL -> {
                val channels = NetworkModule.channelApi().getChannels().result().containers
                    .filter { it.channelName.contains(query, true) }.sortedBy { it.orderId }
                return Section(kind, channels.drop(from).take(count), channels.size)
            }
            Kind.VOD -> api.searchVodContents(query, from, to)
            Kind.PAST -> api.searchEpgItems(query, from, to, filterEndTime = now, filterIsCatchUp = true,
                filterFuzzy = true, orderBy = "airingStartTime", sortOrder = "desc")
            Kind.FUTURE -> api.searchEpgItems(query, from, to, filterStartTime = now, filterFuzzy = true,
                orderBy = "airingStartTime", sortOrder = "asc")
        }.result()
        return Section(kind, found.containers, found.total)
    }

    /** Asks the device's speech recognizer for what the user says, and searches it. */
    fun startVoiceSearch() {
        val screen = BaseApplication.instance.currentScreen ?: return
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = screen.activityResultRegistry.register("voice_search", ActivityResultContracts.StartActivityForResult()) {
            launcher?.unregister()
            it.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let(::search)
        }
        try {
            launcher.launch(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM))
        } catch (e: ActivityNotFoundException) {
            launcher.unregister()
        }
    }
}
