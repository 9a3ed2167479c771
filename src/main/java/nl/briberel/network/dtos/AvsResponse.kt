package nl.briberel.network.dtos

import ac.b_2

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

/**
 * Every field has a default. Keys missing from the JSON become "" or a null resultObj.
 */
@Keep
@JsonClass(generateAdapter = true)
class AvsResponse<T>(
    @b_2(name = "resultCode") val resultCode: String = "",
    @b_2(name = "message") val message: String = "",
    @b_2(name = "errorDescription") val errorDescription: String = "",
    @b_2(name = "resultObj") val resultObj: T? = null
)
