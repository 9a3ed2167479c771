package carousel

import nl.briberel.network.dtos.uibuilder.CarouselLayoutType

/**
 * One carousel of a page: its title, layout, colour and where its items come from.
 */
class CarouselEntity {
    var label: String = ""
    var retrieveItemsUri: String = ""
    var actionUri: String = ""
    var subtitle: String = ""
    var image: String = ""
    var phoneImageUrl: String = ""
    var tabletImageUrl: String = ""
    var sportsGenre: String = ""
    var layout: CarouselLayoutType = CarouselLayoutType.UNKNOWN
    var color: Int = 0
}
