package nl.briberel.app.ui.recordings

import hm.RecordingCallback
import ln.result
import mp.NetworkModule
import screens.inBackground

/** Whether a program is recorded, alone or with its series, by the account's recordings at the backend. */
object RecordingIndicator {
    class Info(val recorded: Boolean, val seriesRecorded: Boolean)

    enum class Kind { NO_INDICATOR, RECORDING_INDICATOR, SERIES_INDICATOR }

    /** Asks the backend; [callback] gets the answer on the main thread. */
    fun fetchRecordingInfo(contentId: Long, seriesId: Long, callback: RecordingCallback<Info>) = inBackground({
        val api = NetworkModule.recordingsApi()
        val recorded = api.getUserRecordings().result().containers.any { it.liveContentId == contentId }
        Info(recorded, seriesId > 0 && api.getSeriesRecordings().result().containers.any { it.liveSeriesId == seriesId })
    }) { result -> result.fold(callback::onSuccess) { callback.onError() } }

    fun getIndicator(info: Info) = when {
        info.seriesRecorded -> Kind.SERIES_INDICATOR
        info.recorded -> Kind.RECORDING_INDICATOR
        else -> Kind.NO_INDICATOR
    }
}
