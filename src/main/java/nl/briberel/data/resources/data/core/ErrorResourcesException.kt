package nl.briberel.data.resources.data.core

/**
 * The Exception message is errorMessage alone; code is mutable and is appended only by the getters
 * below.
 */
data class ErrorResourcesException(
    val title: String = "Sorry...",
    val errorMessage: String = "",
    private val singularMessage: String = "",
    val actionButtonText: String = "",
    var code: String = "",
    val isDefault: Boolean = false
) : Exception(errorMessage) {

	/**
	 * @return error message with optional error code
	 */
	val messageWithCode: String
		get() {
			// An empty code still leaves a trailing space, e.g. "Failed " versus "Failed (42)".
			val codeWrapper = if (code.isEmpty()) "" else "($code)"
			return "$errorMessage $codeWrapper"
		}

	/**
	 * @return singular message with optional error code
	 */
	val singularMessageWithCode: String
		get() {
			val codeWrapper = if (code.isEmpty()) "" else "($code)"
			return "$singularMessage $codeWrapper"
		}
}
