/*
 * Loads the items of watch-all pages. The abstract base runs a subclass's suspending load on a
 * background thread and publishes the items, a loading flag and the error as LiveData. The VOD and
 * live subclasses read a tray through trayDetails, which keeps only the entitled details, then map
 * them through assets to items. The bookmark subclass starts from the user's bookmarks and also
 * reloads whenever the bookmark update stream emits. Each subclass starts its first load from its
 * init block, so a factory's create call already begins loading.
 */
package vj

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import bp.GetBookmarkUpdatesUseCase
import bp.GetBookmarksUseCase
import bp.GetContentDetailsUseCase
import bp.RemoveBookmarkUseCase
import ep.MapAssetsUseCase
import fp.GetRecordingsUseCase
import gp.CheckEntitlementUseCase
import gp.GetEntitlementsUseCase
import jm.ErrorType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nl.briberel.app.ui.watchall.WatchAllItemMapper
import nl.briberel.data.database.resources.models.core.ErrorResourcesLocalModel
import nl.briberel.data.resources.ThemeResources
import nl.briberel.data.resources.data.core.ResourceUtils
import rj.WatchAllItem
import screens.inBackground
import zo.GetTrayItemsUseCase
import java.io.IOException

/**
 * A watch-all page's items, loaded when it starts and on each [refresh]; while they load [loading]
 * is true, and a failure gives the CMS's error for it.
 */
abstract class WatchAllViewModel<I : WatchAllItem> : ViewModel() {
    /**
     * Keeps the last successful list: a failed load leaves it unchanged.
     */
    private val items = MutableLiveData<List<I>>()
    private val loading = MutableLiveData<Boolean>()
    private val error = MutableLiveData<ErrorResourcesLocalModel?>()

    fun items(): LiveData<List<I>> = items

    fun loading(): LiveData<Boolean> = loading

    /** The error of the last load, or null when it succeeded. */
    fun error(): LiveData<ErrorResourcesLocalModel?> = error

    /** The page's items, read from the backend (on a background thread). */
    protected abstract suspend fun load(): List<I>

    /**
     * Sets LiveData values directly, so it must be called on the main thread; the bookmark model
     * posts its calls there through its handler.
     */
    fun refresh() {
        loading.value = true
        // runBlocking bridges the suspending load into the blocking background call, so the
        // background thread waits until load returns or throws.
        inBackground({ runBlocking { load() } }) { result ->
            loading.value = false
            result.onSuccess { items.value = it }
            val failure = result.exceptionOrNull()
            // Example: a lost connection raising an IOException gives NO_NETWORK_ERROR; any other
            // exception, such as one from a use case or the mapper, gives OTHER_FAILED_ERROR.
            val type = if (failure is IOException) ErrorType.NO_NETWORK_ERROR else ErrorType.OTHER_FAILED_ERROR
            // A success sets the error to null; a failure whose code the CMS lists no error for
            // gives null as well.
            error.value = failure?.let { ResourceUtils.findErrors(arrayOf(type.code), ThemeResources.getErrors()).firstOrNull() }
        }
    }
}

/** The details of a tray's items that the account may watch, in the tray's order. */
internal suspend fun trayDetails(
    uri: String,
    getTrayItems: GetTrayItemsUseCase,
    getContentDetails: GetContentDetailsUseCase,
    checkEntitlement: CheckEntitlementUseCase
) = getContentDetails(getTrayItems(uri).map { it.contentType to it.contentId }).filter { checkEntitlement(it) }

/** The films or series of a tray. */
class WatchAllVodViewModel(
    private val uri: String,
    private val getTrayItems: GetTrayItemsUseCase,
    private val mapAssets: MapAssetsUseCase,
    private val getContentDetails: GetContentDetailsUseCase,
    private val checkEntitlement: CheckEntitlementUseCase,
    private val mapper: WatchAllItemMapper
) : WatchAllViewModel<WatchAllItem.Vod>() {
    init {
        refresh()
    }

    /**
     * Tray entries become entitled details, then assets, then VOD items through the mapper.
     */
    override suspend fun load() = mapAssets(trayDetails(uri, getTrayItems, getContentDetails, checkEntitlement)).map(mapper::vod)
}

