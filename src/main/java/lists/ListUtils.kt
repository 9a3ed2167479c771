package lists

import androidx.recyclerview.widget.RecyclerView
import utils.RecyclerViewUtils

object ListUtils {
    /** Sets up one of the guide's lists as the app's lists are, with this over-scroll mode (View.OVER_SCROLL_*). */
    @JvmStatic
    fun configure(recyclerView: RecyclerView, overScrollMode: Int) {
        RecyclerViewUtils.configure(recyclerView)
        recyclerView.overScrollMode = overScrollMode
    }
}
