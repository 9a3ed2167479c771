package links

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens a link in the app that handles it, such as the browser. */
object UriLauncher {
    fun open(uri: Uri, activity: Activity) = activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
}
