/*
 * Mirrors the nested JSON shape src.sources with src, type and
 * contentProtection.widevine.licenseAcquisitionURL inside, plus a top-level token. Every property
 * has a default, so an absent key or object gives an empty string or a default instance instead of
 * failing. @JsonClass asks Moshi for a dedicated adapter, and @Keep keeps the classes through
 * shrinking.
 */
package nl.briberel.network.dtos.video

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class ContentVideoModelResponse(
    @Json(name = "src") val src: Src = Src(),
    @Json(name = "token") val token: String = ""
) {
    @Keep
    @JsonClass(generateAdapter = true)
    class Src(
        @Json(name = "sources") val sources: Source = Source()
    ) {
        @Keep
        @JsonClass(generateAdapter = true)
        class Source(
            @Json(name = "src") val src: String = "",
            @Json(name = "type") val type: String = "",
            @Json(name = "contentProtection") val contentProtection: ContentProtection = ContentProtection()
        ) {
            @Keep
            @JsonClass(generateAdapter = true)
            class ContentProtection(
                @Json(name = "widevine") val widevine: Widevine = Widevine()
            ) {
                @Keep
                @JsonClass(generateAdapter = true)
                class Widevine(
                    @Json(name = "licenseAcquisitionURL") val licenseAcquisitionURL: String = ""
                )
            }
        }
    }
}
