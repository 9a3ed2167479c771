package database

import androidx.room.Room
import androidx.room.RoomDatabase
import app.migration.AppContextHolder
import kotlin.reflect.KClass

/**
 * Builds the app's Room databases on the application context that AppContextHolder holds.
 */
class DatabaseProvider<T : RoomDatabase> {
    fun builder(name: String, type: KClass<T>): RoomDatabase.Builder<T> =
        Room.databaseBuilder(AppContextHolder.appContext!!, type.java, name)
}
