package ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import model.RecordingKindHolder.Kind
import nl.briberel.app.ui.recordings.RecordingsDetailsFragment
import nl.briberel.app.ui.saved.SavedFlow
import nl.briberel.data.resources.ThemeResources

/** The saved screen's pages along time: the finished recordings, then the planned ones. */
class TimelineAdapter(fragment: Fragment, private val flow: SavedFlow) : FragmentStateAdapter(fragment) {
    private val kinds = listOf(Kind.FINISHED, Kind.PLANNED)

    override fun getItemCount() = kinds.size

    override fun createFragment(position: Int): Fragment = RecordingsDetailsFragment().apply {
        val kind = kinds[position]
        val title = if (kind == Kind.FINISHED) ThemeResources.saved().finishedTitle() else ThemeResources.saved().plannedTitle()
        arguments = bundleOf("kind" to kind.name, "saved_flow" to flow.name, "serie_id" to -1L, "title" to title)
    }
}
