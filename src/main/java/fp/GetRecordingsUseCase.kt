/*
 * Runs the repository's recordings query on the injected dispatcher and hands the list back to the
 * calling coroutine when it is done.
 */
package fp

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import ln.RecordingsRepository
import nl.briberel.core.database.recordings.dtos.RecordingModelDb

class GetRecordingsUseCase(private val repository: RecordingsRepository, private val dispatcher: CoroutineDispatcher) {
    suspend operator fun invoke(): List<RecordingModelDb> = withContext(dispatcher) { repository.getRecordings() }
}
