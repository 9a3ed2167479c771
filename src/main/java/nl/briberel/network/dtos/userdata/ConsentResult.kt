/*
 * Pairs fetched consents with an optional failure and answers two grant questions from them.
 */
package nl.briberel.network.dtos.userdata

import androidx.annotation.Keep

@Keep
data class ConsentResult (
    val result: List<Consent>,
    val exception: Exception? = null
) {

    val isSuccessful
        get() = exception == null

    /**
     * Only the first entry whose flag matches exactly, case included, counts. If there is no such
     * entry, or its userFlag is anything other than y or Y, the result is false.
     */
    fun recommendationsGranted() = result
        .firstOrNull { it.flag.equals("tv_search_recomm_service", ignoreCase = false) }
        ?.userFlag
        ?.equals("y", ignoreCase = true) ?: false


    fun targetedAdsGranted() = result
        .firstOrNull { it.flag.equals("tv_targeted_advertising_service", ignoreCase = false) }
        ?.userFlag
        ?.equals("y", ignoreCase = true) ?: false
}
