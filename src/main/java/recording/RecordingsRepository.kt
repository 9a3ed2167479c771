package recording

import nl.briberel.network.dtos.recordings.RecordingModel

/** A list's recordings at the backend: what it shows (null: nothing left, it closes), removal and playback. */
interface RecordingsRepository {
    fun recordings(): List<RecordingModel>?

    fun delete(recording: RecordingModel)

    fun videoUrl(recording: RecordingModel): String
}
