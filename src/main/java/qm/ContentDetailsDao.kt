package qm

import nl.briberel.network.dtos.items.ContentModelExtended
import nl.briberel.network.dtos.items.ContentType
import java.util.concurrent.ConcurrentHashMap

/** The content details read so far, kept in memory for each user, type and id. */
object ContentDetailsDao {
    private val details = ConcurrentHashMap<Triple<String, ContentType, Long>, ContentModelExtended>()

    fun get(userId: String, type: ContentType, id: Long): ContentModelExtended? = details[Triple(userId, type, id)]

    fun insert(userId: String, content: ContentModelExtended) {
        details[Triple(userId, content.contentType, content.contentId)] = content
    }

    fun delete(userId: String, type: ContentType, id: Long) {
        details.remove(Triple(userId, type, id))
    }
}
