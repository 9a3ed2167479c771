/*
 * Lists live tray items in a grid or list. A play tap first goes through a parental-rating check.
 * After that, an item that is airing now starts the player, and any other item falls back to the
 * inherited item click. The more button opens the options menu at the tapped view's corner.
 * createViewModelFactory builds the tray, recordings and entitlement use cases and returns a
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
import fp.GetRecordingsUseCase
import gp.CheckEntitlementUseCase
import gp.GetEntitlementsUseCase
import ii.PlayerActivity
import ln.EntitlementRepository
import ln.RecordingsRepository
import ln.TrayRemoteDataSource
import ln.TrayRepository
import lo.AssetMapper
import mp.NetworkModule
import nl.briberel.app.ui.pclogin.ParentalControlGate
import nl.briberel.core.database.recordings.RecordingsDatabase
import qm.ContentDetailsDao
import qm.SessionDataRepository
import rj.WatchAllItem
import rj.WatchAllWithHeaderSpacingFragment
import sj.WatchAllLiveAdapter
import tj.DefaultPlaceholder
import tj.Placeholder
import uh.MoreOptionsMenu
import vj.WatchAllLiveViewModel
import vj.WatchAllLiveViewModelFactory
import xm.toContentBlock
import xo.WatchAllBinding
import zo.GetTrayItemsUseCase

class WatchAllLiveFragment :
    WatchAllWithHeaderSpacingFragment<WatchAllBinding, WatchAllItem.Live, WatchAllLiveViewModel, WatchAllLiveAdapter>() {

    override val placeholder: Placeholder = DefaultPlaceholder()

    override val adapter: WatchAllLiveAdapter = WatchAllLiveAdapter(
        gridListStatus = GridListStatus.GRID,
        onItemClickListener = ::onItemClick,
        onPlayClickListener = ::onPlayClickListener,
        onMoreListener = ::onMoreMenuClick
    )

    private fun onMoreMenuClick(item: WatchAllItem.Live, rect: Rect) {
        // Unlike the bookmark screen, no media profiles or audio tracks are passed to the menu.
        MoreOptionsMenu.show(item.content.toContentBlock(),
            canDelete = true,
            source = ScreenSource.WatchAll,
            offsetX = rect.left,
            offsetY = rect.top
        )
    }

    private fun onPlayClickListener(item: WatchAllItem.Live) {
        // isRestricted turns the item's rating into the flag checkAccess takes. This lambda is the
        // only path from a play tap to openLiveOrDetails.
        ParentalControlGate.getInstance().checkAccess(ParentalControlGate.isRestricted(item.parentalRating), {
            openLiveOrDetails(item)
        })
    }

    override fun createViewModelFactory(): ViewModelProvider {
        // uri falls back to an empty string when the arguments or the URI key are missing.
        val uri = arguments?.getString("URI", "") ?: ""
        val trayApi = NetworkModule.trayApi()
        // The data source here is given a tray API. The repository below makes its own separate
        // trayApi() call.
        val getTrayItems = GetTrayItemsUseCase(TrayRemoteDataSource(trayApi), DispatcherProvider.io())
        val mapAssets = MapAssetsUseCase(AssetMapper)
        val trayRepository = TrayRepository(
            NetworkModule.trayApi(),
            NetworkModule.contentApi(),
            SessionDataRepository,
            ContentDetailsDao
        )
        val getContentDetails = GetContentDetailsUseCase(trayRepository, DispatcherProvider.io())
        val database = RecordingsDatabase.getInstance()
        // Recordings come from the RecordingsDatabase singleton. Entitlements are used both as a
        // check and as a list, each through its own EntitlementRepository.
        val getRecordings = GetRecordingsUseCase(RecordingsRepository(database), DispatcherProvider.io())
        val checkEntitlement = CheckEntitlementUseCase(
            EntitlementRepository(SessionManager.getInstance()),
            AssetMapper
        )
        val getEntitlements = GetEntitlementsUseCase(EntitlementRepository(SessionManager.getInstance()))
        val itemMapper = WatchAllItemMapper()
        val viewModel = WatchAllLiveViewModelFactory(
            getRecordings,
            getEntitlements,
            uri,
            getTrayItems,
            mapAssets,
            getContentDetails,
            checkEntitlement,
            itemMapper
        )
        return ViewModelProvider(this, viewModel)
    }

    override val viewModelClass: Class<WatchAllLiveViewModel>
        get() = WatchAllLiveViewModel::class.java

    private fun openLiveOrDetails(item : WatchAllItem.Live) {
        // Only an item airing now goes straight to the player. Any other item opens through
        // onItemClick instead.
        if (item.isCurrentlyAiring) {
            PlayerActivity.start(requireActivity(), item.content.toContentBlock())
        } else {
            onItemClick(item)
        }
    }

    companion object
}
