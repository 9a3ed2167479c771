package nl.briberel.data.database.resources

import androidx.room.TypeConverter
import org.json.JSONArray

/** Stores a list of strings in one TEXT column, as a JSON array. */
object StringListConverter {
    @TypeConverter
    @JvmStatic
    fun fromList(values: List<String>): String = JSONArray(values).toString()

    @TypeConverter
    @JvmStatic
    fun toList(value: String): List<String> = JSONArray(value).let { array -> List(array.length()) { array.getString(it) } }
}
