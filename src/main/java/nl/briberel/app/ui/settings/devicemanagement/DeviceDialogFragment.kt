package nl.briberel.app.ui.settings.devicemanagement

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import nl.briberel.data.resources.ThemeResources
import nl.briberel.network.dtos.userdata.Device

/**
 * Asks before a device is removed; the delete button hands the device on, to the device list's
 * view model when the system made the dialog again (after a rotation).
 */
class DeviceDialogFragment : DialogFragment() {
    private var onDelete: (Device) -> Unit = { (parentFragment as DMFragment).viewModel.deleteDevice(it) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val texts = ThemeResources.deviceManagement()
        val device = requireArguments().getParcelable<Device>("device")!!
        return AlertDialog.Builder(requireContext())
            .setTitle(texts.deleteDialogTitle())
            .setMessage(String.format(texts.deleteDialogMessage(), device.getDeviceName(texts.defaultDeviceName())))
            .setPositiveButton(texts.deleteButton()) { _, _ -> onDelete(device) }
            .setNegativeButton(ThemeResources.buttons().negative(), null)
            .create()
    }

    companion object {
        fun show(fragmentManager: FragmentManager, device: Device, onDelete: (Device) -> Unit) =
            DeviceDialogFragment().apply {
                arguments = Bundle().apply { putParcelable("device", device) }
                this.onDelete = onDelete
            }.show(fragmentManager, "device_dialog")
    }
}
