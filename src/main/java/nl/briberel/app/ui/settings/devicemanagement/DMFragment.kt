/*
 * Lists the user's devices and lets them rename or remove entries. Resuming asks the view model to
 * load devices, and the view model answers through the DeviceManagementView callbacks:
 * showProgress, showDevices, showError, onDeviceRemoved and showLogoutDialog. Renames go through a
 * child DeviceEditFragment and deletions through DeviceDialogFragment. Both change the adapter's
 * list in place and post a user-facing message on the default EventBus. setupViews relies on
 * bindViews having run first, because reading an unassigned lateinit view throws.
 */
package nl.briberel.app.ui.settings.devicemanagement

import analytics.Analytics
import analytics.AnalyticsScreen
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import cf.ChannelOverlay
import com.briberel.epg.R
import deviceedit.DeviceEditFragment
import devices.DeviceListAdapter
import devices.DeviceManagementView
import dialogs.ConfirmDialogFragment
import gm.MessageEvent
import nl.briberel.app.ui.epg.view.EpgHeaderView
import nl.briberel.data.resources.ThemeResources
import nl.briberel.data.resources.data.core.ErrorResourcesException
import nl.briberel.network.dtos.userdata.Device
import org.greenrobot.eventbus.EventBus
import se.ItemSpacingDecoration
import so.ErrorModel
import uk.DialogCallback

class DMFragment : BaseFragment<DeviceManagementViewModel, DeviceManagementView>(), DeviceManagementView {

    override val layoutId: Int
        get() = R.layout.device_management_fragment
    override val viewModelClass: Class<DeviceManagementViewModel>
        get() = DeviceManagementViewModel::class.java
    /**
     * Stays null until setupViews creates the overlay, so progress or error calls made before that
     * are silently dropped.
     */
    var loadingHelper: ChannelOverlay? = null

    lateinit var deviceList: RecyclerView
    lateinit var headerView: EpgHeaderView
    lateinit var deviceRootView: RelativeLayout

    /**
     * The row callbacks are wired here as method references. Stable ids are set while the adapter
     * is still unattached, because RecyclerView rejects changing that flag once observers are
     * registered.
     */
    private val adapter = DeviceListAdapter(this::showDeleteDeviceDialog, this::editDevice).apply {
        setHasStableIds(true)
    }

    /**
     * Renames the first device whose id matches. If none matches, no name changes, but the list is
     * still refreshed and the rename message is still posted.
     */
    fun deviceNameEdited(newName: String, deviceId: String) {
        Analytics.DeviceListChange.action("Rename").send(AnalyticsScreen.DeviceManagement)
        adapter.devices.firstOrNull { it.deviceId == deviceId }?.deviceName = newName
        adapter.notifyDataSetChanged()
        postMessageEvent(String.format(ThemeResources.deviceManagement().deviceRenamedMessage(), newName))
    }

    private fun editDevice(device: Device) {
        // The editor is placed over fragmentContainer in the child manager and pushed on the back
        // stack, so Back removes it. It reports back through deviceNameEdited or editError.
        childFragmentManager.beginTransaction()
                .add(fragmentContainer.id, DeviceEditFragment.newInstance(device, screenParams, this::deviceNameEdited, this::editError), "DEVICE_EDIT_FRAGMENT")
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_in, R.anim.fade_out, R.anim.fade_out)
                .addToBackStack("DEVICE_EDIT_FRAGMENT")
                .commit()
    }

    fun editError() {
        postMessageEvent(ThemeResources.deviceManagement().deviceEditError())
    }

    /**
     * Both the overlay and the exception must be present. Otherwise nothing happens and any
     * loading indicator stays as it was.
     */
    override fun showError(e1: ErrorResourcesException?) {
        val loadingHelper = loadingHelper
        if (loadingHelper != null && e1 != null) {
            loadingHelper.showLoading(false, false)
            loadingHelper.showError(ErrorModel(e1.code, e1.title, e1.errorMessage), true)
        }
    }

    private fun onDeviceListRefresh() {
        viewModel.retryLoading()
    }

    /**
     * The confirmation dialog receives viewModel::deleteDevice. After a deletion, the view model
     * is expected to call onDeviceRemoved.
     */
    private fun showDeleteDeviceDialog(device: Device) {
        DeviceDialogFragment.show(childFragmentManager, device, viewModel::deleteDevice)
    }

    /**
     * Loads on every resume, so the list refreshes whenever the screen comes back into view.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadDevices()
    }

    override fun bindViews(view: View) {
        headerView = view.findViewById(R.id.headerView)
        fragmentContainer = view.findViewById<FrameLayout>(R.id.fragmentContainer)
        deviceRootView = view.findViewById(R.id.deviceRootView)
        deviceList = view.findViewById(R.id.deviceListView)
    }

    override fun showProgress(show: Boolean) {
        loadingHelper?.showLoading(show, true)
    }

    override fun setupViews() {
        deviceList.adapter = adapter
        deviceList.addItemDecoration(ItemSpacingDecoration())

        headerView.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        headerView.title = ThemeResources.deviceManagement().title()
        headerView.visibility = View.VISIBLE

        // The overlay's retry action leads to viewModel.retryLoading through onDeviceListRefresh.
        loadingHelper = ChannelOverlay(requireContext(), deviceRootView, object : DialogCallback() {
            override fun onRetry() {
                onDeviceListRefresh()
            }
        })

        // Shows loading straight away, before any view model callback arrives.
        loadingHelper?.showLoading(true, true)
    }

    override fun trackScreen() {
        AnalyticsScreen.DeviceManagement.track()
    }

    /**
     * The negative button reports false and the positive button reports true to the view model.
     * The dialog is shown on the parent fragment manager.
     */
    override fun showLogoutDialog() {
        val dialog = ConfirmDialogFragment()
        dialog.setup(ThemeResources.logoutWarning().dialogTitle(),
                ThemeResources.logoutWarning().dialogMessage(),
                ThemeResources.logoutWarning().negativeButton(),
                { viewModel.onLogoutWarningResult(false) },
                ThemeResources.logoutWarning().positiveButton(),
                { viewModel.onLogoutWarningResult(true) }
        )
        dialog.setCancelable(true)
        dialog.show(requireFragmentManager(), "logout_warning_dialog")
    }

    /**
     * The analytics event is sent even when the id is not in the list. In that case nothing is
     * removed and no message is posted.
     */
    override fun onDeviceRemoved(deviceId: String) {
        Analytics.DeviceListChange.action("Remove").send(AnalyticsScreen.DeviceManagement)
        // The device is looked up before removal so its name is still available for the message.
        // getDeviceName falls back to the themed default name.
        adapter.devices.firstOrNull { it.deviceId == deviceId }?.let { device ->
            postMessageEvent(String.format(ThemeResources.deviceManagement().deviceRemovedMessage(), device.getDeviceName(
                    ThemeResources.deviceManagement().defaultDeviceName()
            )))
            adapter.devices.remove(device)
            adapter.notifyDataSetChanged()
        }
    }

    private fun postMessageEvent(message: String) {
        // The message text is carried by the shared MESSAGE type constant
        val type = MessageEvent.MessageType.MESSAGE
        type.setMessage(message)
        EventBus.getDefault().post(MessageEvent(MessageEvent.MessageTarget.MESSAGE, type))
    }

    override fun showDevices(devicesList: List<Device>) {
        // Copied into a mutable list because rename and removal change the adapter's list in
        // place.
        adapter.devices = devicesList.toMutableList()
    }

    override fun showDeviceListError() {
        postMessageEvent(ThemeResources.deviceManagement().deviceListError())
    }
}
