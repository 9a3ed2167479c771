/*
 * Stores the kids timer texts, the clock value and the timer's start, end and interval numbers as
 * a Room row in kids_timer_resources. fromMap fills every field from the first KidsStyle entry
 * under the "kids" key, with id fixed at 0.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import zl.ContentEntry
import zl.KidsStyle

@Keep
@Entity(tableName = "kids_timer_resources")
data class KidsTimerResourcesLocalModel(
    @PrimaryKey
    val id: Long,
    val lockTitle: String,
    val timerUnit: String,
    val timerSubtitle: String,
    val timerTitle: String,
    val timerOptionSubtitle: String,
    val timerOptionTitle: String,
    val timerButtonActiveTitle: String,
    val timerButtonCancelTitle: String,
    val timerSettingsTitle: String,
    val clock: String,
    val timerStart: Int,
    val timerEnd: Int,
    val timerInterval: Int,
) {
    companion object {
        const val HALONAME = "KidsTimerModule"

        fun fromMap(
            map: Map<String, List<ContentEntry>?>,
        ): KidsTimerResourcesLocalModel {
            // A missing or null "kids" list throws NullPointerException, an empty list throws
            // NoSuchElementException, and a first entry that is not KidsStyle throws
            // ClassCastException.
            val kidsStyle = map["kids"]!!.first() as KidsStyle

            // timerStart, timerEnd and timerInterval are copied as given, with no check that start
            // precedes end or that the interval is positive.
            return KidsTimerResourcesLocalModel(
                id = 0,
                lockTitle = kidsStyle.lockTitle,
                timerUnit = kidsStyle.timerUnit,
                timerSubtitle = kidsStyle.timerSubtitle,
                timerTitle = kidsStyle.timerTitle,
                timerOptionSubtitle = kidsStyle.timerOptionSubtitle,
                timerOptionTitle = kidsStyle.timerOptionTitle,
                timerButtonActiveTitle = kidsStyle.timerButtonActiveTitle,
                timerButtonCancelTitle = kidsStyle.timerButtonCancelTitle,
                timerSettingsTitle = kidsStyle.timerSettingsTitle,
                clock = kidsStyle.clock,
                timerStart = kidsStyle.timerStart,
                timerEnd = kidsStyle.timerEnd,
                timerInterval = kidsStyle.timerInterval,
            )
        }
    }
}
