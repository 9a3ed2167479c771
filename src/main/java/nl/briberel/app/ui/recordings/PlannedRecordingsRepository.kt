/*
 * Serves the planned list from the shared recordings repository, adding series titles to the
 * listing and routing deletion to the schedule source.
 */
package nl.briberel.app.ui.recordings

import datasource.ScheduleDataSource
import datasource.SeriesDataSource
import nl.briberel.network.dtos.recordings.RecordingModel
import recording.RecordingsRepository

/**
 * The planned recordings, each that a series recording planned carrying its series' title;
 * deleting one cancels it.
 */
class PlannedRecordingsRepository(
    private val schedule: ScheduleDataSource,
    private val series: SeriesDataSource,
    private val recordings: RecordingsRepositoryImpl,
) : RecordingsRepository {
    override fun recordings(): List<RecordingModel>? {
        val planned = recordings.recordings() ?: return null
        val titles = series.seriesRecordings().associate { it.seriesId to it.title }
        // Sets the title on the listed models themselves; a recording whose seriesId matches no
        // series recording keeps its seriesTitle, and if two series recordings share an id,
        // associate keeps the last title.
        planned.forEach { recording -> titles[recording.seriesId]?.let { recording.seriesTitle = it } }
        return planned
    }

    override fun delete(recording: RecordingModel) = schedule.delete(recording)

    override fun videoUrl(recording: RecordingModel) = recordings.videoUrl(recording)
}
