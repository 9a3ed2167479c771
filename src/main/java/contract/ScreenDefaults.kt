package contract

import nl.briberel.data.resources.ThemeResources

/** What a screen shows when it has nothing to list: the CMS's empty-state graphic and texts. */
enum class ScreenDefaults {
    DEFAULT;

    fun emptyGraphic(): String = ThemeResources.recordings().emptyStateGraphic

    fun emptyTitle(): String = ThemeResources.recordings().recordedItemsEmptyStateTitle

    fun emptyDescription(): String = ThemeResources.recordings().recordedItemsEmptyStateDescription
}
