/*
 * Holds the parental control screen's header, list and view model for the fragment that uses them.
 */
package bindings

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R
import nl.briberel.app.ui.epg.view.EpgHeaderView
import nl.briberel.app.ui.settings.parental_control.ParentalControlSettingsViewModel

/** The binding of settings_parental_control: its header, its list and the screen's view model. */
class SettingsParentalControlBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    /**
     * Views are looked up once, when the binding is built, so each id must exist in the inflated
     * root or construction throws.
     */
    val toolbar: EpgHeaderView = root.findViewById(R.id.toolbar)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    var viewModel: ParentalControlSettingsViewModel? = null
}
