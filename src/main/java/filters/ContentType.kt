package filters

import nl.briberel.data.resources.ThemeResources

/** The guide's channel filters, in the order the saved "filter_value" counts them. */
enum class ContentType {
    ALL, FAVORITES;

    /** The filter's name, from the CMS. */
    val label: String
        get() = if (this == ALL) ThemeResources.filter().allChannelsTitle else ThemeResources.filter().favouritesTitle
}
