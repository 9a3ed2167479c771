package usecase

import model.RecordingKindHolder.Kind
import nl.briberel.network.dtos.recordings.RecordingModel

/**
 * The recordings of one kind that a list shows: finished ones have ended, planned ones have not.
 * The source picks among them; null means the list has nothing left to show and closes.
 */
class RecordingsUseCase(private val source: RecordingsSource, private val kind: Kind) {
    fun recordings(all: List<RecordingModel>, serieId: Long?): List<RecordingModel>? =
        source.pick(all.filter { it.isFinished() == (kind == Kind.FINISHED) }, serieId)
}

/** Which of the recordings of a kind a list shows. */
interface RecordingsSource {
    fun pick(recordings: List<RecordingModel>, serieId: Long?): List<RecordingModel>?
}

/** The recordings of one series; once none are left, the list closes. */
class RecordingsFilter : RecordingsSource {
    override fun pick(recordings: List<RecordingModel>, serieId: Long?) =
        recordings.filter { it.seriesId == serieId }.ifEmpty { null }
}

/** All the recordings, for a list that shows its empty state when there are none. */
class EmptyRecordingsSource : RecordingsSource {
    override fun pick(recordings: List<RecordingModel>, serieId: Long?) = recordings
}
