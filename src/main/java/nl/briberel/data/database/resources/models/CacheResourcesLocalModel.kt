package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

import zl.ContentEntry
import zl.ContentType


@Keep
@Entity(tableName = "cache_resources")
data class CacheResourcesLocalModel(
    @PrimaryKey
    val id: Long,
    val version: Int = 0
) {
    companion object {
        const val HALONAME = "CacheModule"

        /**
         * Throws NullPointerException if the map has no ContentType.key key or its first
         * item is not a ContentType. The id is always 0.
         */
        fun fromMap(model: Map<String, List<ContentEntry>>) =
            CacheResourcesLocalModel(0, (model[ContentType.key]?.first() as? ContentType)!!.version)
    }
}
