package ln

import gm.MessageEvent
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import nl.briberel.network.api.ContentApi
import nl.briberel.network.api.TrayApi
import nl.briberel.network.dtos.bookmarks.AvsBookmark
import nl.briberel.network.dtos.items.ContentModelExtended
import nl.briberel.network.dtos.items.ContentType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import qm.ContentDetailsDao
import qm.SessionDataRepository

/**
 * Content details, read once for the user and kept in the dao: content items in one collection
 * call, the user's recordings one by one. Removing a bookmark tells the app (BOOKMARK_UPDATED).
 */
class TrayRepository(
    private val trayApi: TrayApi,
    private val contentApi: ContentApi,
    private val session: SessionDataRepository,
    private val dao: ContentDetailsDao
) {
    /** The details of the items, in their order; those the backend doesn't know are left out. */
    fun getContentDetails(items: List<Pair<ContentType, Long>>): List<ContentModelExtended> {
        val user = session.userId()
        val missing = items.filter { (type, id) -> dao.get(user, type, id) == null }
        val (recordings, content) = missing.partition { it.first == ContentType.RECORDING }
        if (content.isNotEmpty()) {
            trayApi.getListOfVODs(content.joinToString(",") { it.second.toString() }).result().containers.forEach { dao.insert(user, it) }
        }
        recordings.forEach { (type, id) ->
            contentApi.getContentDetails(type.name, id).result().containers.forEach { dao.insert(user, it) }
        }
        return items.mapNotNull { (type, id) -> dao.get(user, type, id) }
    }

    fun removeBookmark(bookmark: AvsBookmark) {
        contentApi.deleteContinueWatching(bookmark.contentId, bookmark.bookmarkSetId, bookmark.bookmarkId).result()
        dao.delete(session.userId(), bookmark.contentType, bookmark.contentId)
        EventBus.getDefault().post(MessageEvent(MessageEvent.MessageTarget.REFRESH, MessageEvent.MessageType.BOOKMARK_UPDATED))
    }

    /** A value each time the app says that the bookmarks changed. */
    fun bookmarkUpdates(): Flow<Unit> = callbackFlow {
        val subscriber = object {
            @Subscribe
            fun onMessageEvent(event: MessageEvent) {
                if (event.type == MessageEvent.MessageType.BOOKMARK_UPDATED) trySend(Unit)
            }
        }
        EventBus.getDefault().register(subscriber)
        awaitClose { EventBus.getDefault().unregister(subscriber) }
    }
}
