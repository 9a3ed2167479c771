/*
 * Serves the finished list by adapting the shared recordings repository: listing and video URLs
 * pass straight through to it, while deletion goes to the schedule source instead.
 */
package nl.briberel.app.ui.recordings

import datasource.ScheduleDataSource
import nl.briberel.network.dtos.recordings.RecordingModel
import recording.RecordingsRepository

/** The finished recordings; deleting one takes it off the account's recordings. */
class FinishedRecordingsRepository(
    private val schedule: ScheduleDataSource,
    private val recordings: RecordingsRepositoryImpl,
) : RecordingsRepository {
    override fun recordings() = recordings.recordings()

    override fun delete(recording: RecordingModel) = schedule.delete(recording)

    override fun videoUrl(recording: RecordingModel) = recordings.videoUrl(recording)
}
