package nl.briberel.network.dtos.items

/**
 * A channel's content options; toString() is the text the backend sends in contentOptions.
 */
enum class ContentOption {
    CATCHUP
}
