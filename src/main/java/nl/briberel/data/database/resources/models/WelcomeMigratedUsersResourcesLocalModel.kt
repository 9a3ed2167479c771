/*
 * Room entity for the welcome screen shown to migrated users, filled by fromMap from content
 * entries grouped by key. fromMap takes the first migration entry for the flag, package id, brand
 * and texts, and takes the button text from the continue-tagged button.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import zl.ContentEntry
import zl.GeneralStyle as GeneralStyleEntry
import zl.MigrationEntry
import nl.briberel.contentful.findButton

@Keep
@Entity(tableName = "welcome_migrated_users_resources")
data class WelcomeMigratedUsersResourcesLocalModel(
    @PrimaryKey
    val id: Long,
    val button: String,
    val isEnabled: Boolean,
    val packageId: Long,
    val brand: String,
    val welcomeTitle: String,
    val welcomeMessage: String,
) {
    companion object {
        const val HALONAME = "WelcomeMigratedUsersModule"

        fun fromMap(map: Map<String, List<ContentEntry>>): WelcomeMigratedUsersResourcesLocalModel {
            // The cast throws if the migration key is missing or its first entry is another type.
            val migration = map["migration"]?.first() as MigrationEntry
            val generalStyle = map["generalStyle"]?.first() as GeneralStyleEntry
            // The !! throws when the map holds no button list.
            val button = map["button"]!!.findButton(tag = "continue")

            return WelcomeMigratedUsersResourcesLocalModel(
                id = 0,
                button = button.text,
                isEnabled = migration.isEnabled,
                packageId = migration.packageId,
                brand = migration.brand,
                welcomeTitle = migration.welcomeTitle,
                welcomeMessage = migration.welcomeMessage,
            )
        }
    }
}
