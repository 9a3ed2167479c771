/*
 * Adds a sports-genre chip and a date chip on top of FilterBar, with their visibility and a
 * preference key prefix read from styled attributes at inflation. The chosen sport is kept as an
 * int in shared preferences under the prefix plus "_genres_value". It is read back in init and
 * written whenever a sport is applied or set. setGenreOptions must run with a non-empty list
 * before setSelectedSport or a tap on the sports chip, because it stores the options and creates
 * the genre menu. Tablets show the genres in a popup view and other devices in a menu fragment;
 * both paths end in applyGenre and updateFilterLabel.
 */
package nl.briberel.app.views.filterbar

import analytics.Analytics
import analytics.AnalyticsScreen
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.briberel.epg.R
import datepicker.DateAdapter
import datepicker.DateItem
import fragments.FragmentUtils
import genres.Genre
import genres.GenreAdapter
import genres.GenresTabletView
import menu.GenresMenu
import menu.GenresMenuFragment
import nl.briberel.components.chips.FilterBarItem
import nl.briberel.data.resources.ThemeResources
import preferences.Preferences
import util.DateUtils
import utils.DeviceUtils
import java.util.Date

class SportsFilterBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FilterBar(context, attrs, defStyleAttr) {

    val genresTabletView: GenresTabletView = GenresTabletView(context)
    var allGenresLabel = ThemeResources.filterBarTexts().allGenres()

    var prefKeyPrefix = ""

    /**
     * Millis of the date last applied through selectDate, or -1 when no date filter is active.
     */
    private var selectedDateMillis: Long = -1
    private lateinit var genreOptions: List<Genre>

    /**
     * While false, taps on either chip are ignored and onItemClick is not called.
     */
    private var clickable = true

    private var onItemClick: (id: Int) -> Unit = {}

    /**
     * Genre value of the selected sport; updateFilterLabel treats 0 as "all", and the value is
     * also used as an index into genreOptions.
     */
    private var selectedSport: Int = 0

    private lateinit var genresMenuFragment: GenresMenuFragment

    private val clickListener = OnClickListener { handleClick(it) }

    /**
     * Looked up on every access, so it can only be used after the layout is inflated in init.
     */
    private val sports: FilterBarItem
        get() = findViewById(R.id.sports)

    private val date: FilterBarItem
        get() = findViewById(R.id.date)

    init {
        inflate(context, R.layout.layout_filter_bar_sports, this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MediaFilterBar, 0, 0)

        val showSports = typedArray.getBoolean(6, false)
        val showDate = typedArray.getBoolean(0, false)

        screenTag = typedArray.getString(2) ?: "¯\\_(ツ)_/¯"

        // Must be assigned before the preference read at the end of init, because the key used to
        // restore selectedSport is built from it.
        prefKeyPrefix = typedArray.getString(4) ?: ""
        typedArray.recycle()

        sports.setOnClickListener(clickListener)
        date.setOnClickListener(clickListener)

        sports.visibility = if (showSports) View.VISIBLE else View.GONE
        date.visibility = if (showDate) View.VISIBLE else View.GONE

        sports.setTitle(allGenresLabel)
        date.setTitle(ThemeResources.filterBarTexts().dateTitle())

        selectedSport = Preferences.getSharedPreferences().getInt("${prefKeyPrefix}_genres_value", 0)
    }

    private fun handleClick(v: View) {
        if (clickable) {
            when (v.id) {
                R.id.date -> this.openDatePicker()
                R.id.sports ->  {
                    this.openGenresMenu()
                }
            }

            // Runs after the picker or menu has been asked to open, and passes the id of the
            // tapped chip.
            onItemClick(v.id)
        }
    }

    override fun selectDate(newDate: Date, listener: DateAdapter.OnDateClickListener?) {
        // Selecting the current date again clears the date filter
        if (newDate.time == selectedDateMillis) {
            showCalendarMenu()
            date.setTitle(ThemeResources.filterBarTexts().dateTitle())
            Analytics.DateChange.withValue("None").send(AnalyticsScreen.Sports)
            listener?.onDateClick(DateItem(Date(-1)))
        } else {
            super.selectDate(newDate, listener)
            Analytics.DateChange.withValue(DateUtils.getDayNumber(newDate.time).toString())
                .send(AnalyticsScreen.Sports)
            date.setTitle(DateUtils.formatDate(newDate.time))
        }

        // The comparison uses the old value, so the field toggles: starting at -1, picking date D
        // stores D, and picking D again takes the clearing branch above and stores -1.
        selectedDateMillis = when {
            (newDate.time != selectedDateMillis) -> newDate.time
            else -> -1
        }
    }

