package sharedmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import nl.briberel.app.ui.home.wrapper.HomeWrapperAdapter

/**
 * What the home screen's tabs share: the tab to select (in the bottom bar, and the page of the
 * home tab at the same index), the bottom bar's visibility, and the switch to the kids screen
 * (the value 0 starts it).
 */
class HomeSharedViewModel : ViewModel() {
    companion object {
        fun homeTab() = 0
    }

    val selectedTab: LiveData<Int> = MutableLiveData()
    val startKids: LiveData<Int> = MutableLiveData()
    val isBottomVisible: LiveData<Boolean> = MutableLiveData(true)
    private var active = false

    /** The page of the home tab to show, each time a tab is selected. */
    fun selectedTab(): LiveData<HomeWrapperAdapter.Page.Tab> =
        Transformations.map(selectedTab) { HomeWrapperAdapter.Page.Tab.values()[it] }

    fun selectTab(index: Int) {
        (selectedTab as MutableLiveData).value = index
    }

    fun resetBottomVisibility() {
        (isBottomVisible as MutableLiveData).value = true
    }

    fun startKids() {
        (startKids as MutableLiveData).value = 0
    }

    /** Whether the tabs' data is kept fresh (while the home screen is in front). */
    fun isActive() = active

    fun refreshData() {
        active = true
    }

    fun stopData() {
        active = false
    }
}
