package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import hd.ListUtils
import zl.ContentEntry
import zl.GeneralStyle
import zl.LoginEntry

@Keep
data class LoginScreenResourcesLocalModel(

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
            // The !! throws when content has no "login" key, and the cast throws when its first
            // entry is not a LoginEntry; the same holds for "generalStyle" below.
            val loginEntry = ListUtils.first(content["login"]!!) as LoginEntry
            val generalStyle = ListUtils.first(content["generalStyle"]!!) as GeneralStyle

            // With forGDK, the checkmark and the submit button take the same style colour; without
            // it each has its own. The unfocused indicator colour does not depend on forGDK.
            return LoginScreenResourcesLocalModel(
                id = 0L,
                checkmarkColor = if (forGDK) generalStyle.a() else generalStyle.n(),
                focusedIndicatorColor = if (forGDK) generalStyle.g() else generalStyle.p(),
                unfocusedIndicatorColor = generalStyle.d(),
                placeholderPinLabel = loginEntry.i(),
                placeholderTanLabel = loginEntry.p(),
                saveCredentialsLabel = loginEntry.m(),
                submitButtonActiveColor = if (forGDK) generalStyle.a() else generalStyle.o(),
                submitButtonLabel = loginEntry.q(),
                titleLabel = loginEntry.o(),
                forgotCredentialsUrl = loginEntry.e(),
                forgotCredentialsLabel = loginEntry.c(),
                placeholderPasswordLabel = loginEntry.h(),
                placeholderEmailLabel = loginEntry.b(),
                kpnIdTitleLabel = loginEntry.n(),
                emailInvalidErrorLabel = loginEntry.a(),
                emailInvalidErrorColor = generalStyle.f(),
                gdprTitle = "",
                gdprDescription = "",
            )

        }
    }
}
