/*
 * Room table invalid holding one reason string per row, keyed by a generated id.
 */
package nl.briberel.data.database.resources.models.core

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "invalid")
class InvalidResourcesLocalModel(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val reason: String
)
