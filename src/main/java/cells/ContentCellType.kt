package cells

/** The kinds of live content cell, by the value that a layout's cellType attribute gives. */
enum class ContentCellType(val value: Int) {
    LIVE_HERO(0), LIVE_CAROUSEL(1), CONTINUE_WATCHING(2);

    companion object {
        /** An unknown value is a hero cell. */
        @JvmStatic
        fun fromValue(value: Int) = values().find { it.value == value } ?: LIVE_HERO
    }
}
