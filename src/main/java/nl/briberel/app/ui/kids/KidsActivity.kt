/*
 * Sets up the kids home screen. On creation it records entry into kids mode, asks the tablet
 * player to stop playback and shows the kids fragment. Each time it resumes it goes edge-to-edge
 * and hides the system bars. The system back button does nothing here.
 */
package nl.briberel.app.ui.kids

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.briberel.epg.R
import core.BaseActivity
import kidshome.KidsFragment
import nl.briberel.app.ui.player.matcha.TabletsPlayerActivity
import tracking.Analytics

class KidsActivity : BaseActivity() {

    companion object {

        fun createIntent(context: Context) = Intent(context, KidsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These run on every onCreate, including when the activity is recreated, so the analytics
        // entry and the stop request can happen more than once in one visit.
        Analytics.enterKids()
        TabletsPlayerActivity.requestPlaybackStop()

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, KidsFragment.newInstance(), "kids_fragment")
            .addToBackStack("kids_fragment")
            .commit()
    }

    override fun onResume() {
        super.onResume()

            // Set in onResume rather than onCreate, so the full-screen layout and hidden bars are
            // applied again each time the screen comes back to the foreground.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )

            // Sticky immersive mode shows the bars briefly after an edge swipe and then hides them
            // again without any more code.
            val uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

            val decorView = window.decorView
            decorView.systemUiVisibility = uiOptions

    }

    override fun getLayoutResId(): Int = R.layout.activity_kids

    override fun getScreenType() = 6

    /**
     * Because super is not called, back never pops the "kids_fragment" back-stack entry and never
     * finishes the activity.
     */
    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }

}
