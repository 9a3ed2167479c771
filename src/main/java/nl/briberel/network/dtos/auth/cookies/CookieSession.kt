/*
 * Mutable holder for a session's cookie strings, cookie type and identifiers.
 */
package nl.briberel.network.dtos.auth.cookies

import androidx.annotation.Keep

@Keep
data class CookieSession(
    var cookies: MutableSet<String>?,
    var cookieType: Int,
    var tan: String?,
    var deviceId: String?,
    var kpnId: String?
)
