/*
 * Holds app-wide display and feature settings as a single Room row in the global_config_resources
 * table, and builds that row from a map of content entries. fromContentMap takes the first entry
 * under each of four keys and casts it to its expected type. It then picks light or dark colours
 * according to isDarkMode, and copies flags, keys and links from the content type entry. The start
 * and sport page numbers are found with contentLookup and stored as strings.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import nl.briberel.contentful.contentLookup
import zl.ContentEntry
import zl.ContentType
import zl.GeneralStyle
import zl.NavigationConfig

/**
 * Each colour field holds an Int taken from GeneralStyle for one theme, so a stored row only
 * matches the isDarkMode value it was built with.
 */
@Keep
@Entity(tableName = "global_config_resources")
data class GlobalConfigResourcesLocalModel(
    @PrimaryKey
    val id: Long,
    val homepagePageNumber: String,
    val sportsPageNumber: String,
    val loadingSpinnerColor: Int,
    val primaryProgressBarColor: Int,
    val secondaryProgressBarColor: Int,
    val tabbarHomeTitle: String = "",
    val tabbarSavedTitle: String,
    val tabbarProfileTitle: String = "",
    val tabbarSearchTitle: String = "",
    val tabbarWatchTitle: String = "",
    val tabbarOpnamesTitle: String = "",
    val tabbarFilmsTitle: String = "",
    val tabbarSeriesTitle: String = "",
    val tabbarSportsTitle: String = "",
    val tabbarSettingsTitle: String = "",
    val tabbarStartPageTitle: String = "",
    val tabbarWatchTvTitle: String = "",
    val tabbarTvGuideTitle: String = "",
    val tabbarInactiveColor: Int,
    val tabbarActiveColor: Int,
    val tvSelectedColor: Int,
    val oblanorKey: String,
    val playButtonDarkBackgroundColor: Int,
    val blacklistedDevicesForL1: List<String> = emptyList(),
    val viaplayPackageId: Int,
    val viaplaySubscribeLink: String,
    val xmas: Boolean = false,
) {
    companion object {
        const val HALONAME = "GlobalModule"
        /**
         * Expects the map to carry the keys generalStyle, ContentType.key, NavigationConfig.key
         * and page, each with at least one entry.
         */
        fun fromContentMap(
            contentMap: Map<String, List<ContentEntry>>,
            isDarkMode: Boolean
        ): GlobalConfigResourcesLocalModel {
            // A missing key fails at the !! with a NullPointerException, an empty list fails in
            // first(), and an entry of another type fails the cast with a ClassCastException.
            val generalStyle = contentMap["generalStyle"]!!.first() as GeneralStyle
            val contentType = contentMap[ContentType.key]!!.first() as ContentType
            val navigationConfig =
                contentMap[NavigationConfig.key]!!.first() as NavigationConfig

            val pageContentItems = contentMap["page"]!!

            // Use contentLookup to identify specific pages
            val sportsPage = contentLookup(pageContentItems, "sport")
            // pageNumber is turned into text, so a page number of 3 is stored as "3".
            val startPageNumber = contentLookup(pageContentItems, "start").pageNumber
                .toString()
            val sportsPageNumber = sportsPage.pageNumber
                .toString()

            // In dark mode the spinner, the primary bar and the active tab all use
            // darkPrimaryColor, and in light mode they all use lightPrimaryColor.
            val loadingSpinnerColor =
                if (isDarkMode) generalStyle.darkPrimaryColor else generalStyle.lightPrimaryColor
            val primaryProgressBarColor =
                if (isDarkMode) generalStyle.darkPrimaryColor else generalStyle.lightPrimaryColor
            val secondaryProgressBarColor =
                if (isDarkMode) generalStyle.darkSecondaryColor else generalStyle.lightPrimaryColor
            // This is the only tab title filled from content, and every other tab title keeps its
            // empty-string default.
            val tabbarSavedTitle = navigationConfig.savedTitle
            val tabbarInactiveColor =
                if (isDarkMode) generalStyle.darkInactiveColor else generalStyle.lightInactiveColor
            val tabbarActiveColor =
                if (isDarkMode) generalStyle.darkPrimaryColor else generalStyle.lightPrimaryColor
            // Unlike the colours above, this ignores isDarkMode and always takes the dark primary
            // colour.
            val tvSelectedColor =
                generalStyle.darkPrimaryColor
            val oblanorKey =
                contentType.oblanorKey
            val playButtonDarkBackgroundColor =
                generalStyle.playButtonDarkBackgroundColor
            val blacklistedDevicesForL1 =
                contentType.blacklistedDevicesForL1
            val xmas = contentType.xmas
            val viaplayPackageId = contentType.viaplayPackageId
            val viaplaySubscribeLink = contentType.viaplaySubscribeLink

            // id is fixed at 0, so every model built here has the same primary key.
            val config = GlobalConfigResourcesLocalModel(
                id = 0,
                homepagePageNumber = startPageNumber,
                sportsPageNumber = sportsPageNumber,
                loadingSpinnerColor = loadingSpinnerColor,
                primaryProgressBarColor = primaryProgressBarColor,
                secondaryProgressBarColor = secondaryProgressBarColor,
                tabbarSavedTitle = tabbarSavedTitle,
                tabbarInactiveColor = tabbarInactiveColor,
                tabbarActiveColor = tabbarActiveColor,
                tvSelectedColor = tvSelectedColor,
                oblanorKey = oblanorKey,
                playButtonDarkBackgroundColor = playButtonDarkBackgroundColor,
                blacklistedDevicesForL1 = blacklistedDevicesForL1,
                viaplayPackageId = viaplayPackageId,
                viaplaySubscribeLink = viaplaySubscribeLink,
                xmas = xmas,
            )

            return config
        }
    }
}
