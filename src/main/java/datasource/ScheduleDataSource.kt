package datasource

import api.ApiConfig
import nl.briberel.network.dtos.recordings.DeleteRecordingBody
import nl.briberel.network.dtos.recordings.RecordingModel

/** The account's recording schedule at the backend: a recording taken off it is cancelled, or deleted once made. */
class ScheduleDataSource(private val apiConfig: ApiConfig) {
    fun delete(recording: RecordingModel) {
        apiConfig.recordingsApi().deleteRecordingEvents(listOf(DeleteRecordingBody(recording.contentId, recording.startDeltaTime))).result()
    }
}
