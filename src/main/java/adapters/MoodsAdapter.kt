/*
 * setItems swaps in a whole list and redraws every tile; onBindViewHolder fills a recycled Holder
 * from the item at its position, loading the picture through Glide from the address AssetMapper
 * gives for it.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R
import com.bumptech.glide.Glide
import content.MoodItem
import lo.AssetMapper

/** The tiles of a page of moods, each with its title and picture; a tap hands the mood to [onClick]. */
class MoodsAdapter(private val onClick: (MoodItem) -> Unit) : RecyclerView.Adapter<MoodsAdapter.Holder>() {
    private var items: List<MoodItem> = emptyList()

    fun setItems(items: List<MoodItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.mood_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        // Glide ties the load to this view, so a recycled tile drops its earlier request; the wide
        // placeholder shows until the picture arrives.
        Glide.with(holder.image).load(AssetMapper.imageUrl(item.image)).placeholder(R.drawable.placeholder_wide).into(holder.image)
        // Replaced on every bind, so a tap reports the item last bound to this tile.
        holder.itemView.setOnClickListener { onClick(item) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.mood_title)
        val image: ImageView = view.findViewById(R.id.mood_image)
    }
}
