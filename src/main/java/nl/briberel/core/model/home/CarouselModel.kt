/*
 * Carousel section for the home screen that implements HomeSection, where every field has a
 * default and is mutable.
 */
package nl.briberel.core.model.home

import android.graphics.Color
import androidx.annotation.Keep
import lo.Asset as CarouselItem
import section.HomeSection
import nl.briberel.network.dtos.uibuilder.CarouselLayoutType

@Keep
data class CarouselModel @JvmOverloads constructor(
    var title: String = "",
    var titleTint: Int = Color.parseColor("#f3f3f3"),
    var items: List<CarouselItem> = mutableListOf<CarouselItem>(),
    var index: Int = 0,
    var allUri: String = "",
    var layoutType: CarouselLayoutType = CarouselLayoutType.EPG_LARGE,
    var description: String? = null,
    var fake: Boolean = false,
    var requestedTime: Long = System.currentTimeMillis() / 1000
) : HomeSection
