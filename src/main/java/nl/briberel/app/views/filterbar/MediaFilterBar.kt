/*
 * Builds a bar of up to three buttons (genres, filter, sort), each opening a list of FilterOption
 * choices, shown as a popup on tablets and as a fragment on phones. The set…Options methods must
 * run before the matching button is tapped, because they create the lateinit menu fragment and
 * attach the adapter. Each chosen option id is kept in a field, restored from preferences at
 * construction under a layout-supplied key prefix and saved again on detach. A tapped menu item
 * goes through selectGenre, selectFilter or selectSort, which update the stored id and the
 * button's look, then notify the caller's listener.
 */
package nl.briberel.app.views.filterbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.briberel.epg.R
import analytics.Analytics
import analytics.AnalyticsScreen
import nl.briberel.components.chips.FilterBarItem
import nl.briberel.data.resources.ThemeResources
import fragments.FragmentUtils
import on.SortNames
import qk.FilterAdapter
import qk.FilterListView
import qk.FilterOption
import tf.FilterFragment
import tf.FilterMenuFragment
import tf.GenresMenuFragment
import tf.SortMenuFragment
import storage.PreferenceStore as AppPreferences
import utils.DeviceUtils

class MediaFilterBar @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    FilterBar(context, attributeSet, defStyleAttr) {

    /**
     * Assigned only by setGenreOptions with a non-empty list; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var genresMenuFragment: GenresMenuFragment
    /**
     * Serves as popup content on tablets only; phones use the fragment's own adapter.
     */
    private val genresList: FilterListView = FilterListView(context)
    /**
     * Holds the chosen option's id, which setGenreOptions also uses as a list position.
     */
    private var selectedGenreIndex = 0

    private lateinit var sortMenuFragment: SortMenuFragment
    private val sortList = FilterListView(context)
    private var selectedSortIndex = 0

    /**
     * -1 means no filter is active; updateFilterIcon then gives the filter button its disabled
     * background.
     */
    private var selectedFilterIndex = -1
    private val filterList = FilterListView(context)
    private lateinit var filterFragment: FilterFragment
    /**
     * Read from the layout so that several bars keep their saved selections under separate
     * preference keys.
     */
    private var prefsKeyPrefix = ""
    /**
     * When false, taps open no menu and onMenuOpen is not called.
     */
    private var menuEnabled = true

    /**
     * Receives the view id of the tapped button after its menu has been requested.
     */
    var onMenuOpen: (buttonType: Int) -> Unit = {}

    private val itemClickListener = View.OnClickListener {
        if (menuEnabled) {
            when (it.id) {
                R.id.genres -> showGenresMenu()
                R.id.filter -> showFilterMenu()
                R.id.sort -> showSortMenu()
            }
            onMenuOpen(it.id)
        }
    }

    init {
        RelativeLayout.inflate(context, R.layout.layout_filter_bar_shows, this)
        // The boolean and string attributes are read by index from the MediaFilterBar styleable;
        // the TypedArray must be recycled, as done below.
        context.obtainStyledAttributes(attributeSet, R.styleable.MediaFilterBar, 0, 0).apply {
            val genresEnabled = getBoolean(3, false)
            val filterEnabled = getBoolean(1, false)
            val sortEnabled = getBoolean(5, false)
            // screenTag is later passed to AnalyticsScreen.valueOf, which throws unless it names
            // one of that enum's constants.
            screenTag = getString(2) ?: "\u00af\\_(\u30c4)_/\u00af"
            prefsKeyPrefix = getString(4) ?: ""

            findViewById<FilterBarItem>(R.id.genres).setOnClickListener(itemClickListener)
            findViewById<FilterBarItem>(R.id.filter).setOnClickListener(itemClickListener)
            findViewById<FilterBarItem>(R.id.sort).setOnClickListener(itemClickListener)

            findViewById<FilterBarItem>(R.id.genres).visibility = if (genresEnabled) View.VISIBLE else View.GONE
            findViewById<FilterBarItem>(R.id.filter).visibility = if (filterEnabled) View.VISIBLE else View.GONE
            findViewById<FilterBarItem>(R.id.sort).visibility = if (sortEnabled) View.VISIBLE else View.GONE
            recycle()
        }

        // Restore the selections saved under this bar's preference key prefix
        selectedGenreIndex = AppPreferences.preferences().getInt(prefsKeyPrefix + "_genres_value", 0)
        selectedSortIndex = AppPreferences.preferences().getInt(prefsKeyPrefix + "_sort_value", 0)
        // Defaults to -1 so that a bar with no saved value starts with no filter active.
        selectedFilterIndex = AppPreferences.preferences().getInt(prefsKeyPrefix + "_filters_value", -1)

        // Makes the filter button match the restored filter at once, before any options are set.
        updateFilterIcon()
    }

