package ln

import kotlinx.coroutines.flow.Flow
import nl.briberel.network.dtos.bookmarks.AvsBookmark
import qm.SessionDataRepository

/** What the user may continue watching: their own bookmarks (the last view point), newest first, and each change to them. */
class ContinueWatchingRepository(
    private val tray: TrayRepository,
    private val remote: TrayRemoteDataSource,
    private val session: SessionDataRepository
) {
    fun getBookmarks(uri: String): List<AvsBookmark> {
        val user = session.userId()
        val bookmarks = remote.getBookmarks(uri).filter { it.isNormal }.sortedByDescending { it.updatedDate }
        // The session changed while the bookmarks were read: they are another user's.
        return if (user == session.userId()) bookmarks else emptyList()
    }

    fun updates(): Flow<Unit> = tray.bookmarkUpdates()
}
