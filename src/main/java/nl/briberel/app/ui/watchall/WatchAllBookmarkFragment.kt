/*
 * Lists bookmark items in a grid or list. A delete click goes to the view model, the more button
 * opens an options menu with canDelete set, and in list mode a left swipe removes the row from the
 * adapter. The adapter starts in GRID, so the swipe helper stays detached until updateLayout gets
 * LIST. createViewModelFactory builds the use cases from network, session and DAO objects and
 * returns a fragment-scoped ViewModelProvider.
 */
package nl.briberel.app.ui.watchall

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import be.DispatcherProvider
import bp.GetBookmarkUpdatesUseCase
import bp.GetBookmarksUseCase
import bp.GetContentDetailsUseCase
import bp.RemoveBookmarkUseCase
import com.briberel.epg.R
import dm.ScreenSource
import em.SessionManager
import ep.MapAssetsUseCase
import gp.CheckEntitlementUseCase
import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator
import ln.ContinueWatchingRepository
import ln.EntitlementRepository
import ln.TrayRemoteDataSource
import ln.TrayRepository
import lo.AssetMapper
import mp.NetworkModule
import nl.briberel.data.resources.ThemeResources
import qm.ContentDetailsDao
import qm.SessionDataRepository
import rj.WatchAllItem
import rj.WatchAllWithHeaderSpacingFragment
import sj.WatchAllBookmarkAdapter
import tj.DefaultPlaceholder
import tj.Placeholder
import uh.MoreOptionsMenu
import vj.WatchAllBookmarkViewModel
import vj.WatchAllBookmarkViewModelFactory
import xm.toContentBlock
import xo.WatchAllBookmarkBinding

class WatchAllBookmarkFragment :
    WatchAllWithHeaderSpacingFragment<WatchAllBookmarkBinding, WatchAllItem.ContinueWatching, WatchAllBookmarkViewModel, WatchAllBookmarkAdapter>() {

    override val placeholder: Placeholder = DefaultPlaceholder()

    /**
     * Listeners are bound as function references, so every adapter callback lands in this
     * fragment's methods.
     */
    override val adapter: WatchAllBookmarkAdapter = WatchAllBookmarkAdapter(
        gridListStatus = GridListStatus.GRID,
        onItemClickListener = ::onItemClick,
        onDeleteClickListener = ::onDelete,
        onMoreListener = ::onMoreMenuClick
    )

    /**
     * Built with the fragment, so the delete background color is read once per fragment instance,
     * not on every swipe.
     */
    private val swipeCallback = BookmarkSwipeCallback()
    private val itemTouchHelper = ItemTouchHelper(swipeCallback)

    override fun updateLayout(toggleStatus : GridListStatus){
        // Detaching first means that switching back to grid removes swipe handling, and switching
        // to list again leaves exactly one attachment.
        itemTouchHelper.attachToRecyclerView(null)
        // Swipe-to-delete is only available in list mode
        if (toggleStatus == GridListStatus.LIST) {
            itemTouchHelper.attachToRecyclerView(recyclerView)
        }
    }

    /**
     * Drag directions are 0 and the only swipe direction is LEFT, so rows can be swiped left but
     * never dragged. Being an inner class, it can use the fragment's adapter and resources.
     */
    private inner class BookmarkSwipeCallback : ItemTouchHelper.SimpleCallback(0,
        ItemTouchHelper.LEFT) {

        private val backgroundColor = ThemeResources.getInstance().getDeleteBackgroundColor()

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            return false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // adapterPosition is NO_POSITION when the holder no longer maps to an adapter item.
            // The guard keeps -1 from reaching removeItem.
            val position = viewHolder.adapterPosition
            if (position != RecyclerView.NO_POSITION) adapter.removeItem(position)
        }

        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            // super moves the row by dX. The decorator then paints the background color and the
            // white delete icon onto the canvas beside it.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            RecyclerViewSwipeDecorator.Builder(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                .addBackgroundColor(backgroundColor)
                .addActionIcon(R.drawable.icon_delete)
                .setActionIconTint(Color.WHITE)
                .setIconHorizontalMargin(1, (resources.getDimensionPixelSize(R.dimen.default_side_margin) / resources.displayMetrics.density).toInt())
                .create()
                .decorate()
        }
    }

    private fun onDelete(item: WatchAllItem.ContinueWatching) {
        viewModel.deleteItem(item)
    }

    private fun onMoreMenuClick(item: WatchAllItem.ContinueWatching, rect: Rect) {
        // The tapped view's top-left corner positions the menu. The item's media profiles and
        // audio tracks are passed along with it.
        MoreOptionsMenu.show(item.content.toContentBlock(),
            canDelete = true,
            source = ScreenSource.WatchAll,
            offsetX = rect.left,
            offsetY = rect.top,
            mediaProfiles = item.playbackInfo.mediaProfiles,
            audioTracks = item.playbackInfo.audioTracks
        )
    }

    override fun createViewModelFactory(): ViewModelProvider {
        val trayApi = NetworkModule.trayApi()
        val contentApi = NetworkModule.contentApi()
        val trayRepository = TrayRepository(trayApi, contentApi, SessionDataRepository, ContentDetailsDao)
        // uri is an empty string, never null, when either the arguments or the URI key are
        // missing.
        val uri = arguments?.getString("URI", "") ?: ""
        // getBookmarks and getBookmarkUpdates each get their own ContinueWatchingRepository, but
        // both share trayRepository.
        val getBookmarks = GetBookmarksUseCase(
            ContinueWatchingRepository(trayRepository, TrayRemoteDataSource(), SessionDataRepository),
            DispatcherProvider.io()
        )
        val mapAssets = MapAssetsUseCase(AssetMapper)
        val getContentDetails = GetContentDetailsUseCase(trayRepository, DispatcherProvider.io())
        val checkEntitlement = CheckEntitlementUseCase(
            EntitlementRepository(SessionManager.getInstance()),
            AssetMapper
        )
        val itemMapper = WatchAllItemMapper()
        val getBookmarkUpdates = GetBookmarkUpdatesUseCase(
            ContinueWatchingRepository(trayRepository, TrayRemoteDataSource(), SessionDataRepository),
            DispatcherProvider.io()
        )
        val removeBookmark = RemoveBookmarkUseCase(trayRepository, DispatcherProvider.io())
        val viewModel = WatchAllBookmarkViewModelFactory(
            uri,
            getBookmarks,
            getBookmarkUpdates,
            mapAssets,
            getContentDetails,
            checkEntitlement,
            itemMapper,
            removeBookmark
        )
        return ViewModelProvider(this, viewModel)
    }

    override val viewModelClass: Class<WatchAllBookmarkViewModel> = WatchAllBookmarkViewModel::class.java

    companion object
}
