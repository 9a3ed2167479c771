/*
 * Room entity for splash-screen resources that holds only a primary key, plus a fixed name
 * constant.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "splash_screen_resources")
data class SplashScreenResourcesLocalModel(
        @PrimaryKey
        val id: Long
) {

    companion object {
        const val HALONAME = "SplashModule"
    }
}
