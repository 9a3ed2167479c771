package nl.briberel.network.dtos.uibuilder

import ac.a_2
import ac.e_2

/**
 * Converts CarouselLayoutType to and from its JSON string form.
 */
class CarouselLayoutTypeAdapter {
    @a_2
    fun carouselLayoutTypeFromJson(type: String) = CarouselLayoutType.fromValue(type)

    /**
     * Writes the enum's Kotlin constant name.
     */
    @e_2
    fun carouselLayoutTypeToJson(type: CarouselLayoutType) = type.name
}
