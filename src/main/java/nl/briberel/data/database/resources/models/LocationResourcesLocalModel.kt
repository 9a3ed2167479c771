/*
 * Holds the texts for the location-permission and location-status alerts, plus a list of country
 * codes, as one Room row in the location_resources table. The companion's fromMap builds that row
 * from content entries grouped by name. It reads four named entries and resolves each entry's
 * buttons through ContentLookup. It then takes the country codes from the first entry listed under
 * playerConfig.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import nl.briberel.contentful.ContentLookup
import zl.ContentEntry
import zl.PlayerConfig

@Keep
@Entity(tableName = "location_resources")
data class LocationResourcesLocalModel(

    @PrimaryKey

    val id: Long,

    val locationPermissionAlertTitle: String,
    val locationPermissionAlertDescription: String,
    val locationPermissionAlertButtonText: String,
    val locationPermissionDeniedAlertTitle: String,
    val locationPermissionDeniedAlertDescription: String,
    val locationPermissionDeniedAlertButtonLater: String,
    val locationPermissionDeniedAlertButtonAllow: String,
    val locationNotAllowedTitle: String,
    val locationNotAllowedDescription: String,
    val locationNotAllowedButtonText: String,
    val locationUnknownTitle: String,
    val locationUnknownDescription: String,
    val locationUnknownButtonText: String,
    val countryCodes: List<String> = emptyList()

) {

    companion object {

        const val HALONAME = "LocationModule"

        /**
         * Reads the "locationPermission", "locationPermissionDenied", "locationNotAllowed" and
         * "locationUnknown" entries, then looks up each entry's button in the same map by the name
         * the entry gives; the denied entry's second button (allow) goes by its secondary button id.
         */
        fun fromMap(map: Map<String, List<ContentEntry>>): LocationResourcesLocalModel {
            val locationPermissionEntry =
                ContentLookup.getEntry(map, "locationPermission")
            // The button is found by a name stored on the entry, so each entry must be read before
            // its button.
            val locationPermission =
                ContentLookup.getButton(map, locationPermissionEntry.getButtonName())
            val locationPermissionDeniedEntry =
                ContentLookup.getEntry(map, "locationPermissionDenied")
            val locationPermissionDeniedButtonLater =
                ContentLookup.getButton(map, locationPermissionDeniedEntry.getButtonName())
            // Both denied-alert buttons come from the same entry, so the denied alert yields two
            // button texts where each of the other three yields one.
            val locationPermissionDeniedButtonAllow =
                ContentLookup.getButton(map, locationPermissionDeniedEntry.getSecondaryButtonId())
            val locationNotAllowedEntry =
                ContentLookup.getEntry(map, "locationNotAllowed")
            val locationNotAllowed =
                ContentLookup.getButton(map, locationNotAllowedEntry.getButtonName())
            val locationUnknownEntry =
                ContentLookup.getEntry(map, "locationUnknown")
            val locationUnknownButton =
                ContentLookup.getButton(map, locationUnknownEntry.getButtonName())
            // The !! throws NullPointerException when the map lacks a playerConfig key. first()
            // throws NoSuchElementException on an empty list. The cast throws ClassCastException
            // if the first entry isn't a PlayerConfig.
            val playerConfig = map["playerConfig"]!!.first() as PlayerConfig


            // Only each looked-up button's text is kept. The entries contribute just their title
            // and description, so the row holds plain strings and no content objects.
            return LocationResourcesLocalModel(
                id = 0,
                locationPermissionAlertTitle = locationPermissionEntry.getTitle(),
                locationPermissionAlertDescription = locationPermissionEntry.description(),
                locationPermissionAlertButtonText = locationPermission.getText(),
                locationPermissionDeniedAlertTitle = locationPermissionDeniedEntry.getTitle(),
                locationPermissionDeniedAlertDescription = locationPermissionDeniedEntry.description(),
                locationPermissionDeniedAlertButtonLater = locationPermissionDeniedButtonLater.getText(),
                locationPermissionDeniedAlertButtonAllow = locationPermissionDeniedButtonAllow.getText(),
                locationNotAllowedTitle = locationNotAllowedEntry.getTitle(),
                locationNotAllowedDescription = locationNotAllowedEntry.description(),
                locationNotAllowedButtonText = locationNotAllowed.getText(),
                locationUnknownTitle = locationUnknownEntry.getTitle(),
                locationUnknownDescription = locationUnknownEntry.description(),
                locationUnknownButtonText = locationUnknownButton.getText(),
                countryCodes = playerConfig.getCountryCodes(),
            )
        }
    }
}
