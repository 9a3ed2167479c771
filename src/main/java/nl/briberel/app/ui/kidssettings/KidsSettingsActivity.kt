/*
 * Shows the kids settings fragment, built with newInstance(true), in the kids layout with a fade
 * transition. The kids timer is paused each time the screen resumes. Back is handed to the
 * fragment's applyTimerSetting instead of closing the screen.
 */
package nl.briberel.app.ui.kidssettings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.briberel.epg.R
import core.BaseActivity
import nl.briberel.app.base.BaseApplication
import nl.briberel.app.ui.settings.SettingsKidsFragment

class KidsSettingsActivity : BaseActivity() {

    companion object {

        fun start(context: Activity) {
            context.startActivity(Intent(context, KidsSettingsActivity::class.java))
            // Called right after startActivity so the fade animations apply to this transition.
            context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    override fun onBackPressed() {
        // Looks up the fragment that onCreate placed in the container. Back does not call super,
        // so leaving the screen depends on what applyTimerSetting does.
        val settingsKidsFragment =
            supportFragmentManager.fragments.firstOrNull { it is SettingsKidsFragment } as SettingsKidsFragment
        settingsKidsFragment.applyTimerSetting()
    }

    override fun getLayoutResId(): Int = R.layout.activity_kids

    override fun getScreenType() = 6

    override fun isDrawerEnabled() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unlike the kids home screen, no back-stack entry is added, so the fragment is not popped
        // separately from the activity.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, SettingsKidsFragment.newInstance(true), SettingsKidsFragment.tag)
            .commit()
    }

    override fun onResume() {
        super.onResume()
        (application as BaseApplication).pauseKidsTimer()
    }
}
