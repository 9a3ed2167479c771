package nl.briberel.app.ui.recordings

import datasource.RecordingsDataSource
import model.RecordingKindHolder.Kind
import nl.briberel.network.dtos.recordings.RecordingModel
import usecase.RecordingsUseCase

/**
 * The recordings of one kind (and series, if [serieId] names one) from the backend, in the order a
 * list shows them: finished ones newest first, planned ones soonest first.
 */
class RecordingsRepositoryImpl(
    private val kind: Kind,
    private val serieId: Long?,
    private val recordings: RecordingsDataSource,
    private val useCase: RecordingsUseCase,
) {
    fun recordings(): List<RecordingModel>? = useCase.recordings(recordings.recordings(), serieId)?.let { list ->
        if (kind == Kind.FINISHED) list.sortedByDescending { it.recordingStartTime } else list.sortedBy { it.recordingStartTime }
    }

    fun videoUrl(recording: RecordingModel): String = recordings.videoUrl(recording)
}
