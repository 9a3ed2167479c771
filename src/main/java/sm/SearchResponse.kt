package sm

import fn.SearchResultItem

/** What a search found. */
class SearchResponse {
    /** A query's results, by kind. */
    class SearchResult(val query: String, val sections: List<Section>)

    /**
     * The results of one kind that are loaded (channels as ChannelMetadata, the others as
     * ContentModel), of [total] in all.
     */
    class Section(val kind: SearchResultItem.Kind, val items: List<Any>, val total: Int)
}
