package rp

/**
 * A content item of a tray or search result.
 */
open class ContentModel : BaseContentModel() {
    var titleBrief: String? = null
}
