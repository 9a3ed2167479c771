/*
 * Declares the Room queries for stored Message rows: fetch the newest by id, insert one, delete a
 * list, and empty the table.
 */
package ip

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import nl.briberel.mqtt.database.model.Message

@Dao
interface MessageDao {
    @Query("SELECT * FROM Message ORDER BY id DESC LIMIT ?")
    fun getLastMessages(limit: Int): List<Message>

    @Insert
    fun insert(message: Message)

    @Delete
    fun delete(messages: List<Message>)

    @Query("DELETE FROM Message")
    fun clear()
}
