/*
 * Builds the kids-area toolbar. It inflates kids_toolbar, reads header and analytics settings from
 * XML attributes, and wires a parents menu, a left navigation button and an error panel driven by
 * a LoadingView. Every open or close of the menu goes through animateToggle, which flips the
 * shared expanded flag; onButtonPressed, the shade touch handler and MenuInterpolator read that
 * flag to pick callbacks and shade opacity. Error, timeout and default states share the same
 * overlay views, and only the timeout pair sets or clears timedOut and touches the kids timer.
 * Callers plug in behaviour through setter-installed lambdas that default to doing nothing.
 */
package nl.briberel.app.views.kids

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.briberel.epg.R
import loading.LoadingView
import analytics.AnalyticsScreen
import colors.ColorExtensions as ColorUtils
import attrs.StyleableAttrs
import nl.briberel.app.base.BaseApplication
import nl.briberel.data.resources.ThemeResources
import common.BoolToInt
import utils.DeviceUtils
import common.EventQueue
import ui.DisplayUtils
import ui.TextStyler
import ui.ViewUtils
import toolbar.ToolbarView
import uk.DialogCallback
import storage.PreferenceStore as Prefs
import kotlin.math.min

class KidsToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ToolbarView {

    /**
     * Drives the error panel inside errorContainer. Its retry calls whatever onRefreshClick holds
     * at that moment, so each showError call redirects retries.
     */
    private lateinit var controller: LoadingView

    private lateinit var border: AppCompatImageView

    private lateinit var parentsMenu: KidsParentMenu

    private lateinit var shade: View

    private lateinit var stars: AppCompatImageView

    private lateinit var leftButton: AppCompatImageButton

    private lateinit var leftBorder: LinearLayoutCompat

    private lateinit var titleView: AppCompatTextView

    private lateinit var errorContainer: FrameLayout

    private lateinit var errorTextView: AppCompatTextView

    private var onRefreshClick: () -> Unit = {}

    /**
     * Only animateToggle flips this, so every open or close path changes it exactly once.
     */
    private var expanded = false

    /**
     * Public accumulated scroll offset; addScroll and setBorderAlpha divide it by maxScroll.
     */
    var currentScroll = 0

    private var maxScroll = 0

    /**
     * Set by showTimeout and cleared only by endTimeout; hideErrorView leaves it unchanged.
     */
    private var timedOut = false

    private var typeName: String = ""

    private var onHomeClick: () -> Unit = {}

    private var onExitClick: () -> Unit = {}

    private var onTouchClose: () -> Unit = {}

    private var onMenuOpened: () -> Unit = {}

    private var onMenuClosed: () -> Unit = {}

    private var onTimeoutReached: () -> Unit = {}

    private var onTimeoutCancelled: () -> Unit = {}

    private val eventQueue = EventQueue()

    init {
        val inflater = LayoutInflater.from(context)
        inflater?.inflate(R.layout.kids_toolbar, this, true)

        errorContainer = findViewById(R.id.errorContainer)
        errorTextView = findViewById(R.id.errorTextview)
        border = findViewById(R.id.border)
        parentsMenu = findViewById(R.id.parents_menu)
        shade = findViewById(R.id.shade)
        stars = findViewById(R.id.stars)
        leftButton = findViewById(R.id.leftButton)
        leftBorder = findViewById(R.id.leftBorder)
        titleView = findViewById(R.id.contentID)

        if(attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.KidsToolbar, 0, 0)
            // Index 0 feeds typeName, which getStyleType later resolves to an AnalyticsScreen
            // constant.
            if(typedArray.hasValue(0)) {
                typedArray.getString(0)?.let { typeName = it }
            }
            // Index 2 selects the home icon and also forces the button visible; index 1 alone
            // shows the back icon and keeps the title visible.
            updateHeader(typedArray.getBoolean(2, false),
                    typedArray.getBoolean(2, false) || typedArray.getBoolean(1, false))

            typedArray.recycle()
        }

        // Scroll distance after which the border is fully opaque
        maxScroll =
                min(DisplayUtils.screenWidth(context) ?: 1, DisplayUtils.screenHeight(context) ?: 1) / if(DeviceUtils.isTablet(context)) 5 else 3

