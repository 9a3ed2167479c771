/*
 * A header for a content-details screen that inflates a layout holding a title, two subtitles, a
 * price and five action buttons, and exposes setters that fill text, wire click callbacks and
 * toggle visibility. Play and trailer form the primary row, and recording and notification form
 * the secondary row. Whenever one of those four changes visibility, or the notification info
 * changes, a width pass is queued through ViewUtils.doAfterLayout so it can read the row's
 * laid-out width. applyButtonWidths then splits the row between two visible buttons, or sizes a
 * lone button by a ratio dimension (wrap content on tablets). The subscribe button is outside this
 * width logic.
 */
package nl.briberel.app.views.details

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.briberel.epg.R
import nl.briberel.components.buttons.Button
import nl.briberel.components.buttons.ToggleButton
import nl.briberel.data.resources.ThemeResources
import utils.DeviceUtils
import utils.ViewUtils as DimenUtils
import utils.getFloatValue
import ui.GeometryUtils
import extensions.ViewUtils

class ContentDetailsHeaderView : RelativeLayout {
    private val playButton: Button
    private val trailerButton: Button
    private val recordingButton: ToggleButton
    private val notificationButton: ToggleButton
    private val subscribeViaplayButton: ToggleButton
    private val titleView: AppCompatTextView
    private val subtitle1View: AppCompatTextView
    private val subtitle2View: AppCompatTextView
    private val priceView: AppCompatTextView
    private val primaryActions: LinearLayoutCompat
    private val secondaryActions: LinearLayoutCompat

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, -1)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        // View.inflate attaches the layout to this view and returns it, so every lookup searches
        // the inflated children; each val must be assigned in this constructor.
        val view = View.inflate(context, R.layout.details_header_view, this)
        playButton = view.findViewById(R.id.details_button_play)
        trailerButton = view.findViewById(R.id.details_trailer)
        recordingButton = view.findViewById(R.id.details_button_recording)
        notificationButton = view.findViewById(R.id.details_button_notification)
        subscribeViaplayButton = view.findViewById(R.id.details_button_subscribe_viaplay)
        titleView = view.findViewById(R.id.titleTv)
        subtitle1View = view.findViewById(R.id.subtitle1)
        subtitle2View = view.findViewById(R.id.subtitle2)
        priceView = view.findViewById(R.id.price)

        // Play and trailer titles are fixed here from ThemeResources, while the other buttons get
        // their titles through setters.
        playButton.setTitle(ThemeResources.strings().playTitle())
        trailerButton.setTitle(ThemeResources.strings().trailerTitle())

        primaryActions = view.findViewById(R.id.primaryActions)
        secondaryActions = view.findViewById(R.id.secondaryActions)
    }

    /**
     * Centre of the recording button on screen: the pair's first and second are the top-left x and
     * y, plus half the width and height. For example, top-left (100, 400) with a 200x80 button
     * gives (200, 440).
     */
    fun getRecordingPosition() = GeometryUtils.getLocationOnScreen(recordingButton).run {
        Pair(
            first + recordingButton.width / 2,
            second + recordingButton.height / 2
        )
    }

    // Two visible buttons split the width, a single one gets a ratio of it
    private fun applyButtonWidths(buttons: Array<View>, maxWidth: Int, margin: Int, isSecondary: Boolean): Unit = buttons.run {
        // Only indexes 0 and 1 are read, so the array needs at least two views. If neither is
        // visible, no branch matches and widths stay as they were.
        val start = get(0).isVisible
        val end = get(1).isVisible

        when {
            // The margin is taken off once before halving: a 1000 px row with a 20 px margin gives
            // each button (1000 - 20) / 2 = 490 px.
            start && end -> equalizeWidths(this, maxWidth - margin)
            start -> setButtonWidth(get(0), maxWidth, isSecondary)
            end -> setButtonWidth(get(1), maxWidth, isSecondary)
        }
    }

    /**
     * Uses the row's current width, which is only meaningful after the row has been laid out; that
     * is why callers defer this through doAfterLayout.
     */
    private fun layoutPrimaryButtons() = applyButtonWidths(
        arrayOf(playButton, trailerButton),
        primaryActions.width,
        DimenUtils.getDimension(context, R.dimen.details_primary_button_margin).toInt(),
        false
    )

    private fun layoutSecondaryButtons() = applyButtonWidths(
        arrayOf(recordingButton, notificationButton),
        secondaryActions.width,
        DimenUtils.getDimension(context, R.dimen.details_secondary_button_margin).toInt(),
        true
    )

    /**
     * On tablets a lone button wraps its content. Otherwise it takes a fraction of the row width
     * read as a float dimension, secondary or primary ratio. For example, a 1000 px row with a 0.5
     * ratio gives 500, truncated by toInt.
     */
    private fun setButtonWidth(view: View, maxWidth: Int, isSecondary: Boolean) = view.apply {
        val width = if (DeviceUtils.isTablet(context)) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            (maxWidth * context.getFloatValue(
                if (isSecondary) R.dimen.details_button_secondary_ratio else R.dimen.details_button_ratio
            )).toInt()
        }
        // The cast requires the button's parent to be a LinearLayoutCompat. Reassigning
        // layoutParams makes the view request a new layout, so the width takes effect.
        layoutParams = (layoutParams as LinearLayoutCompat.LayoutParams).also { it.width = width }
    }

    private fun equalizeWidths(buttons: Array<View>, width: Int) = buttons.forEach {
        it.layoutParams = (it.layoutParams as LinearLayoutCompat.LayoutParams).apply {
            // Integer division drops an odd pixel, so 981 becomes 490 each.
            this.width = width / 2
        }
    }

    /**
     * Each click setter wraps the lambda in a new listener that replaces any previous one on that
     * button.
     */
    fun setNotificationClick(click: () -> Unit) = notificationButton.setOnClickListener { click() }

    fun setPlayClick(click: () -> Unit) = playButton.setOnClickListener { click() }

    fun setSubscribeViaplayClick(click: () -> Unit) = subscribeViaplayButton.setOnClickListener { click() }

    fun setTrailerClick(click: () -> Unit) = trailerButton.setOnClickListener { click() }

    /**
     * GONE frees the space, so after the next layout the secondary row is re-sized and the partner
     * button can take the full ratio width.
     */
    fun setNotificationButtonVisibility(visible: Boolean) {
        notificationButton.visibility = if (visible) View.VISIBLE else View.GONE
        ViewUtils.doAfterLayout(notificationButton) { layoutSecondaryButtons() }
    }

    fun setPlayButtonVisibility(visible: Boolean) {
        playButton.visibility = if (visible) View.VISIBLE else View.GONE
        ViewUtils.doAfterLayout(playButton) { layoutPrimaryButtons() }
    }

    /**
     * Null or blank hides the price; any other text shows it and sets the text.
     */
    fun setPrice(text: String?) {
        if (text.isNullOrBlank()) {
            priceView.visibility = View.GONE
        } else {
            priceView.visibility = View.VISIBLE
            priceView.text = text
        }
    }

    fun setRecordingButtonVisibility(visible: Boolean) {
        recordingButton.visibility = if (visible) View.VISIBLE else View.GONE
        ViewUtils.doAfterLayout(recordingButton) { layoutSecondaryButtons() }
    }

    fun setRecordingClick(click: () -> Unit) = recordingButton.setOnClickListener { click() }

    fun setSubscribeViaplayButton(text: String) = subscribeViaplayButton.setTitle(text)

    fun setSubscribeViaplayButtonVisibility(visible: Boolean) {
        subscribeViaplayButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Null or blank hides the subtitle; a non-blank value only sets the text and leaves visibility
     * as it is.
     */
    fun setSubtitle1(text: String?) {
        if (text.isNullOrBlank()) {
            subtitle1View.visibility = View.GONE
        } else {
            subtitle1View.text = text
        }
    }

    fun setSubtitle2(text: String?) {
        if (text.isNullOrBlank()) {
            subtitle2View.visibility = View.GONE
        } else {
            subtitle2View.text = text
        }
    }

    /**
     * Null leaves the title untouched, blank hides it, and non-blank sets the text without
     * changing visibility.
     */
    fun setTitle(text: String?) {
        text?.let {
            if (it.isNotBlank()) {
                titleView.text = it
            } else {
                titleView.visibility = View.GONE
            }
        }
    }

    fun setTrailerButtonVisibility(visible: Boolean) {
        trailerButton.visibility = if (visible) View.VISIBLE else View.GONE
        ViewUtils.doAfterLayout(trailerButton) { layoutPrimaryButtons() }
    }

    /**
     * Active state picks both the icon and its tint. A new title can change the button's content
     * width, so the secondary row is measured again after layout.
     */
    fun setNotificationInfo(text: String, active: Boolean) {
        notificationButton.setTitle(text)
        notificationButton.setIconAndTint(
            if (active) R.drawable.icon_alert_active else R.drawable.icon_alert,
            if (active) R.color.kpn_blue else R.color.subtle_grey
        )
        ViewUtils.doAfterLayout(notificationButton) { layoutSecondaryButtons() }
    }

    /**
     * The series icon needs both active and isSeries, while the tint depends on active alone.
     */
    fun setRecordingInfo(text: String, active: Boolean, isSeries: Boolean) {
        recordingButton.setTitle(text)
        recordingButton.setIconAndTint(
            if (active && isSeries) R.drawable.icon_record_series else R.drawable.icon_record,
            if (active) R.color.dark_red else R.color.subtle_grey
        )
    }
}
