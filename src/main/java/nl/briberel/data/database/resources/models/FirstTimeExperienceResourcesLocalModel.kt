/*
 * Holds the first-time-experience introduction content as one Room row of plain strings: image
 * references and texts for the catch-up, kids, start-over and VOD screens, plus button labels and
 * favourites/saved texts. fromContentful builds that row from a map of content entries. It takes
 * the first firstTimeExperience entry and the skip, previous, next and finished button entries,
 * and copies their strings into the constructor with a fixed id of 0.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import nl.briberel.contentful.button
import zl.ContentEntry
import zl.FirstTimeExperienceEntry

/**
 * Every instance built by fromContentful has id 0, so each converted set of resources uses the
 * same primary key value in this table. All columns are non-null Strings, so missing text has to
 * arrive as a string, such as the empty strings used for the saved fields.
 */
@Keep
@Entity(tableName = "first_time_experience_resources")
data class FirstTimeExperienceResourcesLocalModel(

    @PrimaryKey

    val id: Long,

    //Images
    val catchUpIntroductionImageTabletLandscape: String,
    val catchUpIntroductionImageTabletPortrait: String,
    val catchUpIntroductionImagePhone: String,

    val kidsIntroductionImageTablet: String,

    val startoverIntroductionImagePhone: String,
    val startoverIntroductionImageTablet: String,

    val vodIntroductionImageTabletLandscape: String,
    val vodIntroductionImageTabletPortrait: String,
    val vodIntroductionImagePhone: String,

    //Text
    val catchupIntroductionHighlight: String,
    val catchupIntroductionText: String,

    val kidsIntroductionHighlight: String,
    val kidsIntroductionText: String,

    val startoverIntroductionHighlight: String,
    val startoverIntroductionText: String,

    val vodIntroductionHighlight: String,
    val vodIntroductionText: String,

    //Buttons
    val skip: String,
    val previous: String,
    val next: String,
    val finish: String,
    val favouritesFTEDescription: String,
    val favouritesFTETitle: String,
    val savedFTETitle: String,
    val savedFTEDescription: String

) {

    companion object {
        const val HALONAME = "FirstTimeExperienceModule"

        /**
         * contents is keyed by content type name, with each key mapping to the entries of that
         * type.
         */
        fun fromContentful(contents: Map<String, List<ContentEntry>>): FirstTimeExperienceResourcesLocalModel {

            // Throws if the map has no firstTimeExperience key, if its list is empty, or if the
            // first element is not a FirstTimeExperienceEntry. Any later entries in the list are
            // ignored.
            val firstTimeExperience = contents["firstTimeExperience"]!!.first() as FirstTimeExperienceEntry
            // Only the text of each button entry is kept; the rest of the entry is discarded.
            val skip = contents.button("skip")
            val previous = contents.button("previous")
            val next = contents.button("next")
            // The content key is finished, but the value is stored in the column named finish.
            val finished = contents.button("finished")

            // savedFTEDescription and savedFTETitle are not read from the entry and are always
            // stored as empty strings.
            return FirstTimeExperienceResourcesLocalModel(
                id = 0,
                catchUpIntroductionImageTabletLandscape = firstTimeExperience.catchUpIntroductionImageTabletLandscape,
                catchUpIntroductionImageTabletPortrait = firstTimeExperience.catchUpIntroductionImageTabletPortrait,
                catchUpIntroductionImagePhone = firstTimeExperience.catchUpIntroductionImagePhone,
                startoverIntroductionImageTablet = firstTimeExperience.startoverIntroductionImageTablet,
                startoverIntroductionImagePhone = firstTimeExperience.startoverIntroductionImagePhone,
                vodIntroductionImageTabletLandscape = firstTimeExperience.vodIntroductionImageTabletLandscape,
                vodIntroductionImageTabletPortrait = firstTimeExperience.vodIntroductionImageTabletPortrait,
                vodIntroductionImagePhone = firstTimeExperience.vodIntroductionImagePhone,

                catchupIntroductionHighlight = firstTimeExperience.catchupIntroductionHighlight,
                catchupIntroductionText = firstTimeExperience.catchupIntroductionText,
                kidsIntroductionImageTablet = firstTimeExperience.kidsIntroductionImageTablet,
                kidsIntroductionHighlight = firstTimeExperience.kidsIntroductionHighlight,
                kidsIntroductionText = firstTimeExperience.kidsIntroductionText,
                startoverIntroductionHighlight = firstTimeExperience.startoverIntroductionHighlight,
                startoverIntroductionText = firstTimeExperience.startoverIntroductionText,
                vodIntroductionHighlight = firstTimeExperience.vodIntroductionHighlight,
                vodIntroductionText = firstTimeExperience.vodIntroductionText,
                skip = skip.text,
                previous = previous.text,
                next = next.text,
                finish = finished.text,
                favouritesFTEDescription = firstTimeExperience.favouritesFTEDescription,
                favouritesFTETitle = firstTimeExperience.favouritesFTETitle,
                savedFTEDescription = "",
                savedFTETitle = ""
            )
        }
    }
}
