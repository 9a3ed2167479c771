/*
 * Lists Vod tray items in a grid or list with a Vod-specific placeholder. Item taps go to the
 * inherited onItemClick, and the more button opens the options menu at the tapped view's corner.
 * createViewModelFactory builds the tray, content and entitlement use cases and returns a
 * fragment-scoped ViewModelProvider.
 */
package nl.briberel.app.ui.watchall

import android.graphics.Rect
import androidx.lifecycle.ViewModelProvider
import be.DispatcherProvider
import bp.GetContentDetailsUseCase
import dm.ScreenSource
import em.SessionManager
import ep.MapAssetsUseCase
import gp.CheckEntitlementUseCase
import ln.EntitlementRepository
import ln.TrayRemoteDataSource
import ln.TrayRepository
import lo.AssetMapper
import mp.NetworkModule
import qm.ContentDetailsDao
import qm.SessionDataRepository
import rj.WatchAllItem
import rj.WatchAllWithHeaderSpacingFragment
import sj.WatchAllVodAdapter
import tj.Placeholder
import tj.VodPlaceholder
import uh.MoreOptionsMenu
import vj.WatchAllVodViewModel
import vj.WatchAllVodViewModelFactory
import xm.toContentBlock
import xo.WatchAllBinding
import zo.GetTrayItemsUseCase

class WatchAllVodFragment : WatchAllWithHeaderSpacingFragment<WatchAllBinding, WatchAllItem.Vod, WatchAllVodViewModel, WatchAllVodAdapter>() {

    override val placeholder: Placeholder = VodPlaceholder()

    /**
     * No play listener is given, unlike the live adapter.
     */
    override val adapter: WatchAllVodAdapter = WatchAllVodAdapter(
        gridListStatus = GridListStatus.GRID,
        onItemClickListener = ::onItemClick,
        onMoreListener = ::onMoreMenuClick
    )

    private fun onMoreMenuClick(item: WatchAllItem.Vod, rect: Rect) {
        MoreOptionsMenu.show(item.content.toContentBlock(),
            canDelete = true,
            source = ScreenSource.WatchAll,
            offsetX = rect.left,
            offsetY = rect.top
        )
    }

    override fun createViewModelFactory(): ViewModelProvider {
        // A missing arguments bundle and a missing URI key both leave uri as an empty string.
        val uri = arguments?.getString("URI", "") ?: ""
        // The data source is built with no arguments here, whereas the live screen passes it a
        // tray API.
        val getTrayItems = GetTrayItemsUseCase(TrayRemoteDataSource(), DispatcherProvider.io())
        val mapAssets = MapAssetsUseCase(AssetMapper)
        val trayRepository = TrayRepository(
            NetworkModule.trayApi(),
            NetworkModule.contentApi(),
            SessionDataRepository,
            ContentDetailsDao
        )
        val getContentDetails = GetContentDetailsUseCase(trayRepository, DispatcherProvider.io())
        val checkEntitlement = CheckEntitlementUseCase(
            EntitlementRepository(SessionManager.getInstance()),
            AssetMapper
        )
        val itemMapper = WatchAllItemMapper()
        // uri comes first here, while the live factory takes recordings and entitlements ahead of
        // it, so the argument order differs between factories.
        val viewModel = WatchAllVodViewModelFactory(
            uri,
            getTrayItems,
            mapAssets,
            getContentDetails,
            checkEntitlement,
            itemMapper
        )
        return ViewModelProvider(this, viewModel)
    }

    override val viewModelClass: Class<WatchAllVodViewModel>
        get() = WatchAllVodViewModel::class.java

    companion object
}
