package xf

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import em.SessionManager
import gm.MessageEvent
import jm.ErrorType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import livedata.Event
import mp.NetworkModule
import nl.briberel.app.base.presenters.PresenterEvent
import nl.briberel.app.notifications.NotificationWorker.NotificationScheduler
import nl.briberel.data.resources.ThemeResources
import nl.briberel.data.resources.data.core.ResourceUtils
import nl.briberel.network.dtos.AvsResponse
import nl.briberel.network.dtos.items.ContentModelExtended
import nl.briberel.network.dtos.items.ContentType
import nl.briberel.network.dtos.items.Season
import nl.briberel.network.dtos.recordings.DeleteRecordingBody
import nl.briberel.network.dtos.recordings.RecordingModel
import nl.briberel.network.dtos.recordings.StartRecordingBody
import nl.briberel.network.dtos.userdata.UserDataModel
import nl.briberel.network.dtos.video.ContentVideoModel
import nl.briberel.utilities.errors.GenericError
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import rp.BaseContentModel
import rp.ContentModel
import util.ProgramUtils
import java.io.IOException

/** The call's result; a refusal (a result code other than OK) or none is a GenericError. */
fun <T> Call<AvsResponse<T>>.result(): T & Any {
    val body = execute().body()
    if (body?.resultCode != "OK") throw GenericError()
    return body.resultObj ?: throw GenericError()
}

/**
 * The details of a VOD or program from the backend: the content with the user's data on it (the
 * actions it offers), and for a series or an episode the series' seasons with the episodes of the
 * chosen one, a page at a time. Plays the content (resuming at its bookmark, with the rest of the
 * season queued when opened from its series) and its trailer on the backend's video URLs, records
 * it, schedules a reminder notification at a coming program's start and opens the Viaplay
 * subscription.
 */
class ContentDetailsViewModel : ViewModel() {
    /** Loading, or done with the error to show (none without a title or message) and what its button does. */
    class LoadingState(val isLoading: Boolean, val title: String = "", val message: String = "", val buttonText: String = "", val action: (() -> Unit)? = null)

    /** The actions the content offers; null leaves one out, else it tells whether it is on. */
    data class Actions(val play: Boolean, val trailer: Boolean, val reminder: Boolean?, val recording: Boolean?, val viaplay: Boolean)

    sealed class Item {
        /** The series' seasons, [selected] the index of the chosen one. */
        class SeasonsItem(val seasons: List<Season>, val selected: Int) : Item()
        class EpisodeItem(val episode: ContentModel) : Item()
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val main = Handler(Looper.getMainLooper())
    private val details = MutableLiveData<Pair<ContentModelExtended, Actions>>()
    private val items = MutableLiveData<List<Item>?>()
    private val loading = MutableLiveData<LoadingState>()
    private val reminder = MutableLiveData<Boolean>()
    private val events = MutableLiveData<PresenterEvent>()
    private val destination = MutableLiveData<Event<String>>()

    private var contentId = 0L
    private var parentId = -1L
    private var contentType = ContentType.UNKNOWN
    private var refreshOnResume = false
    private var playOnOpen = false
    private var paused = false
    private var userData: UserDataModel? = null
    private var recording: RecordingModel? = null
    private var seasons = emptyList<Season>()
    private var season: Season? = null
    private var episodes = emptyList<ContentModel>()
    private var pageLoading = false

    var currentContent: ContentModelExtended? = null
        private set
    var currentItems: List<Item> = emptyList()
        private set

    /** Every episode of the chosen season is listed. */
    var isLoaded = true
        private set

    /** Playback is being asked for. */
    var isBusy = false
        private set

    fun detailsLiveData(): LiveData<Pair<ContentModelExtended, Actions>> = details
    fun itemsLiveData(): LiveData<List<Item>?> = items
    fun loadingLiveData(): LiveData<LoadingState> = loading
    fun reminderLiveData(): LiveData<Boolean> = reminder
    fun eventsLiveData(): LiveData<PresenterEvent> = events
    fun destinationLiveData(): LiveData<Event<String>> = destination

    /** With [refresh], the details load again each time the screen comes back; with [playItem], the content plays once shown. */
    fun loadContent(id: Long, parentId: Long, type: ContentType, refresh: Boolean, playItem: Boolean) {
        contentId = id
        this.parentId = parentId
        contentType = type
        refreshOnResume = refresh
        playOnOpen = playItem
        loadContent()
    }

