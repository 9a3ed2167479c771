/*
 * Bundles a flag with a user and password into one immutable value.
 */
package nl.briberel.core.interactor

import androidx.annotation.Keep

@Keep
data class BaseUrlParams(
    val isKpnId: Boolean,
    val user: String,
    val password: String
)
