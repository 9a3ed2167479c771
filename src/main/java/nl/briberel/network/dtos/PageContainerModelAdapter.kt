/*
 * Moshi adapter that turns a decoded PageContainerModelResponse into a CarouselEntity, copying the
 * label, layout, item and action URIs, images and genre, and parsing the title colour.
 */
package nl.briberel.network.dtos

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import android.graphics.Color

import carousel.CarouselEntity

class PageContainerModelAdapter {

    @FromJson
    fun pageContainerModelFromJson(response: PageContainerModelResponse): CarouselEntity {
        // A null or empty colour falls back to #f3f3f3; a non-empty value that Color.parseColor
        // cannot read makes it throw IllegalArgumentException.
        val hex = response.metadata.titleColour.takeIf { !it.isNullOrEmpty() } ?: "#f3f3f3"

        return CarouselEntity().also {
            it.label = response.metadata.label
            it.layout = response.layout
            it.retrieveItemsUri = response.retrieveItems.uri
            // actions may be empty; only the first entry is used when present.
            response.actions.firstOrNull()?.let { action -> it.actionUri = action.uri }

            // Optional text and image fields become empty strings instead of null.
            it.subtitle = response.metadata.subtitle.orEmpty()
            it.image = response.metadata.image.orEmpty()
            it.phoneImageUrl = response.metadata.phoneImageUrl.orEmpty()
            it.tabletImageUrl = response.metadata.tabletImageUrl.orEmpty()

            it.sportsGenre = response.metadata.sportsGenre.orEmpty()
            it.color = Color.parseColor(hex)
        }
    }

    @ToJson
    fun pageContainerModelToJson(model: CarouselEntity): PageContainerModelResponse {
        return PageContainerModelResponse()
    }
}
