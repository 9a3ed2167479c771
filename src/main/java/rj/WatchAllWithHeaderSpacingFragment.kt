package rj

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cf.ChannelOverlay
import com.briberel.epg.R
import nl.briberel.app.ui.details.ContentDetailsActivity
import nl.briberel.app.ui.watchall.GridListStatus
import screens.ScreenActivity
import sj.WatchAllAdapter
import tj.Placeholder
import uk.DialogCallback
import viewtype.ViewTypeFragment
import vj.WatchAllViewModel
import java.lang.reflect.ParameterizedType

/**
 * A watch-all page: the items of its view model in a grid or a list, under the spacing that the
 * header above it needs, with the loading spinner and, on a failure, the error and a retry over it.
 * The view binding [B] is the one the page names; its layout holds the list (recyclerView). A tap
 * on an item opens its details.
 */
abstract class WatchAllWithHeaderSpacingFragment<B : ViewBinding, I : WatchAllItem, VM : WatchAllViewModel<I>, A : WatchAllAdapter<I>> :
    ViewTypeFragment() {
    abstract val placeholder: Placeholder
    abstract val adapter: A
    abstract val viewModelClass: Class<VM>

    val viewModel: VM by lazy { createViewModelFactory().get(viewModelClass) }

    lateinit var binding: B
        private set
    lateinit var recyclerView: RecyclerView
        private set
    private lateinit var overlay: ChannelOverlay

    open fun createViewModelFactory(): ViewModelProvider = ViewModelProvider(this)

    /** Called after the page took the view type [toggleStatus]. */
    open fun updateLayout(toggleStatus: GridListStatus) {}

    override fun contentLayoutId() = 0

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        var page: Class<*> = javaClass
        while (page.superclass != WatchAllWithHeaderSpacingFragment::class.java) page = page.superclass
        val bindingClass = (page.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<B>
        binding = bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as B
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView = view.findViewById(R.id.recyclerView)
        adapter.placeholder = placeholder
        recyclerView.adapter = adapter
        overlay = ChannelOverlay(requireContext(), view as ViewGroup, object : DialogCallback() {
            override fun onRetry() = viewModel.refresh()
        })
        super.onViewCreated(view, savedInstanceState)
        viewModel.loading().observe(viewLifecycleOwner) { overlay.showLoading(it, false) }
        viewModel.items().observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.error().observe(viewLifecycleOwner) { error -> if (error == null) overlay.reset() else overlay.showErrors(listOf(error)) }
    }

    override fun applyViewType(status: GridListStatus) {
        recyclerView.layoutManager = if (status == GridListStatus.GRID) {
            GridLayoutManager(requireContext(), resources.getInteger(R.integer.watchall_columns))
        } else {
            LinearLayoutManager(requireContext())
        }
        adapter.gridListStatus = status
        adapter.notifyDataSetChanged()
        updateLayout(status)
    }

    /** Opens the details of the item's content. */
    fun onItemClick(item: I) =
        ContentDetailsActivity.start(requireActivity() as ScreenActivity, item.content.id, item.content.type.toString())
}
