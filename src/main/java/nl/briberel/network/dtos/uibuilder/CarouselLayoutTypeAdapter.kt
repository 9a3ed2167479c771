/*
 * Converts carousel layout types between JSON strings and enum values, reading through fromValue
 * and writing the constant's name.
 */
package nl.briberel.network.dtos.uibuilder

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class CarouselLayoutTypeAdapter {
    @FromJson
    fun carouselLayoutTypeFromJson(type: String) = CarouselLayoutType.fromValue(type)

    @ToJson
    fun carouselLayoutTypeToJson(type: CarouselLayoutType) = type.name
}
