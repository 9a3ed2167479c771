/*
 * Immutable login inputs; @Keep stops shrinking tools from removing or renaming them.
 */
package nl.briberel.core.auth.interactors

import androidx.annotation.Keep

@Keep
data class LoginParams(
    val userName: String,
    val pin: String, 
    val emailLogin: Boolean, 
    val saveCredentials: Boolean
)