        controller = LoadingView(context, errorContainer, false, object : DialogCallback() {
            override fun onRetry() = onRefreshClick()
        })

        controller.defaultVisibility = View.GONE

        TextStyler.applyStyle(titleView)
        titleView.setTextColor(context.getColor(R.color.subtle_grey))

        parentsMenu.setMenuListener(this)

        leftButton.setOnClickListener {
            showHomeDialog()
        }

        hideErrorView()

        // keepTimer true leaves a running kids timer alone. The callbacks are still the no-op
        // defaults here, since no setter can have run yet.
        endTimeout(true)

        // A touch on the shade while the menu is open closes it and consumes the event. Otherwise
        // the event goes to this toolbar's inherited onTouchEvent, and that result is returned.
        shade.setOnTouchListener { _, event ->
            if (expanded) {
                toggleMenu()
                onTouchClose()
                onMenuClosed()
                true
            } else {
                super.onTouchEvent(event)
            }
        }
    }

    fun setTitle(text: String) {
        titleView.text = text
    }

    fun setBorderAlpha(full: Boolean) {
        // On a 1080×1920 phone maxScroll is 1080/3 = 360, so currentScroll 180 gives alpha 0.5;
        // full forces 1.
        border.alpha = (if (full) 100f else ((currentScroll * 100f) / maxScroll)) / 100
    }

    override fun onBackPressed() {
        toggleMenu()
    }

    /**
     * With the default-timer setting off, "settings_kids_timer" is forced false. With it on,
     * keepTimer false clears and restarts the timer, while keepTimer true changes nothing.
     */
    fun applyTimerSettings(keepTimer: Boolean) {

        val sharedPreferences = Prefs.preferences()
        val setting = sharedPreferences.getBoolean("settings_kids_default_timer", false)

        if (!keepTimer) {
            (context.applicationContext as BaseApplication).clearKidsTimerState()
        }

        if(!setting) {
            Prefs.preferences().edit().putBoolean("settings_kids_timer", false).apply()
        }
        else {
            if (!keepTimer) (context.applicationContext as BaseApplication).startKidsTimer()
        }
    }

    fun animateToggle() {
        parentsMenu.animateMenu()

        // No property is animated; the animator only yields 300 ms of frames so MenuInterpolator
        // can fade the shade.
        animate().apply {
            duration = 300
            interpolator = MenuInterpolator()
            start()
        }

        // Flipped after start(), so frames drawn later read the new state: opening raises the
        // shade and closing lowers it.
        expanded = !expanded
    }

    /**
     * While timed out, closing skips onMenuClosed; opening always reports onMenuOpened before the
     * toggle.
     */
    override fun onButtonPressed() {
        if(expanded) {
            if (!isTimedOut()) {
                onMenuClosed()
            }
        } else {
            onMenuOpened()
        }

        toggleMenu()
    }

    /**
     * Enum valueOf throws IllegalArgumentException when typeName names no AnalyticsScreen
     * constant.
     */
    override fun getStyleType(): AnalyticsScreen? = AnalyticsScreen.valueOf(typeName)

    /**
     * The block is posted to eventQueue under "Exit"; when it runs, it clears the application's
     * kids timer state before onExitClick.
     */
    override fun showExitDialog() = eventQueue.post("Exit") {
        (context.applicationContext as BaseApplication).clearKidsTimerState()
        onExitClick.invoke()
    }

    /**
     * Posted under "Home"; the left button's click listener also routes here.
     */
    fun showHomeDialog() = eventQueue.post("Home") {
        onHomeClick.invoke()
    }

    fun setOnExitClick(event: () -> Unit) {
        onExitClick = event
    }

    fun setOnHomeClick(click: () -> Unit) {
        onHomeClick = click
    }

    fun setOnMenuOpened(event: () -> Unit) {
        onMenuOpened = event
    }

    fun setOnMenuClosed(event: () -> Unit) {
        onMenuClosed = event
    }

    fun setOnTimeoutReached(event: () -> Unit) {
        onTimeoutReached = event
    }

    fun setOnTimeoutCancelled(event: () -> Unit) {
        onTimeoutCancelled = event
    }

    override fun isExpanded(): Boolean = expanded

    override fun isTimedOut(): Boolean = timedOut

    /**
     * showHome picks the home icon over the back icon and hides the title; showBack alone decides
     * whether the button area shows.
     */
    fun updateHeader(showHome: Boolean, showBack: Boolean) {
        updateLeftButton(showBack, if (showHome) R.drawable.icon_home else R.drawable.kids_back)
        titleView.visibility = if(showHome) View.GONE else View.VISIBLE
    }

    fun addScroll(value: Int) {
        currentScroll += value
        // Same ratio as setBorderAlpha without the full override; two calls of 90 with maxScroll
        // 360 give alpha 0.5.
        border.alpha = ((currentScroll * 100f) / maxScroll) / 100
    }

    /**
     * Stores the retry handler and raises the overlay with stars, the compact menu and a 0.8
     * shade. The error container's layout params must be MarginLayoutParams for the margin cast to
     * succeed.
     */
    fun showError(title: String, description: String, topMargin: Int, marginRight: Int, onRefreshClick: () -> Unit) {
        this.onRefreshClick = onRefreshClick

        errorContainer.visibility = View.VISIBLE
        errorTextView.visibility = View.VISIBLE
        stars.visibility = View.VISIBLE
        parentsMenu.showCompactMenu()

        shade.alpha = 0.8f

        (errorContainer.layoutParams as MarginLayoutParams).setMargins(0, topMargin, marginRight, 0)
        controller.setRetryEnabled(true)
        controller.errorView().title(title).message(description)
    }

    fun showTimeout() {
        // Clears any earlier error first, so the timeout panel starts from the default state.
        hideErrorView()
        timedOut = true
        onTimeoutReached()

        errorContainer.visibility = View.VISIBLE
        errorTextView.visibility = View.VISIBLE
        stars.visibility = View.VISIBLE
        parentsMenu.showUnlockMenu()

        shade.alpha = 0.8f

        // With retry disabled, onRefreshClick cannot end this state; endTimeout resets it.
        controller.setRetryEnabled(false)
        controller.errorView().title(ThemeResources.kidsTimeout().title()).message("")
    }

    /**
     * Resets the same views as hideErrorView. It also clears timedOut, reports onTimeoutCancelled
     * and reapplies timer settings with keepTimer.
     */
    override fun endTimeout(keepTimer: Boolean) {
        timedOut = false

        onTimeoutCancelled()
        applyTimerSettings(keepTimer)
        controller.errorView().title(null)

        errorContainer.visibility = View.GONE
        errorTextView.visibility = View.GONE
        stars.visibility = View.GONE
        parentsMenu.showDefaultMenu()

        shade.alpha = 0f

        // The application's timed-out state is reset together with the view state.
        BaseApplication.instance.clearKidsTimerState()
    }

    /**
     * Visual reset only: timedOut, callbacks and timer state stay untouched, so during a timeout
     * isTimedOut remains true.
     */
    fun hideErrorView() {
        errorContainer.visibility = View.GONE
        errorTextView.visibility = View.GONE
        stars.visibility = View.GONE
        parentsMenu.showDefaultMenu()

        shade.alpha = 0f

        controller.errorView().title(null)
    }

    fun updateLeftButton(visible: Boolean, resource: Int) {
        // Multiplying by View.GONE yields View.VISIBLE (0) for a factor of 0 and View.GONE for 1.
        // The whole left border container is hidden, not just the button.
        leftBorder.visibility = BoolToInt.toInt(!visible) * View.GONE
        ViewUtils.setTint(leftButton, ColorUtils.getColor(leftButton.context, R.color.mpm_primaryTextColor))
        leftButton.setImageResource(resource)
    }

    /**
     * Each call animates, so consecutive calls alternate expanded.
     */
    fun toggleMenu() {
        animateToggle()
    }

    // Fades the shade along with the menu animation while no error is shown
    inner class MenuInterpolator : LinearInterpolator() {

        /**
         * Returns linear progress unchanged; the only effect is the shade alpha. Closing at input
         * 0.25 gives 0.75, and opening is capped at 0.8 to match the error shade, which this check
         * leaves alone.
         */
        override fun getInterpolation(input: Float): Float {
            val value = if(expanded) input else 1 - input

            if (errorContainer.visibility == View.GONE) {
                shade.alpha = min(value, 0.8f)
            }

            return super.getInterpolation(input)
        }

    }
}
