/*
 * Describes a page container read from JSON: a carousel layout, display metadata, a URI for
 * fetching its items and a list of action URIs. Every constructor parameter has a default, so the
 * adapters below can build an instance when any key is absent.
 */
package nl.briberel.network.dtos

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.briberel.network.dtos.uibuilder.CarouselLayoutType

@JsonClass(generateAdapter = true)
@Keep
class PageContainerModelResponse(
    @Json(name = "layout")
    val layout: CarouselLayoutType = CarouselLayoutType.UNKNOWN,

    @Json(name = "metadata")
    val metadata: Metadata = Metadata(),

    @Json(name = "retrieveItems")
    val retrieveItems: RetrieveItems = RetrieveItems(),

    @Json(name = "actions")
    val actions: List<Action> = emptyList()
) {
    /**
     * Label and description default to empty strings and may not be null; the other six also
     * default to empty strings but keep an explicit JSON null as null.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    class Metadata(
        @Json(name = "label")
        val label: String = "",

        @Json(name = "description")
        val description: String = "",

        @Json(name = "imageUrl")
        val image: String? = "",

        @Json(name = "phone_image")
        val phoneImageUrl: String? = "",

        @Json(name = "tablet_image")
        val tabletImageUrl: String? = "",

        @Json(name = "subtitle")
        val subtitle: String? = "",

        @Json(name = "sports_genre")
        val sportsGenre: String? = "",

        @Json(name = "titleColour")
        val titleColour: String? = ""
    )

    @Keep
    @JsonClass(generateAdapter = true)
    class RetrieveItems(
        @Json(name = "uri")
        val uri: String = ""
    )

    @Keep
    @JsonClass(generateAdapter = true)
    class Action(
        @Json(name = "uri")
        val uri: String = ""
    )
}
