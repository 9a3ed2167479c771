package deviceedit

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.briberel.epg.R
import mp.NetworkModule
import nl.briberel.app.ui.settings.devicemanagement.DMFragment
import nl.briberel.data.resources.ThemeResources
import nl.briberel.network.dtos.userdata.Device
import nl.briberel.network.dtos.userdata.RenameDeviceBody
import screens.inBackground

/**
 * Renames a device at the backend: a renamed device is handed on with its new name and the screen
 * closes; a failed rename is reported and the screen stays. When the system made the screen again
 * (after a rotation), both go to the device list that holds it.
 */
class DeviceEditFragment : Fragment(R.layout.device_edit_fragment) {
    private var onEdited: (String, String) -> Unit = { newName, deviceId -> (parentFragment as? DMFragment)?.deviceNameEdited(newName, deviceId) }
    private var onError: () -> Unit = { (parentFragment as? DMFragment)?.editError() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val texts = ThemeResources.deviceManagement()
        val device = requireArguments().getParcelable<Device>(DEVICE)!!
        view.findViewById<TextView>(R.id.edit_title).text = texts.renameTitle()
        view.findViewById<TextView>(R.id.edit_description).text = texts.renameDescription()
        val name = view.findViewById<EditText>(R.id.edit_name)
        name.setText(device.getDeviceName(texts.defaultDeviceName()))
        view.findViewById<Button>(R.id.edit_save).apply {
            text = texts.renameButton()
            setOnClickListener { rename(device, name.text.toString().trim()) }
        }
    }

    private fun rename(device: Device, newName: String) {
        val id = device.deviceId ?: return
        inBackground({ NetworkModule.deviceManagementApi().renameDevice(id, RenameDeviceBody.Factory.create(device, newName)).execute().body() }) { result ->
            if (result.getOrNull()?.resultCode == "OK") {
                onEdited(newName, id)
                if (isAdded && !parentFragmentManager.isStateSaved) parentFragmentManager.popBackStack()
            } else {
                onError()
            }
        }
    }

    companion object {
        private const val DEVICE = "device"

        /** The edit screen of [device], with the parameters of the screen that opens it. */
        fun newInstance(device: Device, screenParams: Bundle, onEdited: (String, String) -> Unit, onError: () -> Unit) =
            DeviceEditFragment().apply {
                arguments = Bundle(screenParams).apply { putParcelable(DEVICE, device) }
                this.onEdited = onEdited
                this.onError = onError
            }
    }
}
