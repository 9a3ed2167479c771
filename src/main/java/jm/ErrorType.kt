package jm

/** Errors the app raises itself, by the code its CMS error texts are found under. */
enum class ErrorType(val code: String) {
    NO_NETWORK_ERROR("001"),
    HALO_FAILED_ERROR("002"),
    OTHER_FAILED_ERROR("003"),
    NO_RESULTS_SERIES_ERROR("102"),
    NO_INFORMATION_ERROR("105"),
}
