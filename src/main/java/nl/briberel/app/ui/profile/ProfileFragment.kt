/*
 * Shows the profile settings as a vertical list. setupViews builds a loading overlay, tells the
 * view model whether the device is a tablet, and installs a SettingsAdapter whose clicks go back
 * to the view model. observeViewModel then feeds item lists into that adapter and switches the
 * overlay on loading events. On close it resets analytics and navigates away, and it forwards each
 * destination to the nav controller. Both lateinit views must be assigned by bindViews and
 * setupViews before any observed value arrives.
 */
package nl.briberel.app.ui.profile

import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import adapter.SettingsAdapter
import analytics.AnalyticsScreen
import com.briberel.epg.R
import contract.ScreenContract
import livedata.observeData
import loading.LoadingView
import navigation.Navigator
import nl.briberel.app.base.presenters.PresenterEvent
import nl.briberel.core.base.recyclerview.KLinearLayoutManager
import profile.ProfileViewModel
import se.ItemSpacingDecoration
import screen.BaseFragment
import tracking.Analytics
import utils.DeviceUtils
import utils.RecyclerViewUtils

class ProfileFragment : BaseFragment<ProfileViewModel, Any>(), ScreenContract {

    private lateinit var recyclerView: RecyclerView
    private lateinit var loadingView: LoadingView

    override fun viewModelClass(): Class<ProfileViewModel> = ProfileViewModel::class.java

    override fun layoutId(): Int = R.layout.profile_fragment

    override fun bindViews(view: View) {
        recyclerView = view.findViewById(R.id.list)
    }

    // Click type 1 selects the item, click type 2 toggles it
    private fun onItemClick(kind: Int, position: Int) {
        // Any kind other than 1 or 2 does nothing.
        when (kind) {
            1 -> viewModel().selectItem(position)
            2 -> viewModel().toggleItem(position)
        }
    }

    override fun setupViews() {
        // The root view must be a ViewGroup or this cast throws; the overlay is attached to that
        // root.
        loadingView = LoadingView(requireContext(), requireView() as ViewGroup)
        loadingView.bind()

        viewModel().setTabletMode(DeviceUtils.isTablet(context))

        recyclerView.layoutManager = KLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        RecyclerViewUtils.configure(recyclerView)
        recyclerView.addItemDecoration(ItemSpacingDecoration())
        recyclerView.adapter = SettingsAdapter(::onItemClick)
    }

    override fun trackScreen() = AnalyticsScreen.ProfilePage.track()

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel().items().observeData(this) { items ->
            val list = items

            // Relies on the SettingsAdapter assigned in setupViews; the cast fails if another
            // adapter is installed.
            val adapter = (recyclerView.adapter) as SettingsAdapter

            adapter.submitList(list)
        }
        viewModel().events().observeData(this) { event ->
            when (event) {
                // Only LOADING_ON, LOADING_OFF and CLOSE are acted on; every other event is ignored.
                PresenterEvent.LOADING_ON -> loadingView.setLoading(true)
                PresenterEvent.LOADING_OFF -> loadingView.setLoading(false)
                PresenterEvent.CLOSE -> {
                    // Analytics state is cleared before leaving the screen.
                    Analytics.reset()
                    Navigator().navigate()
                }
                else -> {
                }
            }
        }
        viewModel().destinations().observeData(this) { event ->
            event.getContentIfNotHandled()?.let { NavHostFragment.findNavController(this).navigate(it) }
        }
    }
}
