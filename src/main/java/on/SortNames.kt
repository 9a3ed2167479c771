package on

/**
 * The sort orders of the films and series pages, in their menu's order (an order's id is its
 * place): the backend's field and direction, and the name analytics logs.
 */
enum class SortNames(val orderBy: String, val sortOrder: String) {
    NewestFirst("activationDate", "desc"),
    RatingDesc("imdbRating", "desc"),
    RatingAsc("imdbRating", "asc"),
    TitleAsc("title", "asc"),
    TitleDesc("title", "desc");

    companion object {
        @JvmStatic
        fun forId(id: Int) = values()[id].name
    }
}
