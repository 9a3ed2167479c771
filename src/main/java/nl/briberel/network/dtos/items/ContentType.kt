package nl.briberel.network.dtos.items

/**
 * The backend's content types, as its API paths and filters name them.
 */
enum class ContentType {
    VOD, PROGRAM, LIVE, RECORDING, GROUP_OF_BUNDLES, BUNDLE, UNKNOWN;

    companion object {
        /** The type named by value, case-insensitive; UNKNOWN for any other text. */
        fun fromValue(value: String): ContentType = values().find { it.name.equals(value, true) } ?: UNKNOWN
    }
}