    /**
     * Each key gets its own edit, and apply writes it to disk asynchronously, so the next
     * construction with the same prefix finds these values.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppPreferences.preferences().edit().putInt(prefsKeyPrefix + "_genres_value", selectedGenreIndex).apply()
        AppPreferences.preferences().edit().putInt(prefsKeyPrefix + "_sort_value", selectedSortIndex).apply()
        AppPreferences.preferences().edit().putInt(prefsKeyPrefix + "_filters_value", selectedFilterIndex).apply()
    }

    fun createMenuAdapter(options: List<FilterOption>, showSeparator: Boolean): FilterAdapter {
        return FilterAdapter(context, options, ThemeResources.theme(), showSeparator)
    }

    /**
     * Only the -1 check matters here; any other id, valid or not, gets the enabled background.
     */
    fun updateFilterIcon() {
        if (selectedFilterIndex == -1) {
            findViewById<FilterBarItem>(R.id.filter).applyDisabledBackground()
        } else {
            findViewById<FilterBarItem>(R.id.filter).applyEnabledBackground()
        }
    }

    // Tablets show the menu as a popup, phones as a fragment
    private fun showMenuFragment(v: View, filterListView: FilterListView, fragment: FilterMenuFragment, tag: String) {
        // Display goes through events.throttle, keyed by the same tag used for the fragment.
        events.throttle(tag) {
            if (DeviceUtils.isTablet(context)) {
                showPopup(v, filterListView)
                // Refreshed after the popup opens so that the list shows the current selection.
                filterListView.adapter.refresh()
            } else {
                // Needs a FragmentActivity context; with any other context this cast throws
                // ClassCastException.
                FragmentUtils.showFragment((context as FragmentActivity).supportFragmentManager, tag, fragment)
            }
        }
    }

    /**
     * Picking the selected filter again toggles it off: with id 3 selected, tapping 3 sets -1 and
     * sends a blank FilterOption with id -1, while tapping 5 selects 5 and sends that item.
     */
    fun selectFilter(item: FilterOption, listener: FilterAdapter.Listener, shouldLog: Boolean = true) {
        // A clear item with id -1 is never logged.
        if (shouldLog && item.id != -1) {
            Analytics.UserClickedonFilterButton.label(item.value).track(AnalyticsScreen.valueOf(screenTag))
        }

        if (item.id != selectedFilterIndex) {
            selectedFilterIndex = item.id
            // The highlight is updated in whichever adapter is on screen: the popup list on
            // tablets, the fragment's adapter on phones.
            if (DeviceUtils.isTablet(context)) {
                filterList.adapter.select(selectedFilterIndex)
            } else {
                filterFragment.menuAdapter().select(selectedFilterIndex)
            }
            listener.onItemClick(item)
        } else {
            selectedFilterIndex = -1
            if (DeviceUtils.isTablet(context)) {
                filterList.adapter.clearSelection()
            } else {
                filterFragment.menuAdapter().clearSelection()
            }
            listener.onItemClick(FilterOption(-1, "", "", false))
        }
        updateFilterIcon()
    }

    private fun showFilterMenu() = showMenuFragment(findViewById(R.id.filter), filterList, filterFragment, "filter_menu_frag")

    /**
     * The button and analytics are updated before the change check, so choosing the current genre
     * again still logs but does not notify the listener.
     */
    fun selectGenre(item: FilterOption, listener: FilterAdapter.Listener) {
        updateGenreButton(item)
        if (item.id != selectedGenreIndex) {
            selectedGenreIndex = item.id
            listener.onItemClick(item)
        }
    }

    private fun showGenresMenu() = showMenuFragment(findViewById(R.id.genres), genresList, genresMenuFragment, "genres_menu_frag")

    fun selectSort(item: FilterOption, listener: FilterAdapter.Listener) {
        // Logged on every pick; the listener hears only of a change.
        Analytics.UserClickedonSortFilter.label(SortNames.forId(item.id)).track(AnalyticsScreen.valueOf(screenTag))
        if (item.id != selectedSortIndex) {
            selectedSortIndex = item.id
            listener.onItemClick(item)
        }
    }

