package nl.briberel.app.views.filterbar

import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import screens.ScreenActivity as BaseActivity
import calendar.CalendarMenuFragment
import channelpicker.ChannelPickerView
import channels.ChannelRepository
import com.briberel.epg.R
import datepicker.DateAdapter
import datepicker.DateItem
import datepicker.PopupDateView
import uiutils.DimensionUtils
import extensions.PopupWindowUtils
import filtermenu.FilterMenuFragment
import filters.ContentType
import fragments.FragmentUtils
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import gm.MessageEvent
import nl.briberel.app.ui.favorites.FavoritesActivity
import nl.briberel.components.chips.FilterBarItem
import nl.briberel.core.database.favourites.FavouriteActions
import nl.briberel.data.resources.ThemeResources
import nl.briberel.network.dtos.channels.ChannelMetadata
import org.greenrobot.eventbus.EventBus
import preferences.Preferences
import utils.CalendarUtils
import util.DateUtils
import utils.DeviceUtils
import utils.EventThrottler
import utils.FilterAnalytics
import utils.ViewUtils

/**
 * [RelativeLayout] which shows a filter selector, a date picker, a now button and a channel picker
 */
open class FilterBar : RelativeLayout {

    /**
     * The listener which should be triggered when a channel is picked
     */
    private var channelPressedListener: ChannelPickerView.OnChannelPressedListener? = null

    /**
     * The popup window to show the popup content
     */
    lateinit var popupWindow: PopupWindow

    /**
     * The listener which is triggered when the now button was clicked
     */
    private lateinit var nowPickedListener: OnNowPickedListener

    /**
     * The selected time for this filterbar
     */
    var selectedTime = 0L
        private set

    /**
     * The start time
     */
    var startTime = 0L

    /**
     * The end time
     */
    var endTime = 0L

    /**
     * Throttles the click events of the buttons
     */
    val events: EventThrottler by lazy {
        EventThrottler()
    }

    /**
     * The empty background color which doesn't make the popup transparent
     */
    private val emptyBackground = BitmapDrawable()

    /**
     * The container view of the popup window
     */
    private lateinit var popupContent: FrameLayout

    /**
     * The screen tag used for analytics
     */
    var screenTag: String = ""

    /**
     * The width of the popup dialog
     */
    private val dialogWidth by lazy { DimensionUtils.dpToPx(236) }

    /**
     * Handles the channel picker listener callback
     */
    private val channelPickerListener = object : ChannelPickerView.OnChannelPressedListener {
        override fun onChannelPressed(channel: ChannelMetadata) {
            onChannelPicked(channel)
        }
    }

    /**
     * Check whether the buttons are clickable or not
     */
    private var buttonsClickable = true

    /**
     * The default gravity to use
     */
    private val defaultGravity = Gravity.RIGHT

    /**
     * The gravity to show the popups with
     */
    private var gravity = defaultGravity

    /**
     * The filter menu to show
     */
    private val filterMenu = FilterMenuView(context).apply {
        setOnItemClickListener { index ->
            selectFilter(index, false)
        }
    }

    /**
     * The filter menu fragment to show on phones
     */
    private val filterMenuFragment = FilterMenuFragment().apply {
        setOnFilterSelectedListener { index ->
            selectFilter(index, false)
        }
    }

    /**
     * The channelpicker to show
     */
    private val channelPicker = ChannelPickerView(context).apply {
        gravitiy = 5
        setChannelPressedListener(channelPickerListener)
    }

    /**
     * The popup view for the calendar
     */
    val popUpDateView = PopupDateView(context)

    /**
     * The calendar fragment to use on phones
     */
    val calendarMenuFragment = CalendarMenuFragment.newInstance()

