/*
 * Body type with no fields, whose JSON content is entirely discarded.
 */
package nl.briberel.network.dtos

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class EmptyResponse
