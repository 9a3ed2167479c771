package nl.briberel.app.chromecast

import android.content.pm.ActivityInfo
import android.os.Bundle
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity
import com.briberel.epg.R
import utils.DeviceUtils

/**
 * An Activity that controls playback on a remote media player on a different device.
 */
class ExpandedControlsActivity : ExpandedControllerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Phones are kept in portrait, which the user may flip; tablets keep the default
        // orientation.
        if (!DeviceUtils.isTablet(this)) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish() so the closing screen slides out at the bottom.
        overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_out_bottom)
    }
}
