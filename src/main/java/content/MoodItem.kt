package content

/**
 * A mood: a tile that opens a page, titled and pictured. [page] is the backend's page id for a
 * page of moods, or the tray URI of a page of items (of sports too); [type] says which page it is.
 */
class MoodItem(val title: String, val page: String, val type: Type, val image: String) {
    enum class Type { PAGE, LIVE, BOOKMARKS, VOD, SPORTS }
}
