/*
 * Hand-written view bindings for two list pages. Each one's inflate builds its layout, attaching
 * it to the parent only when attach is true. The binding then looks up the RecyclerView by id
 * once, as it is constructed, and returns the inflated view as its root.
 */
package xo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.briberel.epg.R

/** The views of a watch-all page (watch_all). */
class WatchAllBinding(private val root: View) : ViewBinding {
    /**
     * The layout must hold a view with this id, as the property is non-null.
     */
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            WatchAllBinding(inflater.inflate(R.layout.watch_all, parent, attach))
    }
}

/** The views of the continue-watching page (watch_all_bookmark). */
class WatchAllBookmarkBinding(private val root: View) : ViewBinding {
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            WatchAllBookmarkBinding(inflater.inflate(R.layout.watch_all_bookmark, parent, attach))
    }
}
