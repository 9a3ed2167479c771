package nl.briberel.network.dtos.uibuilder

/**
 * How a page's carousel is laid out, as the backend names it.
 */
enum class CarouselLayoutType {
    EPG_LARGE, UNKNOWN;

    companion object {
        /** The layout named by value, case-insensitive; UNKNOWN for any other text. */
        fun fromValue(value: String): CarouselLayoutType = values().find { it.name.equals(value, true) } ?: UNKNOWN
    }
}
