/*
 * Shows the parental-control settings as a list whose rows come from the view model's items, with
 * a loading overlay on top. setupViews fills the adapter and creates the overlay. observeViewModel
 * then turns the overlay on and off and redraws the rows whose positions the view model emits.
 * onResume marks the view model active, and onStop lets the view model decide whether this screen
 * is popped from the navigation stack.
 */
package nl.briberel.app.ui.settings.parental_control

import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.navigation.fragment.NavHostFragment
import bindings.SettingsParentalControlBinding
import com.briberel.epg.R
import loading.LoadingView
import se.DividerDecoration
import se.ItemSpacingDecoration
import se.MarginItemDecoration
import se.SettingsAdapter
import te.DataBindingFragment
import uiutils.DimensionUtils
import utils.RecyclerViewUtils
import utils.dpToPx

class ParentalControlSettingsFragment : DataBindingFragment<ParentalControlSettingsViewModel, SettingsParentalControlBinding>() {

    /**
     * Assigned only in setupViews, so the isLoading observer must not deliver a value before
     * setupViews has run.
     */
    private lateinit var loadingView: LoadingView

    /**
     * Belongs to the fragment rather than the view: setupViews fills it from viewModel.items, and
     * the positions observer redraws single rows in it.
     */
    val adapter = SettingsAdapter()

    override fun getLayoutResId() = R.layout.settings_parental_control

    override fun getViewModelClass() = ParentalControlSettingsViewModel::class.java

    override fun onResume() {
        super.onResume()

        // Runs on every return to the foreground, so the view model is marked active again after
        // each onStop.
        viewModel.setActive(active = true)
    }

    override fun onStop() {
        super.onStop()

        // Each time the fragment stops, canPop decides whether this screen is removed from the
        // navigation back stack.
        popBackIfAllowed()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.isLoading.observe(this) { isLoading ->
            if (isLoading) {
                loadingView.setLoading(true)
            } else {
                loadingView.setLoading(false)
            }
        }
        // Each emitted array lists adapter positions to redraw one by one instead of resetting the
        // whole list.
        viewModel.positions.observe(this) { positionsArray ->
            positionsArray.forEach { position -> adapter.refreshPosition(position) }
        }
    }

    override fun setupViews() {
        viewDataBinding.viewModel = viewModel
        viewDataBinding.toolbar.setTitle(viewModel.getSettings().title)
        viewDataBinding.toolbar.backButton.setOnClickListener { requireActivity().onBackPressed() }

        val context = requireContext()
        // Converted once and used for both the margin and divider decorations, so items and
        // dividers share the same side inset.
        val marginSides = context.dpToPx(R.dimen.default_side_margin).toInt()
        with(viewDataBinding.recyclerView) {
            RecyclerViewUtils.configure(this)
            addItemDecoration(ItemSpacingDecoration())
            addItemDecoration(MarginItemDecoration(top = DimensionUtils.dpToPx(16), bottom = DimensionUtils.dpToPx(16), start = marginSides, end = marginSides))
            // The !! throws at setup if the divider drawable cannot be loaded.
            addItemDecoration(DividerDecoration(AppCompatResources.getDrawable(context, R.drawable.divider_item_decoration)!!, DimensionUtils.dpToPx(16), marginSides, marginSides))
        }

        adapter.setItems(viewModel.items)
        viewDataBinding.recyclerView.adapter = adapter

        // The overlay is attached to the fragment's root view, which must be a ViewGroup or the
        // cast throws; it starts hidden until isLoading emits true.
        loadingView = LoadingView(requireContext(), requireView() as ViewGroup).bind()
        loadingView.setLoading(false)
    }

    private fun popBackIfAllowed() {
        if (viewModel.canPop()) {
            NavHostFragment.findNavController(this).popBackStack()
        }
    }
}
