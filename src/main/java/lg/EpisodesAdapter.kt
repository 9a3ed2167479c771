package lg

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kg.EpisodesViewModel.Row
import nl.briberel.app.ui.details.ContentDetailsActivity
import nl.briberel.network.dtos.items.Season
import views.ViewExtensions
import yf.DetailsAdapter.RowHolder

/** A series' seasons, each followed by its episodes once read; a tap reads a season, or opens an episode's details. */
class EpisodesAdapter(private val loadSeason: (Season) -> Unit) : RecyclerView.Adapter<RowHolder>() {
    private var rows = emptyList<Row>()

    fun setItems(rows: List<Row>) {
        this.rows = rows
        notifyDataSetChanged()
    }

    /** Bookmarks changed: the seasons that are read are read again. */
    fun refreshBookmarks() = rows.filterIsInstance<Row.SeasonRow>().filter { it.loaded }.forEach { loadSeason(it.season) }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowHolder.create(parent)

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        when (val row = rows[position]) {
            is Row.SeasonRow -> holder.bind(row.season.title, "", row.loaded, 0) { if (!row.loaded) loadSeason(row.season) }
            is Row.EpisodeRow -> holder.bind(RowHolder.episodeTitle(row.episode), RowHolder.progress(row.episode), false, RowHolder.watched(row.episode)) { view ->
                ContentDetailsActivity.start(ViewExtensions.findActivity(view) as te.BaseActivity, row.episode.contentId, row.episode.contentType.name)
            }
        }
    }
}
