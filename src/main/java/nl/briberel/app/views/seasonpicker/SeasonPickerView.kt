/*
 * Shows the current season as a formatted title and, when more than one season exists, opens a
 * picker on click. Tablets get a PopupWindow holding a SeasonList, placed above the button when
 * there is too little room below it; other devices get a SeasonsMenuFragment. A pickerShown flag
 * stops a second picker from opening and is cleared on selection or dismissal. Chosen indexes go
 * to the single season listener unless the menu marks them as automatic.
 */
package nl.briberel.app.views.seasonpicker

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.briberel.epg.R
import analytics.Analytics
import analytics.AnalyticsScreen
import le.SeasonPickerIds
import nl.briberel.data.resources.ThemeResources
import utils.DeviceUtils
import uiutils.DimensionUtils
import extensions.PopupWindowUtils
import uf.SeasonsMenuFragment

class SeasonPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set on click and cleared on dismissal or selection, so repeated taps while a picker is open
     * do nothing.
     */
    private var pickerShown = false
    /**
     * Assigned only by setPopupWindowVisible and read by the tablet item click, which can only run
     * after that assignment.
     */
    private lateinit var popupWindow: PopupWindow
    private var seasonListener: ((Int) -> Unit)? = null
    /**
     * Holds the latest non-null list passed to updateSeasons; both the picker and the title read
     * from it.
     */
    private var seasons = mutableListOf<Int>()

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_season_picker, this)
    }

    private fun setPopupWindowVisible(contentView: View) {
        // Height is fixed at 280dp and focusable is true, so the popup takes input focus while it
        // is open.
        val popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, DimensionUtils.dpToPx(280), true).apply {
            setBackgroundDrawable(BitmapDrawable())
            isOutsideTouchable = true
        }

        PopupWindowUtils.showAsDropDown(
            popupWindow,
            findViewById<LinearLayoutCompat>(SeasonPickerIds.seasonPickerButton),
            0,
            computePopupYOffset(contentView),
            Gravity.START,
        )

        // Also covers dismissals by an outside touch, which never reach the item click handler.
        popupWindow.setOnDismissListener {
            pickerShown = false
        }
        this.popupWindow = popupWindow
    }

    // Opens the dropdown above the button when there is not enough room below it.
    fun computePopupYOffset(contentView: View): Int {
        val displayMetrics = DisplayMetrics()
        // Requires an Activity context; any other context throws ClassCastException here.
        val windowManager = (context as Activity).windowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val location = IntArray(2)
        findViewById<LinearLayoutCompat>(SeasonPickerIds.seasonPickerButton).getLocationOnScreen(location)
        val availableSpace =
            displayMetrics.heightPixels - location[1]
        val popupHeight =
            resources.getDimension(R.dimen.tablet_season_picker_dropdown_height).toInt()
        var yOffset = 0
        // Example: a screen height of 1200 with the button top at 1000 leaves 200 px below. With a
        // 300 px dropdown dimension and a 48 px layout, the offset becomes -348 and the arrow
        // moves to the bottom.
        if (availableSpace < popupHeight) {
            val yPopupOffset =
                resources.getDimension(R.dimen.tablet_season_picker_dropdown_height).toInt() +
                    findViewById<ConstraintLayout>(SeasonPickerIds.seasonPickerLayout).measuredHeight
            yOffset = -yPopupOffset
            contentView.findViewById<AppCompatImageView>(SeasonPickerIds.dropdownArrowBottom).visibility = View.VISIBLE
            contentView.findViewById<AppCompatImageView>(SeasonPickerIds.dropdownArrowTop).visibility = View.GONE
        }

        return yOffset
    }

    fun updateSeasons(seasonsList: List<Int>?, seasonIndex: Int) {
        // A null list keeps the seasons from the previous call.
        if (seasonsList != null) {
            seasons.clear()
            seasons.addAll(seasonsList)
        }

        // The button is clickable and the arrow shown only with two or more seasons; a single
        // season gets symmetric start padding and no click listener.
        if (seasons.size > 1) {
            findViewById<LinearLayoutCompat>(SeasonPickerIds.seasonPickerButton)
                .setPadding(
                    resources.getDimensionPixelOffset(R.dimen.filter_padding_start),
                    0,
                    resources.getDimensionPixelOffset(R.dimen.filter_padding_end),
                    0,
                )

            findViewById<AppCompatImageView>(SeasonPickerIds.seasonPickerArrow).visibility = View.VISIBLE

            findViewById<View>(SeasonPickerIds.seasonPickerButton).setOnClickListener {
                // The listener captures this call's seasonIndex, so the picker opens at that index
                // until updateSeasons runs again.
                onSeasonPickerClicked(this, seasonIndex, it)
            }
        } else {
            findViewById<LinearLayoutCompat>(SeasonPickerIds.seasonPickerButton)
                .setPadding(
                    resources.getDimensionPixelOffset(R.dimen.filter_padding_start),
                    0,
                    resources.getDimensionPixelOffset(R.dimen.filter_padding_start),
                    0,
                )

            findViewById<AppCompatImageView>(SeasonPickerIds.seasonPickerArrow).visibility = View.GONE

            findViewById<View>(SeasonPickerIds.seasonPickerButton).setOnClickListener(null)
        }

        // seasonIndex must be a valid index into seasons, or this throws, including before any
        // list is set. A season value of 0 is shown as 1; for example, [0, 1, 2] with index 0
        // shows season 1.
        val season = (seasons[seasonIndex])
            .takeIf { it != 0 } ?: 1

        findViewById<AppCompatTextView>(SeasonPickerIds.seasonPickerTitle).text =
            ThemeResources.texts().seasonFormat().format(season)
    }

    fun onSeasonSelected(seasonIndex: Int, autoSelect: Boolean) {
        // Automatic selections never reach the listener.
        if (!autoSelect)
            seasonListener?.invoke(seasonIndex)
    }

    companion object {
        /**
         * Analytics is sent on every click, even when a picker is already open and the call
         * returns early. The phone path needs the context to be a FragmentActivity.
         */
        fun onSeasonPickerClicked(view: SeasonPickerView, index: Int, v: View) {
            Analytics.UserClickedonSeasonPicker.send(AnalyticsScreen.Series)

            if (view.isPickerShown())
                return

            view.setPickerShown(true)

            if (DeviceUtils.isTablet(view.context)) {
                view.setPopupWindowVisible(
                    view.context.let(::SeasonList).apply {
                        bind(view.seasons, index)
                        setOnItemClickListener(object : SeasonList.OnItemClickListener {
                            // Tablet item clicks always pass autoSelect as false, so every pick
                            // reaches the listener; settingsChanged is ignored.
                            override fun onItemClick(index: Int, settingsChanged: Boolean) {
                                view.popupWindow.dismiss()
                                view.setPickerShown(false)
                                view.onSeasonSelected(index, false)
                            }
                        })
                    },
                )
            } else {
                SeasonsMenuFragment.create(view.seasons, index).apply {
                    setListener(object : SeasonsMenuFragment.Listener {
                        override fun onItemSelected(index: Int, autoSelect: Boolean) {
                            view.setPickerShown(false)
                            view.onSeasonSelected(index, autoSelect)
                        }
                        // Closing the menu without a choice only clears the flag, and the listener
                        // is not called.
                        override fun onDismiss() {
                            view.setPickerShown(false)
                        }
                    })
                }.show((view.context as FragmentActivity).supportFragmentManager, "seasons_menu_frag")
            }
        }
    }

    fun isPickerShown(): Boolean = pickerShown

    fun setPickerShown(isShown: Boolean) {
        pickerShown = isShown
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setSeasonListener(listener: (seasonIndex: Int) -> Unit) {
        seasonListener = listener
    }
}
