package jm

/** Errors the app raises itself, by the code its CMS error texts are found under. */
enum class ErrorType(val code: String) {
    NO_NETWORK_ERROR("no_network"),
    HALO_FAILED_ERROR("halo_failed"),
    OTHER_FAILED_ERROR("other_failed"),
}