    private fun showSortMenu() = showMenuFragment(findViewById(R.id.sort), sortList, sortMenuFragment, "sort_menu_frag")

    /**
     * An empty list leaves filterFragment unassigned, so a later tap on the filter button would
     * throw.
     */
    fun setFilterOptions(options: List<FilterOption>, listener: FilterAdapter.Listener, buttonTitle: String, menuTitle: String) {
        if (options.isNotEmpty()) {
            // A new fragment is created on each call, replacing any previous one.
            filterFragment = FilterFragment.newInstance(menuTitle)
            val adapter = createMenuAdapter(options, false).apply {
                select(selectedFilterIndex)
            }
            findViewById<FilterBarItem>(R.id.filter).setTitle(buttonTitle)
            if (DeviceUtils.isTablet(context)) {
                // Tablet clicks first dismiss the popup from FilterBar, then apply the selection.
                filterList.setAdapter(adapter) {
                    popupWindow.dismiss()
                    selectFilter(it, listener, shouldLog = it.id != -1)
                }
            } else {
                filterFragment.setMenuListener(object : FilterMenuFragment.Listener {
                    override fun onItemSelected(item: FilterOption) {
                        selectFilter(item, listener)
                    }

                    // Dismissing without a choice changes nothing.
                    override fun onDismiss() {
                    }
                })
                filterFragment.setMenuAdapter(adapter)
            }
        }
    }

    fun setGenreOptions(options: List<FilterOption>, listener: FilterAdapter.Listener) {
        if (options.isNotEmpty()) {
            genresMenuFragment = GenresMenuFragment.newInstance()
            val adapter = createMenuAdapter(options, true).apply {
                select(selectedGenreIndex)
            }
            // The stored id is used as a position: a saved genre 2 with three options shows
            // options[2]'s title, and a saved id past the end throws IndexOutOfBoundsException;
            // shouldLog is false, so setup sends no analytics event.
            updateGenreButton(options[selectedGenreIndex], false)
            if (DeviceUtils.isTablet(context)) {
                genresList.setAdapter(adapter) {
                    popupWindow.dismiss()
                    selectGenre(it, listener)
                }
            } else {
                genresMenuFragment.setMenuListener(object : FilterMenuFragment.Listener {
                    override fun onItemSelected(item: FilterOption) {
                        selectGenre(item, listener)
                    }

                    override fun onDismiss() {
                    }
                })
                genresMenuFragment.setMenuAdapter(adapter)
            }
        }
    }

    /**
     * Works like setFilterOptions, but repeating a choice never clears the sort.
     */
    fun setSortOptions(options: List<FilterOption>, listener: FilterAdapter.Listener, buttonTitle: String, menuTitle: String) {
        if (options.isNotEmpty()) {
            sortMenuFragment = SortMenuFragment.newInstance(menuTitle)
            val adapter = createMenuAdapter(options, false).apply {
                select(selectedSortIndex)
            }
            findViewById<FilterBarItem>(R.id.sort).setTitle(buttonTitle)
            if (DeviceUtils.isTablet(context)) {
                sortList.setAdapter(adapter) {
                    popupWindow.dismiss()
                    selectSort(it, listener)
                }
            } else {
                sortMenuFragment.setMenuListener(object : FilterMenuFragment.Listener {
                    override fun onItemSelected(item: FilterOption) {
                        selectSort(item, listener)
                    }

                    override fun onDismiss() {
                    }
                })
                sortMenuFragment.setMenuAdapter(adapter)
            }
        }
    }

    /**
     * Id 0 gets no icon and the disabled background, id 1 a star icon and the enabled background,
     * and any other id the enabled background with no icon.
     */
    fun updateGenreButton(item: FilterOption, shouldLog: Boolean = true) {
        if (shouldLog) {
            Analytics.UserClickedonGenreFilter.label(item.title).track(AnalyticsScreen.valueOf(screenTag))
        }
        findViewById<FilterBarItem>(R.id.genres).apply {
            setTitle(item.title)
            when (item.id) {
                0 -> {
                    hideRightIcon()
                    applyDisabledBackground()
                }
                1 -> {
                    showRightIcon()
                    setRightIcon(R.drawable.icon_star)
                    applyEnabledBackground()
                }
                else -> {
                    hideRightIcon()
                    applyEnabledBackground()
                }
            }
        }
    }
}
