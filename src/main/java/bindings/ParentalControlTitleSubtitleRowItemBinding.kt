/*
 * Shows a SettingRow's texts in a row with no switch; nothing flows back from the view.
 */
package bindings

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.briberel.epg.R
import se.SettingRow

/** The binding of parental_control_title_subtitle_row_item: the row's title and subtitle. */
class ParentalControlTitleSubtitleRowItemBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    private val title: TextView = root.findViewById(R.id.row_title)
    private val subtitle: TextView = root.findViewById(R.id.row_subtitle)

    var item: SettingRow? = null
        set(value) {
            // A null item clears both texts, so a reused row does not keep the previous row's.
            field = value
            title.text = value?.title
            subtitle.text = value?.subtitle
        }
}
