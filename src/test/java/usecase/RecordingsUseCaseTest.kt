/*
 * Checks how RecordingsUseCase sorts recordings placed around the current time into finished and
 * planned lists, and narrows a planned list to one series.
 */
package usecase

import model.RecordingKindHolder.Kind
import nl.briberel.network.dtos.recordings.RecordingModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Which recordings a list shows: by kind, and for a series list by series. */
class RecordingsUseCaseTest {
    private val now = System.currentTimeMillis()
    /**
     * Started 2 hours ago with a 1-hour stop delta, so it ended an hour ago; recordingNow ends in
     * 50 minutes and coming starts in an hour.
     */
    private val ended = RecordingModel(recordingStartTime = now - 7_200_000, stopDeltaTime = 3_600_000).apply { contentId = 1; seriesId = 7 }
    private val recordingNow = RecordingModel(recordingStartTime = now - 600_000, stopDeltaTime = 3_600_000).apply { contentId = 2; seriesId = 7 }
    private val coming = RecordingModel(recordingStartTime = now + 3_600_000, stopDeltaTime = 3_600_000).apply { contentId = 3 }
    private val all = listOf(ended, recordingNow, coming)

    @Test
    fun aRecordingStillBeingMadeIsPlannedNotFinished() {
        assertEquals(listOf(1L), RecordingsUseCase(EmptyRecordingsSource(), Kind.FINISHED).recordings(all, null)!!.map { it.contentId })
        assertEquals(listOf(2L, 3L), RecordingsUseCase(EmptyRecordingsSource(), Kind.PLANNED).recordings(all, null)!!.map { it.contentId })
    }

    @Test
    fun aSeriesListKeepsItsSeriesAndHasNothingWhenNoneAreLeft() {
        assertEquals(listOf(2L), RecordingsUseCase(RecordingsFilter(), Kind.PLANNED).recordings(all, 7)!!.map { it.contentId })
        // Asking for series 7 with only coming given yields null, whereas without a series id an
        // empty result comes back as an empty list.
        assertNull(RecordingsUseCase(RecordingsFilter(), Kind.PLANNED).recordings(listOf(coming), 7))
        assertEquals(emptyList<RecordingModel>(), RecordingsUseCase(EmptyRecordingsSource(), Kind.FINISHED).recordings(listOf(coming), null))
    }
}
