/*
 * Room entity holding a single row with an enabled flag and a page id, built from the "page"
 * entries of a content map.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import nl.briberel.contentful.ContentLookup
import zl.ContentEntry

@Keep
@Entity(tableName = "ek_screen_resources")
data class EkScreenResourcesLocalModel(

    @PrimaryKey

    val id: Long,

    val enabled: Boolean,

    val pageId: String,
) {

    companion object {

        const val HALONAME: String = "EKScreen"

        /**
         * Throws NullPointerException if the map has no "page" key. Inside run, isEnabled and id
         * belong to the looked-up page item, not this class, and the row key is always 0L.
         */
        fun fromMap(content: Map<String, List<ContentEntry>>) = content["page"]!!.let {
            ContentLookup.pageItem(it, "theme").run {
                EkScreenResourcesLocalModel(id = 0L, enabled = isEnabled, pageId = id.toString())
            }
        }
    }
}
