package ln

import nl.briberel.core.database.recordings.RecordingsDatabase
import nl.briberel.core.database.recordings.dtos.RecordingModelDb

/** The user's recordings as the recordings database keeps them. */
class RecordingsRepository(private val database: RecordingsDatabase) {
    fun getRecordings(): List<RecordingModelDb> = database.getRecordingsDao().getAll()
}
