/*
 * Turns a map of content entries into one Room row of the login_screen_resources table holding the
 * login screen's texts, help URL and colours. The companion's factory takes labels from the login
 * entry and colours from the general style entry, and switches some colours when the GDK variant
 * is requested. Every row it builds has id 0.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import zl.ContentEntry
import zl.GeneralStyle
import zl.LoginEntry

@Keep
@Entity(tableName = "login_screen_resources")
data class LoginScreenResourcesLocalModel(

    @PrimaryKey

    val id: Long,

    // Resources
    val checkmarkColor: Int,
    val focusedIndicatorColor: Int,
    val unfocusedIndicatorColor: Int,
    val placeholderPinLabel: String,
    val placeholderTanLabel: String,
    val saveCredentialsLabel: String,
    val submitButtonActiveColor: Int,
    val titleLabel: String,
    val submitButtonLabel: String,
    val forgotCredentialsLabel: String,
    val forgotCredentialsUrl: String,
    val placeholderPasswordLabel: String,
    val placeholderEmailLabel: String,
    val kpnIdTitleLabel: String,
    val emailInvalidErrorLabel: String,
    val emailInvalidErrorColor: Int,
    val gdprTitle: String,
    val gdprDescription: String,
) {
    companion object {

        const val HALONAME = "LoginModule"

        fun fromResources(
            content: Map<String, List<ContentEntry>>,
            forGDK: Boolean,
        ): LoginScreenResourcesLocalModel {
            // The double-bang throws if the login key is missing, first() throws on an empty list,
            // and the cast throws if that item is not a LoginEntry; the same three checks apply to
            // generalStyle below.
            val loginEntry = content["login"]!!.first() as LoginEntry
            val generalStyle = content["generalStyle"]!!.first() as GeneralStyle

            // With forGDK true, checkmark and submit button both take accentColor and the focused
            // indicator takes gdkFocusedIndicatorColor; the unfocused indicator and error colours
            // never vary, and both GDPR fields are set to empty strings.
            return LoginScreenResourcesLocalModel(
                id = 0L,
                checkmarkColor = if (forGDK) generalStyle.accentColor else generalStyle.checkmarkColor,
                focusedIndicatorColor = if (forGDK) generalStyle.gdkFocusedIndicatorColor else generalStyle.focusedIndicatorColor,
                unfocusedIndicatorColor = generalStyle.unfocusedIndicatorColor,
                placeholderPinLabel = loginEntry.placeholderPinLabel,
                placeholderTanLabel = loginEntry.placeholderTanLabel,
                saveCredentialsLabel = loginEntry.saveCredentialsLabel,
                submitButtonActiveColor = if (forGDK) generalStyle.accentColor else generalStyle.submitButtonActiveColor,
                submitButtonLabel = loginEntry.submitButtonLabel,
                titleLabel = loginEntry.titleLabel,
                forgotCredentialsUrl = loginEntry.forgotCredentialsUrl,
                forgotCredentialsLabel = loginEntry.forgotCredentialsLabel,
                placeholderPasswordLabel = loginEntry.placeholderPasswordLabel,
                placeholderEmailLabel = loginEntry.placeholderEmailLabel,
                kpnIdTitleLabel = loginEntry.kpnIdTitleLabel,
                emailInvalidErrorLabel = loginEntry.emailInvalidErrorLabel,
                emailInvalidErrorColor = generalStyle.errorColor,
                gdprTitle = "",
                gdprDescription = "",
            )

        }
    }
}
