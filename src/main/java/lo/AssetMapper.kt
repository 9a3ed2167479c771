package lo

import mp.NetworkModule
import nl.briberel.network.dtos.items.ContentModelExtended
import nl.briberel.network.dtos.items.ContentType
import rp.BaseContentModel

/** A content item as the pages show it: times in milliseconds, the picture's full URL. */
class Asset(
    val id: Long,
    val type: ContentType,
    val title: String,
    val imageUrl: String,
    val channelName: String,
    val genres: List<String>,
    val year: Int,
    val startTime: Long,
    val endTime: Long,
    val duration: Int,
    val pcLevel: Int,
    val quality: String,
    val options: List<String>
)

/** Maps the backend's content models to the pages' assets. */
object AssetMapper {
    fun map(content: BaseContentModel) = Asset(
        id = content.contentId,
        type = content.contentType,
        title = content.title,
        imageUrl = imageUrl(content.pictureUrl),
        channelName = (content as? ContentModelExtended)?.channelName.orEmpty(),
        genres = (content as? ContentModelExtended)?.genres.orEmpty(),
        year = content.year,
        startTime = content.airingStartTime,
        endTime = content.airingEndTime,
        duration = content.duration,
        pcLevel = content.pcLevel,
        quality = content.quality,
        options = content.options.toList()
    )

    /** A picture's URL: the backend gives paths relative to its base URL. */
    fun imageUrl(path: String): String =
        if (path.isEmpty() || path.contains("://")) path else System.getProperty(NetworkModule.BASE_URL).orEmpty() + path
}