/** The programs of a tray, each marked while it airs, and when the user recorded it (for an account with recordings). */
class WatchAllLiveViewModel(
    private val getRecordings: GetRecordingsUseCase,
    private val getEntitlements: GetEntitlementsUseCase,
    private val uri: String,
    private val getTrayItems: GetTrayItemsUseCase,
    private val mapAssets: MapAssetsUseCase,
    private val getContentDetails: GetContentDetailsUseCase,
    private val checkEntitlement: CheckEntitlementUseCase,
    private val mapper: WatchAllItemMapper
) : WatchAllViewModel<WatchAllItem.Live>() {
    init {
        refresh()
    }

    override suspend fun load(): List<WatchAllItem.Live> {
        // Recordings are fetched only when the entitlements allow them; otherwise the set is empty
        // and no item is marked recorded.
        val recorded = if (getEntitlements().recordings) getRecordings().map { it.liveContentId }.toSet() else emptySet()
        // One timestamp is taken before mapping and passed for every item.
        val now = System.currentTimeMillis()
        // An item counts as recorded when its asset id equals a recording's liveContentId.
        return mapAssets(trayDetails(uri, getTrayItems, getContentDetails, checkEntitlement)).map { mapper.live(it, now, it.id in recorded) }
    }
}

/** The user's bookmarks to continue watching, loaded again whenever they change; an item can be deleted. */
class WatchAllBookmarkViewModel(
    private val uri: String,
    private val getBookmarks: GetBookmarksUseCase,
    getBookmarkUpdates: GetBookmarkUpdatesUseCase,
    private val mapAssets: MapAssetsUseCase,
    private val getContentDetails: GetContentDetailsUseCase,
    private val checkEntitlement: CheckEntitlementUseCase,
    private val mapper: WatchAllItemMapper,
    private val removeBookmark: RemoveBookmarkUseCase
) : WatchAllViewModel<WatchAllItem.ContinueWatching>() {
    /**
     * With a SupervisorJob, a failing child coroutine does not cancel the scope's other
     * coroutines.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val main = Handler(Looper.getMainLooper())

    /**
     * Runs after scope and main are initialised, because property initialisers and init blocks run
     * in the order written.
     */
    init {
        refresh()
        // Each emission of the update stream posts one full reload onto the main thread.
        scope.launch { getBookmarkUpdates().collect { main.post { refresh() } } }
    }

    override suspend fun load(): List<WatchAllItem.ContinueWatching> {
        val bookmarks = getBookmarks(uri)
        val details = getContentDetails(bookmarks.map { it.contentType to it.contentId }).filter { checkEntitlement(it) }
        val assets = mapAssets(details)
        // The result follows the bookmarks' order; a bookmark is dropped when no asset matches
        // both its content id and its type, for example when its content is not entitled.
        return bookmarks.mapNotNull { bookmark ->
            assets.find { it.id == bookmark.contentId && it.type == bookmark.contentType }?.let { mapper.continueWatching(it, bookmark) }
        }
    }

    /** Removes the item's bookmark at the backend; the list then loads again. */
    fun deleteItem(item: WatchAllItem.ContinueWatching) {
        // Only a failed removal refreshes here; after a success, the list reloads only when the
        // bookmark update stream emits.
        scope.launch { runCatching { removeBookmark(item.bookmark) }.onFailure { main.post { refresh() } } }
    }

    /**
     * Stops the update collection and any pending removals when the view model is cleared.
     */
    override fun onCleared() = scope.cancel()
}

/** Makes a view model of [create]'s class from the use cases it is given. */
open class WatchAllViewModelFactory(private val create: () -> ViewModel) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked: whatever create() builds is returned for any requested class, so a
     * mismatch surfaces as a ClassCastException where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
}

class WatchAllVodViewModelFactory(
    uri: String, getTrayItems: GetTrayItemsUseCase, mapAssets: MapAssetsUseCase, getContentDetails: GetContentDetailsUseCase,
    checkEntitlement: CheckEntitlementUseCase, mapper: WatchAllItemMapper
) : WatchAllViewModelFactory({ WatchAllVodViewModel(uri, getTrayItems, mapAssets, getContentDetails, checkEntitlement, mapper) })

class WatchAllLiveViewModelFactory(
    getRecordings: GetRecordingsUseCase, getEntitlements: GetEntitlementsUseCase, uri: String, getTrayItems: GetTrayItemsUseCase,
    mapAssets: MapAssetsUseCase, getContentDetails: GetContentDetailsUseCase, checkEntitlement: CheckEntitlementUseCase, mapper: WatchAllItemMapper
) : WatchAllViewModelFactory({
    WatchAllLiveViewModel(getRecordings, getEntitlements, uri, getTrayItems, mapAssets, getContentDetails, checkEntitlement, mapper)
})

class WatchAllBookmarkViewModelFactory(
    uri: String, getBookmarks: GetBookmarksUseCase, getBookmarkUpdates: GetBookmarkUpdatesUseCase, mapAssets: MapAssetsUseCase,
    getContentDetails: GetContentDetailsUseCase, checkEntitlement: CheckEntitlementUseCase, mapper: WatchAllItemMapper,
    removeBookmark: RemoveBookmarkUseCase
) : WatchAllViewModelFactory({
    WatchAllBookmarkViewModel(uri, getBookmarks, getBookmarkUpdates, mapAssets, getContentDetails, checkEntitlement, mapper, removeBookmark)
})
