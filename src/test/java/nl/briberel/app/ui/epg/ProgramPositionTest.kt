/*
 * Checks ChannelDataStore.getProgramPosition against three programs with a gap between 20 and 30.
 * It should give the index of the program on air at a time, else of the next one to start, else
 * -1, and -1 for a null list.
 */
package nl.briberel.app.ui.epg

import channels.ChannelDataStore
import nl.briberel.network.dtos.items.ContentModelExtended
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which of a channel's programs the guide shows at a time. */
class ProgramPositionTest {
    private fun program(start: Long, end: Long) = ContentModelExtended().apply {
        airingStartTime = start
        airingEndTime = end
    }

    private val programs = listOf(program(0, 10), program(10, 20), program(30, 40))

    @Test
    fun theProgramOnAirThenTheNextOneThenNone() {
        // Time 10 is both the first program's end and the second's start, and the answer 1 shows
        // that a start is inclusive and an end exclusive.
        assertEquals(1, ChannelDataStore.getProgramPosition(10, programs))
        assertEquals(2, ChannelDataStore.getProgramPosition(25, programs))
        assertEquals(-1, ChannelDataStore.getProgramPosition(40, programs))
        assertEquals(-1, ChannelDataStore.getProgramPosition(5, null))
    }
}
