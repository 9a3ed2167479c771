/*
 * Turns the nested RecordingModelResponse into a flat RecordingModel for Moshi. Moshi first
 * decodes the response with its generated adapters and then hands it to recordingModelFromJson.
 * That method copies the metadata, picks one asset for the id and status, and reads the channel
 * id.
 */
package nl.briberel.network.dtos.recordings

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class RecordingModelAdapter {

    @FromJson
    fun recordingModelFromJson(
        response: RecordingModelResponse
    ): RecordingModel = RecordingModel().apply {
        // Lists are appended into the fresh model's empty lists rather than replaced.
        contentId = response.metadata.contentId
        contentType = response.metadata.contentType
        title = response.metadata.title
        pcRatings.addAll(response.metadata.pcExtendedRatings)
        pictureUrl = response.metadata.pictureUrl
        options.addAll(response.metadata.contentOptions)
        pcLevel = response.metadata.pcLevel
        contentSubType = response.metadata.contentSubtype
        recordingStartTime = response.metadata.recordingStartTime
        startDeltaTime = response.metadata.startDeltaTime
        stopDeltaTime = response.metadata.stopDeltaTime
        liveContentId = response.metadata.liveContentId
        // The airing window and duration come from programDuration, not metadata.duration: start
        // 1000 and programDuration 3600 give an end of 4600 and a duration of 3600, narrowed to
        // Int.
        airingStartTime = response.metadata.programStartTime
        airingEndTime = airingStartTime + response.metadata.programDuration
        duration = (airingEndTime - airingStartTime).toInt()
        seriesId = response.metadata.seriesId
        episodeNumber = response.metadata.episodeNumber
        longDescription = response.metadata.longDescription
        actors.addAll(response.metadata.actors)
        directors.addAll(response.metadata.directors)
        anchors.addAll(response.metadata.anchors)
        // Asset id and status are taken from the SD DASH master asset
        val masterAsset = response.assets.firstOrNull { it.assetType.equals("MASTER", true) && it.videoType.equals("SD_DASH_WV", true) }
        // With no matching asset, assetId becomes 0 and the status becomes UNKNOWN.
        assetId = masterAsset?.assetId ?: 0
        assetsStatus = masterAsset?.status ?: RecordingModel.AssetsStatus.UNKNOWN
        channelId = response.channel.channelId
    }

    // Serialization is not supported; an empty response is returned
    @ToJson
    @Suppress("UNUSED_PARAMETER")
    fun recordingModelToJson(
        recordingModel: RecordingModel
    ): RecordingModelResponse = RecordingModelResponse()
}
