/*
 * Moshi adapter pair that flattens a nested ContentVideoModelResponse into a ContentVideoModel by
 * copying four strings.
 */
package nl.briberel.network.dtos.video

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ContentVideoModelAdapter {

    @FromJson
    fun contentVideoModelFromJson(response: ContentVideoModelResponse): ContentVideoModel {
        val contentVideoModel = ContentVideoModel()
        // Every step of these chains is a non-null property with a default, so a response missing
        // any nested object yields empty strings here.
        contentVideoModel.url = response.src.sources.src
        contentVideoModel.urlType = response.src.sources.type
        contentVideoModel.licenseUrl = response.src.sources.contentProtection.widevine.licenseAcquisitionURL
        contentVideoModel.token = response.token

        return contentVideoModel
    }

    @ToJson
    fun contentVideoModelToJson(contentVideoModel: ContentVideoModel): ContentVideoModelResponse {
        return ContentVideoModelResponse()
    }

}
