package nl.briberel.network.dtos.items

/**
 * The backend's content subtypes, as its filters name them.
 */
enum class ContentSubtype {
    VOD, SEASON, SERIES, UNKNOWN;

    companion object {
        /** The subtype named by value, case-insensitive; UNKNOWN for any other text. */
        fun fromValue(value: String): ContentSubtype = values().find { it.name.equals(value, true) } ?: UNKNOWN
    }
}
