/*
 * Data binding for the epg layout. The constructor looks up each view by id in the inflated root
 * once and keeps it in a public field, so callers use these fields instead of calling
 * findViewById. inflate inflates the layout and hands the root to DataBinderMapperImpl, whose
 * result is cast to this class.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R
import datepicker.DateBar
import nl.briberel.app.DataBinderMapperImpl
import nl.briberel.app.ui.epg.view.EpgHeaderView
import nl.briberel.app.views.timelineview.EpgTimelineView

/** The binding of the phone guide's layout, epg: its views. */
class EpgBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val toolbar: EpgHeaderView = root.findViewById(R.id.toolbar)
    @JvmField val subHeader: View = root.findViewById(R.id.sub_header)
    @JvmField val dateBar: DateBar = root.findViewById(R.id.date_bar)
    @JvmField val timeline: EpgTimelineView = root.findViewById(R.id.timeline)
    @JvmField val triangle: ImageView = root.findViewById(R.id.triangle)
    @JvmField val primetimeButton: TextView = root.findViewById(R.id.primetime_button)
    @JvmField val channelList: RecyclerView = root.findViewById(R.id.channel_list)
    @JvmField val emptyView: View = root.findViewById(R.id.empty_view)
    @JvmField val timeOverlay: View = root.findViewById(R.id.time_overlay)
    @JvmField val fragContainer: View = root.findViewById(R.id.frag_container)

    /**
     * The 0 passed to ViewDataBinding means no observable fields are tracked.
     */
    companion object {
        // @JvmStatic lets Java call EpgBinding.inflate directly. With attachToParent true the root
        // is added to container. The mapper gets a null DataBindingComponent and the epg layout
        // id; if its result is not an EpgBinding, the cast throws ClassCastException.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): EpgBinding =
            DataBinderMapperImpl().getDataBinder(null, inflater.inflate(R.layout.epg, container, attachToParent), R.layout.epg) as EpgBinding
    }
}
