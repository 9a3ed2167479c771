package genres

/**
 * A genre the sports page filters on: its [value] is its place in the filter's list (0 is all
 * genres), [filter] the backend's genres it stands for (empty for all).
 */
class Genre(private val value: Int, private val title: String, val filter: String) {
    fun value() = value

    fun title() = title

    fun analyticsName() = title
}
