package utils

import androidx.recyclerview.widget.RecyclerView

object RecyclerViewUtils {
    /** The app's lists: fixed size, no change animations. */
    @JvmStatic
    fun configure(recyclerView: RecyclerView) {
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = null
    }
}
