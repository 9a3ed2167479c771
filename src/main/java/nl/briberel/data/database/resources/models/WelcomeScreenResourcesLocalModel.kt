/*
 * Builds the single welcome-screen row that Room stores in welcome_screen_resources from content
 * entries grouped by type key. create reads the "login", "generalStyle" and "button" lists, takes
 * the first entry of the first two, and picks the login button's colour from the style entry based
 * on a flag.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import nl.briberel.contentful.ContentLookup
import zl.ContentEntry
import zl.GeneralStyle
import zl.LoginEntry

@Keep
@Entity(tableName = "welcome_screen_resources")
data class WelcomeScreenResourcesLocalModel(
    @PrimaryKey
    val id: Long,
    val loginButton: String,
    val loginButtonColor: Int,
    val loginButtonTextColor: Int,
    val lookAroundButton: String = "",
    val paragraphText: String,
    val titleLabel: String
) {
    companion object {
        const val HALONAME = "WelcomeModule"
        /**
         * Throws rather than returning null when a required key is missing or its list is empty,
         * because first() and the casts fail.
         */
        fun create(
            map: Map<String, List<ContentEntry>>,
            isPrimaryColor: Boolean
        ): WelcomeScreenResourcesLocalModel {
            // With no "login" key the safe call yields null, and the cast to the non-null
            // LoginEntry then throws.
            val loginEntry = map["login"]?.first() as LoginEntry
            val stylesEntry = map["generalStyle"]!!.first() as GeneralStyle
            // Uses the text of whatever ContentLookup.find returns for "login" among the "button"
            // entries.
            val loginButton = ContentLookup.find(map["button"]!!, "login").text
            // For example, isPrimaryColor = false takes secondaryColor() and ignores primaryColor.
            val loginButtonColor =
                if (isPrimaryColor) stylesEntry.primaryColor else stylesEntry.secondaryColor()
            val loginButtonTextColor = stylesEntry.textColor

            // Every model built here gets id 0, so they all share one primary key.
            return WelcomeScreenResourcesLocalModel(
                id = 0,
                loginButton = loginButton,
                loginButtonColor = loginButtonColor,
                loginButtonTextColor = loginButtonTextColor,
                paragraphText = loginEntry.paragraphText,
                titleLabel = loginEntry.titleLabel
            )
        }
    }
}
