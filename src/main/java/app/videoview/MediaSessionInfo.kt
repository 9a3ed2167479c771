/*
 * Holds one media session's identity fields plus a mutable token and live and playing flags.
 */
package app.videoview

internal class MediaSessionInfo(
    val id: String? = null,
    val name: String? = null,
    val type: String? = null,
    var token: String? = null,
    var live: Boolean = false,
    var playing: Boolean = false
)
