/*
 * Stores Message rows in a SQLCipher-encrypted Room database. Its suspend wrappers run each
 * MessageDao call on the IO dispatcher, so callers need not switch threads themselves. Callers get
 * the shared instance from getDatabase, then read, insert, delete or clear messages through it.
 */
package nl.briberel.mqtt.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import ip.MessageDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sqlcipher.database.SupportFactory
import nl.briberel.mqtt.database.model.Message

@Database(
	entities = [ Message::class ],
	version = 1,
	exportSchema = false
)
abstract class MessagesDatabase : RoomDatabase() {

	abstract fun getDao(): MessageDao

	suspend fun messages(limit: Int): List<Message> = withContext(Dispatchers.IO) {
		getDao().getLastMessages(limit)
	}

	suspend fun insertMessage(message: Message) = withContext(Dispatchers.IO) {
		getDao().insert(message)
	}

	suspend fun deleteMessages(messages: List<Message>) = withContext(Dispatchers.IO) {
		getDao().delete(messages)
	}

	suspend fun clear() = withContext(Dispatchers.IO) {
		getDao().clear()
	}

	companion object {

		/**
		 * Volatile lets threads that read INSTANCE outside the lock see an instance stored by
		 * another thread.
		 */
		@Volatile
		private var INSTANCE: MessagesDatabase? = null

		// Encrypted with SQLCipher using the given key; the instance is created once and reused
		fun getDatabase(key: ByteArray, context: Context): MessagesDatabase =
			INSTANCE ?: synchronized(this) {
				// The second null check inside the lock stops two threads that both saw null from
				// each building a database. The key passed on later calls is ignored, and a
				// version change without a migration wipes stored messages.
				INSTANCE ?: Room
				.databaseBuilder(context, MessagesDatabase::class.java, DATABASE_NAME)
				.openHelperFactory(SupportFactory(key))
				.fallbackToDestructiveMigration()
				.build()
      			.also { INSTANCE = it }
			}

		private const val DATABASE_NAME = "messages_database"
	}
}
