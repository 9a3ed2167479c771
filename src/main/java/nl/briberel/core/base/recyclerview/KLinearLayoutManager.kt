/*
 * A LinearLayoutManager with two constructors that pass straight through to the parent. Its layout
 * pass swallows IndexOutOfBoundsException.
 */
package nl.briberel.core.base.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class KLinearLayoutManager : LinearLayoutManager {
    constructor(context: Context?, orientation: Int, reverleLayout: Boolean) : super(
        context,
        orientation,
        reverleLayout
    )

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // When the exception is caught, this layout pass ends without rethrowing, and the
        // RecyclerView goes on with whatever layout it reached.
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // just continue
        }
    }
}
