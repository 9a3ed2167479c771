package actions

import analytics.Analytics
import analytics.AnalyticsScreen
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import api.ApiConfig
import com.briberel.epg.R
import datasource.ScheduleDataSource
import gm.MessageEvent
import mp.NetworkModule
import nl.briberel.app.base.BaseApplication
import nl.briberel.data.resources.ThemeResources
import nl.briberel.network.dtos.recordings.RecordingModel
import nl.briberel.network.dtos.recordings.StartRecordingBody
import org.greenrobot.eventbus.EventBus
import recording.postErrorMessage
import rp.BaseContentModel
import screens.inBackground

/**
 * The actions on a content item, in a popup at a point of the screen in front. On a recording: a
 * finished one (one to watch) is deleted, a planned one cancelled; either is taken off the
 * account's recordings at the backend, and the recording lists load again. On a program: record it.
 */
object ContentActionHelper {
    fun showActions(content: RecordingModel, screen: AnalyticsScreen, x: Int, y: Int, isWatched: Boolean) {
        val activity = BaseApplication.instance.currentScreen ?: return
        val texts = ThemeResources.recordings()
        val action = (activity.layoutInflater.inflate(R.layout.content_action_item, null) as TextView).apply {
            text = if (isWatched) texts.deleteConfirmationDialogTitle else texts.cancelRecordingLabel
        }
        val popup = PopupWindow(action, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        action.setOnClickListener {
            popup.dismiss()
            Analytics.RecordingDelete.send(screen)
            inBackground({ ScheduleDataSource(ApiConfig()).delete(content) }) { result ->
                if (result.isFailure) return@inBackground postErrorMessage()
                EventBus.getDefault().post(MessageEvent(MessageEvent.MessageTarget.REFRESH, MessageEvent.MessageType.RECORDINGS_CHANGED))
            }
        }
        popup.showAtLocation(activity.window.decorView, Gravity.TOP or Gravity.START, x, y)
    }

    /** Opens the actions on a program at ([x], [y]): record it. */
    @JvmStatic
    fun openActions(item: BaseContentModel, isProgram: Boolean, screen: AnalyticsScreen, x: Int, y: Int) {
        val activity = BaseApplication.instance.currentScreen ?: return
        val record = activity.layoutInflater.inflate(R.layout.content_action_item, null) as TextView
        record.text = ThemeResources.recordingActions().recordLabel
        val menu = PopupWindow(record, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        record.setOnClickListener {
            menu.dismiss()
            inBackground({ NetworkModule.recordingsApi().startRecoding(StartRecordingBody(item.contentId)).execute().body() }) { result ->
                val started = result.getOrNull()?.resultCode == "OK"
                val texts = ThemeResources.recordingActions()
                Toast.makeText(activity, if (started) texts.startedMessage else texts.failedMessage, Toast.LENGTH_SHORT).show()
            }
        }
        menu.showAtLocation(activity.window.decorView, Gravity.TOP or Gravity.START, x, y)
    }
}