    fun loadContent() {
        loading.value = LoadingState(true)
        background {
            val api = NetworkModule.contentApi()
            val device = SessionManager.getInstance().deviceId
            val content = api.getContentDetails(contentType.name, contentId).result().containers.first()
            val user = when (contentType) {
                ContentType.VOD -> api.getVodUserData(contentId, device).result().containers.firstOrNull()
                ContentType.PROGRAM -> api.getCatchupUserData(contentId, device).result().containers.firstOrNull()
                else -> null
            }
            val recorded = if (recordable(content)) {
                NetworkModule.recordingsApi().getUserRecordings().result().containers.find { it.liveContentId == contentId }
            } else null
            val seriesId = if (parentId > 0) parentId else if (contentType == ContentType.GROUP_OF_BUNDLES) contentId else content.seriesId
            val series = if (seriesId > 0 && (contentType == ContentType.VOD || contentType == ContentType.GROUP_OF_BUNDLES)) api.getEpisodes(seriesId).result().containers.firstOrNull()?.seasons.orEmpty() else emptyList()
            main.post {
                currentContent = content
                userData = user
                recording = recorded
                seasons = series
                loading.value = LoadingState(false)
                showDetails()
                val chosen = season?.let { s -> series.find { it.seasonId == s.seasonId } } ?: series.find { it.season == content.season } ?: series.firstOrNull()
                if (chosen != null) selectSeason(chosen) else showItems(emptyList(), 0)
            }
        }
    }

    fun clearError() {
        loading.value = LoadingState(false)
    }

    fun selectSeason(season: Season) {
        this.season = season
        loadANewSeason(season)
    }

    /** Lists the first page of the season's episodes, read anew (with their bookmarks). */
    fun loadANewSeason(season: Season) = loadEpisodes(season, 0)

    fun canLoadMore(lastVisiblePosition: Int) = !pageLoading && !isLoaded && lastVisiblePosition >= currentItems.size

    fun loadNext() {
        season?.let { loadEpisodes(it, episodes.size) }
    }

    private fun loadEpisodes(season: Season, from: Int) {
        pageLoading = true
        background {
            val page = NetworkModule.trayApi().getEpisodes(season.seasonId, from, from + PAGE_SIZE - 1).result()
            main.post {
                pageLoading = false
                if (season.seasonId == this.season?.seasonId) {
                    showItems(if (from == 0) page.containers else episodes + page.containers, page.total)
                }
            }
        }
    }

    /** Called once the items show: the content plays now if it was opened to play. */
    fun isItemsShown() {
        if (playOnOpen) reminder.value = true
    }

    fun isReminderSet() {
        playOnOpen = false
        reminder.value = false
    }

    /** Schedules the program's reminder at its start, or cancels the one that is set. */
    fun setReminder(reminderSet: Boolean) {
        val content = currentContent ?: return
        if (reminderSet) {
            NotificationScheduler.schedule(content.contentId, content.contentType.name, content.title)
        } else {
            NotificationScheduler.scheduleNotification(content.contentId, content.contentType.name, content.title,
                content.pictureUrl, content.airingStartTime, ProgramUtils.isRestricted(content))
        }
        showDetails()
    }

    fun subscribeViaplay(url: String) {
        destination.value = Event(url)
    }

    /** Asks for the video URL of the content; [start] gets it with the bookmark, the queue and the content's id. */
    fun playItem(start: (ContentVideoModel, Long, List<ContentVideoModel>, Long) -> Unit) {
        val content = currentContent ?: return
        val user = userData ?: return
        val following = if (parentId > 0) episodes.dropWhile { it.contentId != content.contentId }.drop(1) else emptyList()
        isBusy = true
        events.value = PresenterEvent.LOADING_ON
        background {
            val video = videoUrl(content, user.masterAssetId)
            val queue = following.map { videoUrl(it, userData(it).masterAssetId) }
            main.post { start(video, content.startDeltaTime.coerceAtLeast(0), queue, content.contentId) }
        }
    }

    fun playTrailer(start: (ContentVideoModel, Long) -> Unit) {
        val content = currentContent ?: return
        val user = userData ?: return
        isBusy = true
        events.value = PresenterEvent.LOADING_ON
        background {
            val video = videoUrl(content, user.trailerAssetId)
            main.post { start(video, content.contentId) }
        }
    }

