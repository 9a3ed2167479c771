package actions

import analytics.AnalyticsScreen
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import com.briberel.epg.R
import mp.NetworkModule
import nl.briberel.app.base.BaseApplication
import nl.briberel.data.resources.ThemeResources
import nl.briberel.network.dtos.recordings.StartRecordingBody
import rp.BaseContentModel
import screens.inBackground

/** The actions on a content item, in a menu at a place on the screen in front. */
object ContentActionHelper {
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
