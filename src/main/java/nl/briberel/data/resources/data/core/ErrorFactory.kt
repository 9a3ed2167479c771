package nl.briberel.data.resources.data.core

import jm.ErrorType
import nl.briberel.data.resources.ThemeResources
import java.io.IOException

/** The errors that screens show, with the CMS's texts for their codes. */
object ErrorFactory {
    /** The CMS error of the first of [codes] that it has; else an error with [text] and the first code. */
    @JvmStatic
    fun create(codes: Array<String>, text: String): ErrorResourcesException =
        ResourceUtils.findErrors(codes, ThemeResources.getErrors()).firstOrNull()
            ?.let { ErrorResourcesException(it.title, it.errorMessage, code = it.code) }
            ?: ErrorResourcesException(errorMessage = text, code = codes.firstOrNull() ?: "")

    /** The error for what a load threw: no network, or a failed answer. */
    @JvmStatic
    fun create(failure: Throwable): ErrorResourcesException {
        val type = if (failure is IOException) ErrorType.NO_NETWORK_ERROR else ErrorType.OTHER_FAILED_ERROR
        return create(arrayOf(type.code), failure.message ?: "")
    }
}