    fun isPlaybackStarted() {
        isBusy = false
    }

    /** Records the program, or (when it is recorded) asks to confirm that its recording is deleted. */
    fun onRecording(recorded: Boolean) {
        if (recorded) {
            events.value = PresenterEvent.ASK_CONFIRMATION_TO_DELETE
            return
        }
        events.value = PresenterEvent.LOADING_ON
        background {
            NetworkModule.recordingsApi().startRecoding(StartRecordingBody(contentId)).result()
            main.post { recordingsChanged() }
        }
    }

    fun confirmDelete() {
        val recorded = recording ?: return
        events.value = PresenterEvent.LOADING_ON
        background {
            NetworkModule.recordingsApi().deleteRecordingEvents(listOf(DeleteRecordingBody(recorded.contentId))).result()
            main.post { recordingsChanged() }
        }
    }

    fun pause() {
        paused = true
    }

    fun resume() {
        if (paused && refreshOnResume) loadContent()
        paused = false
    }

    /** Drops the answers still on their way. */
    fun clear() = scope.coroutineContext.cancelChildren()

    override fun onCleared() = scope.cancel()

    private fun recordingsChanged() {
        events.value = PresenterEvent.LOADING_OFF
        EventBus.getDefault().post(MessageEvent(MessageEvent.MessageTarget.REFRESH, MessageEvent.MessageType.RECORDINGS_CHANGED))
    }

    private fun recordable(content: BaseContentModel) =
        content.contentType == ContentType.PROGRAM && SessionManager.getInstance().profile?.profileData?.hasRecordings() == true

    private fun showDetails() {
        val content = currentContent ?: return
        val user = userData
        val now = System.currentTimeMillis()
        val program = content.contentType == ContentType.PROGRAM
        val entitled = user != null && user.masterAssetId != 0L
        details.value = content to Actions(
            play = entitled && "PLAY" in user!!.rights && (!program || content.airingStartTime <= now),
            trailer = user != null && user.trailerAssetId != 0L,
            reminder = if (program && content.airingStartTime > now) NotificationScheduler.isScheduled(content.contentId, content.contentType.name, content.title) else null,
            recording = if (recordable(content)) recording != null else null,
            viaplay = entitled && "PLAY" !in user!!.rights,
        )
    }

    private fun showItems(list: List<ContentModel>, total: Int) {
        episodes = list
        isLoaded = list.size >= total
        val seasonsItem: List<Item> = if (seasons.isEmpty()) emptyList() else listOf(Item.SeasonsItem(seasons, seasons.indexOfFirst { it.seasonId == season?.seasonId }))
        currentItems = seasonsItem + list.map { Item.EpisodeItem(it) }
        items.value = currentItems
    }

    private fun userData(content: BaseContentModel): UserDataModel =
        NetworkModule.contentApi().getVodUserData(content.contentId, SessionManager.getInstance().deviceId).result().containers.first()

    private fun videoUrl(content: BaseContentModel, assetId: Long): ContentVideoModel {
        val api = NetworkModule.contentApi()
        val device = SessionManager.getInstance().deviceId
        return if (content.contentType == ContentType.PROGRAM) {
            api.getVideoUrlCatchup(content.contentId, assetId, device, VIDEO_PROFILE, false, emptyMap()).result()
        } else {
            api.getVideoUrlVod(content.contentId, assetId, device, VIDEO_PROFILE, false, emptyMap()).result()
        }
    }

    /** Runs the backend work off the main thread; a failure shows the CMS error for it. */
    private fun background(work: () -> Unit) = scope.launch {
        try {
            work()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            main.post { fail(e) }
        }
    }

    private fun fail(e: Exception) {
        isBusy = false
        pageLoading = false
        events.value = PresenterEvent.LOADING_OFF
        val code = if (e is IOException) ErrorType.NO_NETWORK_ERROR.code else ErrorType.NO_INFORMATION_ERROR.code
        val error = ResourceUtils.findErrors(arrayOf(code), ThemeResources.getErrors()).firstOrNull()
        loading.value = LoadingState(false, error?.title.orEmpty(), error?.errorMessage.orEmpty(), error?.actionButtonText.orEmpty(), ::loadContent)
    }

    companion object {
        private const val PAGE_SIZE = 20
        private const val VIDEO_PROFILE = "DASH_WV"
    }
}
