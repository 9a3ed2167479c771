/*
 * Pairs a carousel entity with an index; @Keep stops shrinkers removing it.
 */
package nl.briberel.core.interactor.page

import androidx.annotation.Keep
import carousel.CarouselEntity

@Keep
data class CarouselParams(val carousel: CarouselEntity, val index: Int)
