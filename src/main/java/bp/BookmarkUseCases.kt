/*
 * Wraps repository calls for bookmarks and content details so that each runs on the dispatcher it
 * is given: the one-shot calls switch context with withContext, while the update stream is moved
 * with flowOn.
 */
package bp

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import ln.ContinueWatchingRepository
import ln.TrayRepository
import nl.briberel.network.dtos.bookmarks.AvsBookmark
import nl.briberel.network.dtos.items.ContentModelExtended
import nl.briberel.network.dtos.items.ContentType

class GetBookmarksUseCase(private val repository: ContinueWatchingRepository, private val dispatcher: CoroutineDispatcher) {
    /**
     * Suspends until the repository answers; a failure propagates to the caller.
     */
    suspend operator fun invoke(uri: String): List<AvsBookmark> = withContext(dispatcher) { repository.getBookmarks(uri) }
}

class GetBookmarkUpdatesUseCase(private val repository: ContinueWatchingRepository, private val dispatcher: CoroutineDispatcher) {
    /**
     * flowOn changes only where the upstream runs; collection stays in the caller's context.
     */
    operator fun invoke(): Flow<Unit> = repository.updates().flowOn(dispatcher)
}

class GetContentDetailsUseCase(private val repository: TrayRepository, private val dispatcher: CoroutineDispatcher) {
    suspend operator fun invoke(items: List<Pair<ContentType, Long>>): List<ContentModelExtended> =
        withContext(dispatcher) { repository.getContentDetails(items) }
}

class RemoveBookmarkUseCase(private val repository: TrayRepository, private val dispatcher: CoroutineDispatcher) {
    suspend operator fun invoke(bookmark: AvsBookmark) = withContext(dispatcher) { repository.removeBookmark(bookmark) }
}
