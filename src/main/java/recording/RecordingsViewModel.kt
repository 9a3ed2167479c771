package recording

import analytics.Analytics
import analytics.AnalyticsScreen
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import contract.ScreenDefaults
import device.isTablet
import gm.MessageEvent
import gm.MessageEvent.MessageTarget
import gm.MessageEvent.MessageType
import homescreen.HomeView
import jm.ErrorType
import model.RecordingKindHolder.Kind
import nl.briberel.app.base.BaseApplication
import nl.briberel.app.ui.player.matcha.PhonesPlayerActivity
import nl.briberel.app.ui.player.matcha.TabletsPlayerActivity
import nl.briberel.app.ui.saved.SavedFlow
import nl.briberel.data.resources.ThemeResources
import nl.briberel.data.resources.data.core.ResourceUtils
import nl.briberel.network.dtos.recordings.RecordingModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import playerscreen.BasePlayerActivity
import screens.inBackground

/**
 * A list of recordings from the backend: its rows (or the empty state when there are none), loaded
 * again when the recordings change. A recording plays in the player screen; one the user selects
 * (swipes away) is deleted. When the list has nothing left to show, it closes. A failure shows the
 * CMS's error message.
 */
class RecordingsViewModel(
    private val repository: RecordingsRepository,
    private val defaults: ScreenDefaults,
    private val viewState: ViewState,
) : ViewModel() {
    private val recordings = MutableLiveData<List<RecordingItem>>()
    private val closeEvents = MutableLiveData<Unit>()

    init {
        EventBus.getDefault().register(this)
        load()
    }

    fun recordings(): LiveData<List<RecordingItem>> = recordings

    fun closeEvents(): LiveData<Unit> = closeEvents

    /** A finished recording opens by playing; a planned one has nothing recorded to open yet. */
    fun openRecording(flow: SavedFlow, item: RecordingModel, kind: Kind) {
        if (kind == Kind.FINISHED) playRecording(flow, item, kind)
    }

    fun playRecording(flow: SavedFlow, item: RecordingModel, kind: Kind) {
        Analytics.RecordingPlay.withPage("$flow $kind").send(AnalyticsScreen.SavedRecording)
        inBackground({ repository.videoUrl(item) }) { result ->
            val url = result.getOrElse { return@inBackground postErrorMessage() }
            val screen = BaseApplication.instance.currentScreen ?: return@inBackground
            val player = if (screen.isTablet()) TabletsPlayerActivity::class.java else PhonesPlayerActivity::class.java
            screen.startActivity(Intent(screen, player).putExtra(BasePlayerActivity.EXTRA_SOURCE, url)
                .putExtra(BasePlayerActivity.EXTRA_MEDIA_ID, item.contentId.toString()))
        }
    }

    /** The recording the user selected for removal is deleted at the backend. */
    fun onRecordingSelected(item: RecordingModel) {
        inBackground({ repository.delete(item) }) { result ->
            if (result.isFailure) postErrorMessage()
            load()
        }
    }

    /** Scrolling down hides the home screen's bottom bar, scrolling up shows it again. */
    fun onListScrolled(dy: Int) {
        if (dy != 0) (BaseApplication.instance.currentScreen as? HomeView)?.setBottomVisible(dy < 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.type == MessageType.RECORDINGS_CHANGED) load()
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
    }

    private fun load() {
        inBackground({ repository.recordings() }) { result ->
            val list = result.getOrElse { return@inBackground postErrorMessage() }
            when {
                list == null -> closeEvents.value = Unit
                list.isEmpty() -> recordings.value =
                    listOf(RecordingItem.Empty(defaults.emptyGraphic(), defaults.emptyTitle(), defaults.emptyDescription()))
                else -> recordings.value = list.map { RecordingItem.Recording(it, viewState.isWithOptions) }
            }
        }
    }
}

/** Tells the user, on the screen in front, the CMS's message for a failure. */
fun postErrorMessage() {
    val error = ResourceUtils.findErrors(arrayOf(ErrorType.OTHER_FAILED_ERROR.code), ThemeResources.getErrors()).firstOrNull() ?: return
    EventBus.getDefault().post(MessageEvent(MessageTarget.MESSAGE, MessageType.MESSAGE.also { it.setMessage(error.errorMessage) }))
}
