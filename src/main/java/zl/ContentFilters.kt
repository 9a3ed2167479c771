package zl

/** The ids the genre or package filter selects, comma separated, as the content API takes them. */
fun GenreFilter.ids(): String = idList.joinToString(",")

/** The quality filter option of the movies and series screens. */
object QualityFilter {
    /** The content field that the option filters on, such as "hd". */
    fun toField(filter: TextEntry): String = filter.value
}
