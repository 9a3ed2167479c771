/*
 * Stores the app-switch (migration) texts and flags as one Room row in switch_app_resources, built
 * from content entries grouped by a type key. fromContentful takes the first entry under
 * "migration" for the flags, welcome texts, retailer ids and store link. It then resolves three
 * button texts from the "button" list by fixed ids.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import nl.briberel.contentful.findButton
import zl.ContentEntry
import zl.MigrationEntry

@Keep
@Entity(tableName = "switch_app_resources")
data class SwitchAppResourcesLocalModel(
    @PrimaryKey
    val id: Long,
    val button: String,
    val launchButton: String,
    val migrationEnabled: Boolean,
    val migrationForced: Boolean,
    val laterButton: String,
    val retailerID: List<String> = emptyList(),
    val welcomeTitle: String,
    val welcomeMessage: String,
    val playStoreUrl: String
) {
    companion object {
        const val HALONAME = "SwitchModule"

        /**
         * Throws rather than returning a partial model: a missing "migration" key makes the null
         * cast throw, an empty list makes first() throw, and a missing "button" key trips the !!
         * operator.
         */
        fun fromContentful(map: Map<String, List<ContentEntry>>): SwitchAppResourcesLocalModel {
            val contentful = map["migration"]
                ?.first() as MigrationEntry

            val buttonEntries = map["button"]!!

            val button = buttonEntries.findButton("migrate")
            val launchButton = buttonEntries.findButton("migrateLaunch")
            val laterButton = buttonEntries.findButton("later")

            // The id is fixed at 0, so every model built here has the same primary key and the
            // table holds at most one such row.
            return SwitchAppResourcesLocalModel(
                id = 0,
                button = button.text,
                launchButton = launchButton.text,
                migrationEnabled = contentful.migrationEnabled,
                migrationForced = contentful.migrationForced,
                retailerID = contentful.retailerIds,
                laterButton = laterButton.text,
                welcomeTitle = contentful.welcomeTitle,
                welcomeMessage = contentful.welcomeMessage,
                playStoreUrl = contentful.playStoreUrl
            )
        }
    }
}
