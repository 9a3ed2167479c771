/*
 * A bar of player control buttons, inflated from a layout in init. Each button's click goes
 * through a companion handler to a lambda field. Each field starts as a no-op, so a click before
 * its setter is called does nothing. The owner registers actions with the setOn setters and can
 * show or hide the mini EPG, picture-in-picture, debug content and information buttons. The
 * casting button gets no listener here; it is handed out through getCastingButton so the owner can
 * set it up.
 */
package nl.briberel.app.views.player

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.mediarouter.app.MediaRouteButton

import com.briberel.epg.R

import ui.GeometryUtils as ViewLocations

class PlayerControllersView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * lateinit is safe to read only after initViews, which init calls, so every public method can
     * use these.
     */
    private lateinit var nextButton: AppCompatImageView
    private lateinit var previousButton: AppCompatImageView
    private lateinit var miniEpgButton: AppCompatImageView
    private lateinit var castingButton: MediaRouteButton
    private lateinit var closeButton: AppCompatImageView
    private lateinit var playerInformationButton: AppCompatImageView
    private lateinit var playerDebugContentButton: AppCompatImageView
    private lateinit var pipButton: AppCompatImageView
    private lateinit var settingsButton: AppCompatImageView

    /**
     * The handlers read these fields at click time, so replacing a lambda takes effect without
     * rewiring any listener.
     */
    private var onNextClick: () -> Unit = {}
    private var onPreviousClick: () -> Unit = {}
    private var onMiniEpgClick: () -> Unit = {}
    private var onCloseClick: () -> Unit = {}
    private var onInformationClick: () -> Unit = {}
    private var onDebugContentClick: () -> Unit = {}
    private var onPipClick: () -> Unit = {}
    private var onSettingsClick: () -> Unit = {}

    init {
        initViews()
    }

    fun getCastingButton(): MediaRouteButton { return castingButton }

    private fun setViewVisible(view: View, visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden button also gives up its space in the linear
        // layout.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun updateMiniEpgButton(visible: Boolean, showGuideIcon: Boolean) {
        setViewVisible(miniEpgButton, visible)
        // The icon is set even when the button is hidden: showGuideIcon true gives icon_guide,
        // false gives icon_multiple.
        miniEpgButton.setImageResource(if (showGuideIcon) R.drawable.icon_guide else R.drawable.icon_multiple)
    }

    fun setPipButtonVisible(visible: Boolean) {
        setViewVisible(pipButton, visible)
    }

    fun setDebugContentButtonVisible(visible: Boolean) {
        setViewVisible(playerDebugContentButton, visible)
    }

    fun setInformationButtonVisible(visible: Boolean) {
        setViewVisible(playerInformationButton, visible)
    }

    /**
     * Runs from init; it inflates the layout into this view and hooks the eight clickable buttons
     * to their handlers.
     */
    fun initViews() {
        val view = inflate(context, R.layout.player_controllers_view, this)
        nextButton = view.findViewById(R.id.nextButton)
        previousButton = view.findViewById(R.id.previousButton)
        miniEpgButton = view.findViewById(R.id.miniEpgButton)
        castingButton = view.findViewById(R.id.mediaRouteButton)
        closeButton = view.findViewById(R.id.closeButton)
        // The information button is the view with id debugInformationButton in the layout.
        playerInformationButton = view.findViewById(R.id.debugInformationButton)
        playerDebugContentButton = view.findViewById(R.id.debugContentButton)
        pipButton = view.findViewById(R.id.pipButton)
        settingsButton = view.findViewById(R.id.settingsButton)

        // Each listener passes this view to a companion handler; the clicked view is not used by
        // any handler.
        previousButton.setOnClickListener { clickedView -> handlePreviousClick(this, clickedView) }
        nextButton.setOnClickListener { clickedView -> handleNextClick(this, clickedView) }
        miniEpgButton.setOnClickListener { clickedView -> handleMiniEpgClick(this, clickedView) }
        closeButton.setOnClickListener { clickedView -> handleCloseClick(this, clickedView) }
        playerInformationButton.setOnClickListener { clickedView -> handleInformationClick(this, clickedView) }
        playerDebugContentButton.setOnClickListener { clickedView -> handleDebugContentClick(this, clickedView) }
        pipButton.setOnClickListener { clickedView -> handlePipClick(this, clickedView) }
        settingsButton.setOnClickListener { clickedView -> handleSettingsClick(this, clickedView) }
    }

    fun setOnNextClick(onClick: () -> Unit) {
        onNextClick = onClick
    }

    fun setOnPreviousClick(onClick: () -> Unit) {
        onPreviousClick = onClick
    }

    fun setOnMiniEpgClick(onClick: () -> Unit) {
        onMiniEpgClick = onClick
    }

    fun setOnCloseClick(onClick: () -> Unit) {
        onCloseClick = onClick
    }

    fun setOnPipClick(onClick: () -> Unit) {
        onPipClick = onClick
    }

    fun setOnDebugContentClick(onClick: () -> Unit) {
        onDebugContentClick = onClick
    }

    fun setOnInformationClick(onClick: () -> Unit) {
        onInformationClick = onClick
    }

    fun setOnSettingsClick(onClick: () -> Unit) {
        onSettingsClick = onClick
    }

    /**
     * Either coordinate may be null, so callers that place something at the settings button must
     * handle a missing value.
     */
    fun getSettingsButtonLocation(): Pair<Int?, Int?> = ViewLocations.getLocationOnScreen(settingsButton)

    companion object {
        // Calls whatever lambda is stored at the moment of the click, or the default no-op.
        private fun handlePreviousClick(playerView: PlayerControllersView, view: View) {
            playerView.onPreviousClick()
        }

        private fun handleNextClick(playerView: PlayerControllersView, view: View) {
            playerView.onNextClick()
        }

        private fun handleMiniEpgClick(playerView: PlayerControllersView, view: View) {
            playerView.onMiniEpgClick()
        }

        private fun handleCloseClick(playerView: PlayerControllersView, view: View) {
            playerView.onCloseClick()
        }

        private fun handleInformationClick(playerView: PlayerControllersView, view: View) {
            playerView.onInformationClick()
        }

        private fun handleDebugContentClick(playerView: PlayerControllersView, view: View) {
            playerView.onDebugContentClick()
        }

        private fun handlePipClick(playerView: PlayerControllersView, view: View) {
            playerView.onPipClick()
        }

        private fun handleSettingsClick(playerView: PlayerControllersView, view: View) {
            playerView.onSettingsClick()
        }
    }
}
