/*
 * RecyclerView adapter for the account's device list. Assigning devices replaces the whole list
 * and redraws every row. Each row shows the name getDeviceName gives with the theme's default
 * name, and sends clicks on its edit and delete buttons to the constructor's callbacks with that
 * row's device.
 */
package devices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R
import nl.briberel.data.resources.ThemeResources
import nl.briberel.network.dtos.userdata.Device

/** The account's devices by name, each with an edit and a delete button. */
class DeviceListAdapter(private val onDelete: (Device) -> Unit, private val onEdit: (Device) -> Unit) :
    RecyclerView.Adapter<DeviceListAdapter.Holder>() {

    /**
     * Only assigning a new list notifies the adapter; adding to or removing from the current list
     * in place does not redraw.
     */
    var devices: MutableList<Device> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.device_name)
        val edit: View = view.findViewById(R.id.device_edit)
        val delete: View = view.findViewById(R.id.device_delete)
    }

    override fun getItemCount() = devices.size

    /**
     * Ids come from deviceId's hash, so a null deviceId gives 0, and two ids with the same hash
     * share an item id. Such ids are only used if stable ids are switched on.
     */
    override fun getItemId(position: Int) = devices[position].deviceId.hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.device_list_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val device = devices[position]
        holder.name.text = device.getDeviceName(ThemeResources.deviceManagement().defaultDeviceName())
        // Listeners are set again on each bind and capture the device at this position, so a
        // recycled row reports the device it now shows.
        holder.edit.setOnClickListener { onEdit(device) }
        holder.delete.setOnClickListener { onDelete(device) }
    }
}
