/*
 * Entry activity for content and shortcut intents, which it routes to content details, the home
 * screen or the application's posted shortcut. onCreate opens details behind a parental-control
 * check when a CONTENT_TYPE extra is present, and otherwise starts home. handleIntent either
 * forwards content to the application as a notification or resolves a shortcut id, reports it to
 * analytics and posts it. The companion constants are the extra keys both paths read.
 */
package nl.briberel.app.ui.deeplink

import android.content.Intent
import android.os.Bundle
import com.briberel.epg.R
import dk.DeepLinkResolver
import analytics.Analytics
import analytics.AnalyticsScreen
import nl.briberel.app.base.BaseApplication
import nl.briberel.app.ui.details.ContentDetailsActivity
import nl.briberel.app.ui.home.HomeActivity
import nl.briberel.app.ui.pclogin.ParentalControlGate
import util.ProgramUtils
import qn.toNonNullString
import te.BaseActivity

class DeepLinkActivity : BaseActivity() {

    override val layoutId: Int
        get() = R.layout.activity_kids

    private fun openContentDetails(contentId: Long, contentType: String?) {
        // Finishing right after starting details removes this activity, so back does not return to
        // it.
        ContentDetailsActivity.start(this, contentId, contentType.toNonNullString())
        finish()
    }

    private fun finishActivity() {
        finish()
    }

    override fun handleIntent() {
        super.handleIntent()
        val intent = intent
        if (intent != null) {
            when {
                // Content goes to the application only when this activity is the task root.
                // Otherwise, even with a content extra, the shortcut branch below runs. A missing
                // CONTENT_PC_BLOCKED extra counts as blocked.
                hasContentExtra(intent) && isTaskRoot ->
                    BaseApplication.instance.postNotification(intent.getLongExtra(CONTENT_ID, 0), intent.getStringExtra(CONTENT_TYPE).toNonNullString(), intent.getBooleanExtra(CONTENT_PC_BLOCKED, true))
                else -> {
                    val shortcut = when {
                        // An explicit SHORTCUT_ID extra wins. Otherwise the URI host is resolved,
                        // and an intent without data gives an empty host.
                        hasShortcutExtra(intent) -> intent.getStringExtra(SHORTCUT_ID)
                        else -> DeepLinkResolver.resolve(intent.data?.host.orEmpty())
                    }
                    Analytics.DeepLinking
                            .withUrl(DeepLinkResolver.build(shortcut.toNonNullString()))
                            .send(AnalyticsScreen.DeepLinking)
                    BaseApplication.instance.postShortcut(shortcut.toNonNullString())
                }
            }
        }
    }

    private fun openWithPcCheck(intent: Intent) {
        val contentId = intent.getLongExtra(CONTENT_ID, 0L)
        val contentType = intent.getStringExtra(CONTENT_TYPE)
        // The content is blocked only when the intent flag (true if absent) and the global
        // parental-control setting both hold. For example, an absent flag with parental control
        // off gives false.
        val pcBlocked = intent.getBooleanExtra(CONTENT_PC_BLOCKED, true) && ProgramUtils.isParentalControlEnabled()
        // On access, details open and this activity finishes. On denial, it just finishes. The gate
        // asks for the PIN on the current screen, which this one is before it resumes.
        BaseApplication.instance.setScreen(this)
        ParentalControlGate.getInstance().checkAccess(pcBlocked, { openContentDetails(contentId, contentType) }, { finishActivity() })
    }

    private fun hasContentExtra(intent: Intent): Boolean {
        return intent.hasExtra(CONTENT_TYPE)
    }

    private fun hasShortcutExtra(intent: Intent): Boolean {
        return intent.hasExtra(SHORTCUT_ID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        if (hasContentExtra(intent)) {
            openWithPcCheck(intent)
        } else {
            HomeActivity.startHome(this)
        }
    }

    companion object {
        private const val CONTENT_ID = "CONTENT_ID"
        private const val CONTENT_TYPE = "CONTENT_TYPE"
        private const val CONTENT_PC_BLOCKED = "CONTENT_PC_BLOCKED"
        private const val SHORTCUT_ID = "SHORTCUT_ID"
    }
}