    /**
     * The filter bar view
     *
     * @param context  a [Context] instance
     * @param attrs    a [AttributeSet] instance
     * @param defStyle the style to use
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : super(context, attrs, defStyle) {
        // Property initializers, including clickListener, filterMenu and channelPicker, have
        // already run at this point, so initViews can use them.
        popupContent = FrameLayout(context, attrs, defStyle)
        // The fourth argument makes the popup focusable.
        popupWindow = PopupWindow(popupContent, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true)
        initViews(attrs)
    }

    /**
     * Initializes the views for this filterbar
     *
     * @param attrs attributeset
     */
    @SuppressLint("CustomViewStyleable")
    private fun initViews(attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.layout_filter_bar, this, true)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MediaFilterBar, 0, 0)
        // Styleable index 2 holds the screen tag. AnalyticsScreen.valueOf later throws if the tag,
        // including this fallback, is not an AnalyticsScreen name.
        screenTag = ta.getString(2) ?: "¯\\_(ツ)_/¯"
        ta.recycle()

        // This must run after inflation, because it sets the filter button found in the inflated
        // layout.
        loadSavedFilter()

        findViewById<FilterBarItem>(R.id.filterButton).setOnClickListener(clickListener)
        findViewById<FilterBarItem>(R.id.dateButton).setOnClickListener(clickListener)
        findViewById<FilterBarItem>(R.id.nowButton).setOnClickListener(clickListener)
        findViewById<FilterBarItem>(R.id.nowButton).showRightIcon()
        findViewById<FilterBarItem>(R.id.channelPicker).setOnClickListener(clickListener)
        findViewById<FilterBarItem>(R.id.channelPicker).setTitle(ThemeResources.filterBar().channelPickerTitle)
        findViewById<FilterBarItem>(R.id.dateButton).setTitle(DateUtils.formatDate(Calendar.getInstance().time.time))
        ViewUtils.setTintedBackground(
            findViewById<FilterBarItem>(R.id.nowButton),
            context,
            R.drawable.button_inactive,
            ThemeResources.filterBar().nowButtonColor
        )
        findViewById<FilterBarItem>(R.id.nowButton).setTextColor(ThemeResources.filterBar().nowButtonTextColor)
        findViewById<FilterBarItem>(R.id.nowButton).setTitle(ThemeResources.filterBar().nowButtonTitle)
    }

    fun setNowListener(listener: OnNowPickedListener) {
        nowPickedListener = listener
    }

    /**
     * The click event listener to handle clickevents on the [FilterBar]
     */
    private val clickListener: OnClickListener = OnClickListener {
        onViewClicked(it)
    }

    /**
     * Handles clickevents for this [FilterBar]
     *
     * @param view the [View] this click-event happened on
     */
    private fun onViewClicked(view: View) {
        // This guard also blocks clicks that arrive while isClickable is false, such as a
        // programmatic performClick.
        if (!buttonsClickable) {
            return
        }
        when (view.id) {
            R.id.filterButton -> openFilterMenu()
            R.id.dateButton -> openDatePicker()
            R.id.nowButton -> onNowClicked()
            R.id.channelPicker -> openChannelPicker()
        }
    }

    /**
     * Shows the filter menu, as a popup on tablets and as a fragment otherwise
     */
    fun openFilterMenu() {
        // Throttling is keyed per action, so the filter and calendar buttons do not block each
        // other. The now and channel picker actions are not throttled.
        events.throttle("Filter") {
            AnalyticsEvent.UserClickedOnFilterBar.send(AnalyticsScreen.valueOf(screenTag))
            if (DeviceUtils.isTablet(context)) {
                filterMenu.gravitiy = this.gravity
                showPopup(findViewById<FilterBarItem>(R.id.filterButton), filterMenu, this.gravity)
            } else {
                // On phones the context must be a FragmentActivity, or this cast throws.
                val activity = context as FragmentActivity
                FragmentUtils.showFragment(activity.supportFragmentManager, "filter_menu_frag", filterMenuFragment)
            }
        }
    }

    /**
     * Shows the date picker, as a popup on tablets and as a fragment otherwise
     */
    fun openDatePicker() {
        events.throttle("Calendar") {
            if (DeviceUtils.isTablet(context)) {
                popUpDateView.refresh()
                showPopup(findViewById<FilterBarItem>(R.id.dateButton), popUpDateView)
            } else {
                val activity = context as FragmentActivity
                FragmentUtils.showFragment(activity.supportFragmentManager, "calendar_menu_frag", calendarMenuFragment)
            }
        }
    }

    /**
     * setNowListener must have been called first; otherwise the lateinit listener throws.
     */
    fun onNowClicked() {
        popUpDateView.refresh()
        nowPickedListener.onNowPicked()
    }

    /**
     * Handles the resetting of the date picker
     */
    fun resetDatePicker() {
        // The phone adapter stays null until setPeriodAndShow has run.
        calendarMenuFragment.dateAdapter?.reset()
        popUpDateView.reset()
    }

    /**
     * Sets the selected date and updates the date button and the date pickers
     *
     * @param date the [Date] to use
     */
    fun setSelectedDateAndPrefs(date: Date) {
        selectedTime = date.time
        findViewById<FilterBarItem>(R.id.dateButton).setTitle(DateUtils.formatDate(date.time))
        val dateCalendar = Calendar.getInstance()
        dateCalendar.time = date
        val now = Calendar.getInstance()
        if (DeviceUtils.isTablet(context)) {
            // The day only counts as today when both the day of year and the year match.
            if (dateCalendar[Calendar.DAY_OF_YEAR] == now[Calendar.DAY_OF_YEAR] && dateCalendar[Calendar.YEAR] == now[Calendar.YEAR]) {
                popUpDateView.reset()
            }
            popUpDateView.refresh()
        } else {
            // On phones only the adapter selection changes; the popup view is left as it is.
            calendarMenuFragment.dateAdapter?.selectDate(date)
        }
    }

    /**
     * Selects a date for this [FilterBar] and calls the listener to trigger all callbacks
     *
     * @param date the [Date] to select
     */
    open fun selectDate(date: Date, listener: DateAdapter.OnDateClickListener?) {
        setSelectedDateAndPrefs(date)
        // The listener gets the exact instant passed in, not the start of its day.
        listener?.onDateClick(DateItem(date))
    }

    /**
     * Opens the channel picker to select a channel
     */
    fun openChannelPicker() {
        AnalyticsEvent.UserOpenedChannelPicker.send(AnalyticsScreen.valueOf(screenTag))
        channelPicker.refresh()
        showPopup(findViewById<FilterBarItem>(R.id.channelPicker), channelPicker, gravity)
    }

    fun showPopup(anchorView: View, view: View, gravity: Int = Gravity.START) {
        popupWindow.isOutsideTouchable = true
        popupWindow.contentView = view
        popupWindow.setBackgroundDrawable(emptyBackground)
        // Only API 24 positions the popup by hand: at the anchor's window position, moved down by
        // the anchor height so it opens just below the anchor. For RIGHT or END gravity, x is
        // moved left by dialogWidth minus the anchor width so the popup's right edge lines up with
        // the anchor's right edge. For example, with the anchor at x=900, width 120 and
        // dialogWidth 708px, the popup starts at 312 and ends at 1020.
        if (Build.VERSION.SDK_INT != 24) {
            PopupWindowUtils.showAsDropDown(popupWindow, anchorView, 0, 0, gravity)
        } else {
            // On API 24 the popup is positioned below the anchor by hand
            val out = IntArray(2)
            anchorView.getLocationInWindow(out)
            if (gravity == Gravity.RIGHT || gravity == Gravity.END) {
                out[0] -= dialogWidth - anchorView.width
            }
            PopupWindowUtils.showAtLocation(popupWindow, this, 0,
                    out[0], out[1] + anchorView.height)
        }
    }

    /**
     * Selects the current time and triggers the listener
     *
     * @param listener the listener to trigger all callbacks
     */
    fun setPeriodFromNow(listener: DateAdapter.OnDateClickListener) {
        val select = Calendar.getInstance()
        // The time comes from DateUtils.currentTime rather than the calendar's own default.
        select.timeInMillis = DateUtils.currentTime()
        val selectTime = select.time
        setSelectedDateAndPrefs(selectTime)
        listener.onDateClick(DateItem(select.time))
    }

    /**
     * Should set a period for this [FilterBar]
     *
     * @param start the start time to use
     * @param end   the end time to use
     */
    fun setPeriod(
        start: Long,
        end: Long,
        listener: DateAdapter.OnDateClickListener
    ) {
        setPeriodAndShow(start, end, listener)
    }

    /**
     * Should set a period for this [FilterBar]
     *
     * @param start      the start time to use
     * @param end        the end time to use
     * @param showPicker whether the calendar menu should be shown afterwards
     */
    fun setPeriodAndShow(
        start: Long,
        end: Long,
        listener: DateAdapter.OnDateClickListener,
        showPicker: Boolean = false
    ) {
        startTime = start
        endTime = end

        val now = Calendar.getInstance()
        val dateStep = Calendar.getInstance()
        dateStep.timeInMillis = startTime
        val daysWithSelected = ArrayList<DateItem>()
        val selectedTimeField = Calendar.getInstance()
        // A selectedTime of 0 means no date has been chosen yet, so the current day is marked as
        // selected.
        if (selectedTime != 0L) {
            selectedTimeField.timeInMillis = selectedTime
        }
        val selectedStart = CalendarUtils.startOfDay(selectedTimeField).timeInMillis

        // Tablets list the day that starts exactly at endTime and phones do not. With endTime
        // three whole days after startTime, tablets show 4 days and phones show 3.
        val condition: (Long) -> Boolean = if (DeviceUtils.isTablet(context)) {
            { time -> time.isNotAfterEndTime() }
        } else {
            { time -> time.isBeforeEndTime() }
        }
        while (condition(dateStep.timeInMillis)) {
            // Each step is normalized on the separate calendar `now`, so dateStep keeps stepping
            // from startTime's own time of day. Items compare as selected at day level only.
            now.timeInMillis = dateStep.timeInMillis
            val timeInMillis = CalendarUtils.startOfDay(now).timeInMillis
            daysWithSelected.add(DateItem(Date(timeInMillis), timeInMillis == selectedStart))
            // Adding to DAY_OF_MONTH rolls over into the next month and year.
            dateStep.add(Calendar.DAY_OF_MONTH, 1)
        }
        val dateAdapter = DateAdapter(context, daysWithSelected)
        if (DeviceUtils.isTablet(context)) {
            popUpDateView.setAdapter(dateAdapter) { item ->
                popupWindow.dismiss()
                selectDate(item.date, listener)
            }
        } else {
            calendarMenuFragment.setOnDateSelectedListener(object : CalendarMenuFragment.OnDateSelectedListener {
                override fun onDateSelected(date: Date) {
                    selectDate(date, listener)
                }
            })
            // Replaces any adapter set by an earlier call.
            calendarMenuFragment.dateAdapter = dateAdapter
        }
        if (showPicker) {
            showCalendarMenu()
        }
    }

    /**
     * @return true if this time is not after [endTime]
     */
    private fun Long.isNotAfterEndTime(): Boolean {
        return this <= endTime
    }

    /**
     * @return true if this time is before [endTime]
     */
    private fun Long.isBeforeEndTime(): Boolean {
        return this < endTime
    }

    /**
     * Should be triggered when the channel is pressed
     *
     * @param channel the [ChannelMetadata] to use
     */
    fun onChannelPicked(channel: ChannelMetadata) {
        // The popup closes before the listener is told about the channel.
        popupWindow.dismiss()
        channelPressedListener?.onChannelPressed(channel)
    }

    /**
     * Sets the listener that is triggered when a channel was picked
     *
     * @param listener the [ChannelPickerView.OnChannelPressedListener] to use
     */
    fun setChannelPressedListener(listener: ChannelPickerView.OnChannelPressedListener) {
        this.channelPressedListener = listener
    }

    /**
     * Dismisses the current popup window
     */
    fun dismissPopup() {
        popupWindow.dismiss()
    }

    /**
     * Shows the calendar menu
     */
    fun showCalendarMenu() {
        if (DeviceUtils.isTablet(context)) {
            popUpDateView.open()
        } else {
            calendarMenuFragment.open()
        }
    }

    /**
     * Sets whether the buttons of this [FilterBar] react to clicks
     *
     * @param clickable true to make the buttons clickable
     */
    fun setButtonsClickable(clickable: Boolean) {
        buttonsClickable = clickable
        findViewById<FilterBarItem>(R.id.filterButton).isClickable = clickable
        findViewById<FilterBarItem>(R.id.dateButton).isClickable = clickable
        findViewById<FilterBarItem>(R.id.nowButton).isClickable = clickable
        findViewById<FilterBarItem>(R.id.channelPicker).isClickable = clickable
    }

    /**
     * Sets the listener to trigger when the popup window was dismissed
     *
     * @param listener the listener to use
     */
    fun setDismissedListener(listener: PopupWindow.OnDismissListener) {
        popupWindow.setOnDismissListener(listener)
    }

    /**
     * Handles the configuration change events
     *
     * @param newConfig the new configuration
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The popup was placed against the old layout, so it is closed on any configuration
        // change.
        popupWindow.dismiss()
    }

    override fun onDetachedFromWindow() {
        // Channel picks after detach reach no listener until setChannelPressedListener is called
        // again.
        channelPressedListener = null
        super.onDetachedFromWindow()
    }

    /**
     * Any state that is not a Bundle goes to the superclass unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        (state as? Bundle)?.let { bundle ->
            val time = bundle.getLong("selectedTime")
            if (time != 0L) {
                setSelectedDateAndPrefs(Date(time))
            }
            super.onRestoreInstanceState(bundle.getParcelable("superState"))
        } ?: super.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        // The superclass state is wrapped under "superState" so onRestoreInstanceState can unwrap
        // it.
        bundle.putParcelable("superState", super.onSaveInstanceState())
        bundle.putLong("selectedTime", selectedTime)
        return bundle
    }

    /**
     * Loads the saved filter button
     */
    fun loadSavedFilter() {
        val index: Int = Preferences.getDefaultPreferences().getInt("filter_value", 0)
        setFilterButton(index)
    }

    private fun setFilterButton(index: Int) {
        // The index must be a valid ContentType ordinal; otherwise this throws. The saved
        // "filter_value" defaults to 0.
        val contentType = ContentType.values()[index]
        // ALL gets the inactive shape with a 1dp white stroke; every other type gets the rounded
        // background tinted with the selected colour.
        if (contentType.name == ContentType.ALL.name) {
            // The cast fails if the resource is missing or is not a GradientDrawable.
            val drawable = ContextCompat.getDrawable(context, R.drawable.button_inactive)
                ?.constantState
                ?.newDrawable() as GradientDrawable
            drawable.setStroke(DimensionUtils.dpToPx(1), Color.WHITE)
            findViewById<FilterBarItem>(R.id.filterButton).background = drawable
        } else {
            findViewById<FilterBarItem>(R.id.filterButton).setBackgroundResource(R.drawable.login_button_rounded_back)
            ViewUtils.setTintedBackground(
                findViewById<FilterBarItem>(R.id.filterButton),
                context,
                R.drawable.login_button_rounded_back,
                ThemeResources.filter().selectedColor
            )
        }
        findViewById<FilterBarItem>(R.id.filterButton).setTitle(contentType.label)
        // Keeps the tablet popup menu's highlight in line with the button.
        filterMenu.selected = index
    }

    /**
     * Selects the filter at the given index; it is only applied when [isAnalytics] is false
     *
     * @param index the index of the [ContentType] to use
     */
    fun selectFilter(index: Int, isAnalytics: Boolean) {
        val contentType = ContentType.values()[index]
        FilterAnalytics.eventValue(contentType)?.let {
            AnalyticsEvent.UserSelectedFilter.withValue(it).send(AnalyticsScreen.valueOf(screenTag))
        }
        // A filter is only applied when isAnalytics is false. For favourites, the callback can
        // still turn this off.
        var doApply = isAnalytics.not()
        if (contentType.name == ContentType.FAVORITES.name) {
            // The counter is read before the callback, so it becomes the value at call time plus
            // one.
            val favoritesCounter =
                Preferences.getSharedPreferences().getInt("favorites_counter", 0)
            // The favourites outcome is applied only inside this callback. Without favourites, the
            // button goes back to the saved filter, FavoritesActivity opens, and nothing is saved.
            FavouriteActions.hasFavourites { result: Boolean ->
                if (result.not()) {
                    doApply = false
                    loadSavedFilter()
                    // The context must be a BaseActivity here.
                    FavoritesActivity.start(context as BaseActivity)
                } else {
                    // The counter only grows when favourites exist.
                    Preferences.getSharedPreferences().edit().putInt("favorites_counter", favoritesCounter + 1).apply()
                }
                applyFilter(doApply, index, contentType.label)
            }
        } else {
            applyFilter(doApply, index, contentType.label)
        }
    }

    /**
     * Saves and applies the filter at the given index and notifies the rest of the app
     */
    private fun applyFilter(doApply: Boolean, index: Int, title: String) {
        if (doApply) {
            // The index is saved before the button is updated, so loadSavedFilter reads back the
            // same filter.
            Preferences.putValue(Preferences.getDefaultPreferences(),
                "filter_value",
                index)
            setFilterButton(index)
            val type = MessageEvent.MessageType.MESSAGE
            // The applied-filter message embeds the ContentType label.
            type.setMessage(String.format(ThemeResources.filter().filterAppliedMessage, title))
            EventBus.getDefault()
                    .post(
                            MessageEvent(
                                    MessageEvent.MessageTarget.MESSAGE,
                                    type
                            )
                    )
            // FILTER_APPLIED is only posted after updateChannels calls back, so refresh listeners
            // run once the channel update has finished.
            ChannelRepository.getInstance().updateChannels(
                ChannelRepository.getInstance().getChannels(false)
            ) {
                channelPicker.refresh()
                EventBus
                    .getDefault()
                    .post(
                        MessageEvent(
                            MessageEvent.MessageTarget.REFRESH,
                            MessageEvent.MessageType.FILTER_APPLIED
                        )
                    )
            }
        }
    }

    /**
     * Selects the default filter
     */
    fun selectDefaultFilter() {
        // Index 0 is always applied, because isAnalytics is false.
        selectFilter(0, false)
    }

    /**
     * Hides the date button and moves the filter button into its place
     */
    fun hideNowButton() {
        // The filter button takes over the date button's RelativeLayout rules.
        val params = (findViewById<FilterBarItem>(R.id.dateButton)
                .layoutParams as RelativeLayout.LayoutParams)
        findViewById<FilterBarItem>(R.id.dateButton).visibility = View.GONE
        // From here on, the filter menu and channel picker popups use LEFT gravity.
        this.gravity = Gravity.LEFT
        findViewById<FilterBarItem>(R.id.filterButton).layoutParams = params
    }

    /**
     * Hides the now button
     */
    fun collapseDateButton() {
        findViewById<FilterBarItem>(R.id.nowButton).visibility = View.GONE
    }

    fun showChannelPickerButton() {
        findViewById<FilterBarItem>(R.id.channelPicker).visibility = View.VISIBLE
    }

    fun setLiveTvSidePadding() {
        setPadding(resources.getDimension(R.dimen.live_tv_side_margin).toInt(), 0, resources.getDimension(R.dimen.default_side_margin).toInt(), 0)
    }

    /**
     * Sets the side padding for the live tv toolbar
     */
    fun setLiveTvToolbarPadding() {
        setPadding(resources.getDimension(R.dimen.live_tv_toolbar_margin).toInt(), 0, resources.getDimension(R.dimen.default_side_margin).toInt(), 0)
    }

    /**
     * Listener for clicks on the now button
     */
    interface OnNowPickedListener {
        /**
         * Should be triggered when now was picked
         */
        fun onNowPicked()
    }
}
