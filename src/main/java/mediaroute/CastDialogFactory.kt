package mediaroute

import android.app.Activity
import androidx.mediarouter.app.MediaRouteDialogFactory

/** The cast button's dialog factory; the binder hands it the activity that shows the button. */
class CastDialogFactory : MediaRouteDialogFactory() {
    private var activity: Activity? = null

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }
}
