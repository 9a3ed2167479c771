/*
 * Shows a screen telling the user they have no access, with a logout button and a
 * change-subscription button. All visible texts come from ThemeResources. Button taps are
 * forwarded to NoAccessViewModel, which answers through two streams: state events that show the
 * loading view or close every screen, and destination events whose URI strings are opened
 * externally. findViews must run before setupViews, because setupViews writes into the views it
 * assigns. setupViews must also run before any LOADING_ON event arrives, since it creates
 * loadingView.
 */
package nl.briberel.app.ui.noaccess

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.briberel.epg.R
import links.UriLauncher
import livedata.observeNonNull
import loading.LoadingView
import navigation.Navigator
import nl.briberel.app.base.presenters.PresenterEvent
import nl.briberel.components.buttons.Button
import nl.briberel.data.resources.ThemeResources
import screens.BaseViewModelActivity
import tracking.CloseTracker
import viewmodels.NoAccessViewModel

class NoAccessActivity : BaseViewModelActivity<NoAccessViewModel>() {
    private lateinit var titleTextView: TextView
    private lateinit var messageTextView: TextView
    private lateinit var logoutButton: Button
    private lateinit var changeSubscriptionButton: Button
    private lateinit var loadingView: LoadingView

    override fun bindViewModel() {
        super.bindViewModel()

        // Only LOADING_ON and CLOSE are acted on; every other event falls into the empty branch.
        viewModel.stateEvents().observeNonNull(this) { event ->
            when (event) {
                PresenterEvent.LOADING_ON -> loadingView.setLoading(true)
                // The close is tracked first, then Navigator closes all open screens, not just
                // this one.
                PresenterEvent.CLOSE -> { CloseTracker.trackClose(); Navigator().closeAll() }
                else -> {}
            }
        }

        viewModel.destinations().observeNonNull(this) {
            // A null result skips the launch; otherwise the string is parsed as a URI and opened
            // with this activity as the context.
            it.getContentIfNotHandled()?.let {
                UriLauncher.open(Uri.parse(it), this)
            }
        }

    }

    override fun getLayoutResource(): Int = R.layout.activity_no_access

    override fun findViews() {
        titleTextView = findViewById(R.id.no_access_title)
        messageTextView = findViewById(R.id.no_access_message)
        logoutButton = findViewById(R.id.logout_button)
        changeSubscriptionButton = findViewById(R.id.change_subscription_button)
    }

    override fun setupViews() {
        titleTextView.text = ThemeResources.noAccessTexts().title
        messageTextView.text = ThemeResources.noAccessTexts().message
        logoutButton.setTitle(ThemeResources.noAccessTexts().logout)
        changeSubscriptionButton.setTitle(ThemeResources.noAccessTexts().changeSubscription)

        // The loading overlay is attached to the root ConstraintLayout, so it cannot be built
        // until the layout is inflated.
        val rootView = findViewById<ConstraintLayout>(R.id.activity_no_access_root_view)
        loadingView = LoadingView(this, rootView)
        loadingView.bind()

        logoutButton.setOnClickListener { viewModel.logout() }
        changeSubscriptionButton.setOnClickListener { viewModel.changeSubscription() }
    }

    override fun getViewModelClass(): Class<out NoAccessViewModel> = NoAccessViewModel::class.java

    companion object {
        /**
         * Starts the screen with no extra flags and replaces the default transition with a fade,
         * which must be called right after startActivity to take effect.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, NoAccessActivity::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }
}
