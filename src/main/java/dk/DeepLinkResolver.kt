package dk

import common.CoreApplication

/**
 * The app's links, <package name>://<shortcut>: a shortcut names one of home's tabs.
 */
object DeepLinkResolver {
    private val shortcuts = listOf("home", "guide", "saved", "profile")

    /** The shortcut that a link's host names, or null for none of them. */
    @JvmStatic
    fun resolve(host: String): String? = host.lowercase().takeIf { it in shortcuts }

    @JvmStatic
    fun build(shortcut: String): String = "${CoreApplication.getAppContext().packageName}://$shortcut"
}
