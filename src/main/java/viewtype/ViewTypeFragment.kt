package viewtype

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import homewrapper.HomeWrapperViewModel
import nl.briberel.app.ui.watchall.GridListStatus
import screens.ScreenFragment

/**
 * A page whose view type (grid or list) the home tab's button switches. The pages of one home tab
 * share the view type that the tab's view model holds; a page shown elsewhere keeps its own.
 */
abstract class ViewTypeFragment : ScreenFragment() {
    private val homeWrapper: HomeWrapperViewModel by lazy {
        ViewModelProvider(parentFragment ?: requireActivity()).get(HomeWrapperViewModel::class.java)
    }

    /** Lays the page out as [status] says. */
    protected abstract fun applyViewType(status: GridListStatus)

    fun toggleViewType() = homeWrapper.toggleGridListStatus()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeWrapper.gridListStatus().observe(viewLifecycleOwner) { applyViewType(it) }
    }
}