    fun createGenreAdapter(genres: List<Genre>): GenreAdapter {
        return GenreAdapter(context, genres, ThemeResources.sportsTexts().allSports(), false)
    }

    private fun showGenresMenu(view: View, popupView: GenresTabletView, fragment: GenresMenu, tag: String) {
        events.throttle("tag") {
            // Tablets get a popup anchored to the chip with its adapter refreshed; otherwise the
            // fragment is shown through the activity's fragment manager, so context must be a
            // FragmentActivity there.
            if (DeviceUtils.isTablet(context)) {
                showPopup(view, popupView)
                (popupView.adapter).refresh()
            } else {
                FragmentUtils.showFragment((context as FragmentActivity).supportFragmentManager, tag, fragment)
            }
        }
    }

    /**
     * Persists the value and notifies the listener only when it differs from selectedSport. The
     * label is refreshed either way, and the analytics event is sent whenever the resulting sport
     * is not 0.
     */
    fun applyGenre(genre: Genre, listener: GenreAdapter.Listener) {
        if (genre.value() != selectedSport) {
            Preferences.getSharedPreferences().edit().putInt("${prefKeyPrefix}_genres_value", genre.value()).apply()
            selectedSport = genre.value()
            listener.onGenreSelected(genre)
        }

        updateFilterLabel(genre, selectedSport != 0)
    }

    private fun openGenresMenu() {
        showGenresMenu(sports, genresTabletView, genresMenuFragment, "sports_menu_frag")
    }

    /**
     * Moves the menu's selection, stores the value and refreshes the label without analytics. Both
     * genreOptions and, on non-tablets, genresMenuFragment are lateinit, so setGenreOptions with a
     * non-empty list must have run first. sport must also be a valid index into genreOptions.
     */
    fun setSelectedSport(sport: Int) {
        val isTablet = DeviceUtils.isTablet(context)
        if(isTablet)
            genresTabletView.adapter.selectPosition(sport)
        else
            genresMenuFragment.genreAdapter().selectPosition(sport)

        Preferences.getSharedPreferences().edit().putInt("${prefKeyPrefix}_genres_value", sport).apply()
        selectedSport = sport
        updateFilterLabel(genreOptions[selectedSport], false)
    }

    fun setGenreOptions(options: List<Genre>, listener: GenreAdapter.Listener) {
        genreOptions = options

        // With an empty list no menu fragment is created, and the label keeps the title set in
        // init.
        if (options.isNotEmpty()) {
            genresMenuFragment = GenresMenuFragment.newInstance()
            val adapter = createGenreAdapter(options)
            // Restores the selection read from preferences in init, so a stored value of 2
            // preselects position 2.
            adapter.selectPosition(selectedSport)

            if (DeviceUtils.isTablet(context)) {
                genresTabletView.setGenreAdapter(adapter) { onPopupGenreSelected(listener, it) }
            } else {
                genresMenuFragment.setListener(object: GenresMenu.Listener {
                    override fun onSelected(item: Genre) {
                        applyGenre(item, listener)
                    }
                    override fun onDismiss() {
                    }
                })
                genresMenuFragment.setAdapter(adapter)
            }

            updateFilterLabel(options[selectedSport], false)
        }
    }

    /**
     * Dismisses the popup before applying, so it closes even when the same genre is chosen again.
     */
    private fun onPopupGenreSelected(listener: GenreAdapter.Listener, genre: Genre) {
        popupWindow.dismiss()
        applyGenre(genre, listener)
    }

    /**
     * Title and background follow selectedSport rather than the genre passed in. With
     * selectedSport 0 the chip shows allGenresLabel on the disabled background, whatever genre is
     * given.
     */
    private fun updateFilterLabel(genre: Genre, reportAction: Boolean) {
        if (reportAction) Analytics.UserClickedOnSportsGenreFilter.withValue(genre.analyticsName())
            .send(AnalyticsScreen.valueOf(screenTag))
        sports.setTitle(if (selectedSport == 0) allGenresLabel else genre.title())
        if (selectedSport == 0) {
            sports.applyDisabledBackground()
        } else {
            sports.applyEnabledBackground()
        }
    }

    fun getSelectedSport(): Int = selectedSport
}
