/*
 * Shows a SettingRow in one switch row: each assignment of item rewrites the texts and the checked
 * state, and rewires the switch.
 */
package bindings

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.briberel.epg.R
import se.SettingRow

/** The binding of parental_control_switch_row_item: the row's title, subtitle and switch, whose changes go to the row. */
class ParentalControlSwitchRowItemBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    private val title: TextView = root.findViewById(R.id.row_title)
    private val subtitle: TextView = root.findViewById(R.id.row_subtitle)
    private val switch: CompoundButton = root.findViewById(R.id.row_switch)

    var item: SettingRow? = null
        set(value) {
            field = value
            title.text = value?.title
            subtitle.text = value?.subtitle
            // The listener is detached first, so setting isChecked from the row does not report
            // back through onSwitched as a user toggle; a null item leaves the switch unchecked.
            switch.setOnCheckedChangeListener(null)
            switch.isChecked = value?.checked == true
            switch.setOnCheckedChangeListener { _, checked -> value?.onSwitched?.invoke(checked) }
        }
}
