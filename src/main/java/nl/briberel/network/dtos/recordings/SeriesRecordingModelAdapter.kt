/*
 * Lets Moshi read and write SeriesRecordingModel through the wrapped SeriesRecordingModelResponse
 * shape. Reading copies the five metadata properties out of the wrapper, and writing builds a
 * wrapper holding a Metadata with the same five values.
 */
package nl.briberel.network.dtos.recordings

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class SeriesRecordingModelAdapter {

    /**
     * Moshi first decodes the JSON as SeriesRecordingModelResponse with its own adapter, then
     * hands the result to this method.
     */
    @FromJson
    fun seriesRecordingModelFromJson(response: SeriesRecordingModelResponse): SeriesRecordingModel {
        return SeriesRecordingModel(
            seriesId = response.metadata.seriesId,
            liveSeriesId = response.metadata.liveSeriesId,
            channelId = response.metadata.channelId,
            title = response.metadata.title,
            isAutoDeletionEnabled = response.metadata.isAutoDeletionEnabled
        )
    }

    @ToJson
    fun seriesRecordingModelToJson(seriesRecordingModel: SeriesRecordingModel): SeriesRecordingModelResponse {
        return SeriesRecordingModelResponse(
            SeriesRecordingModelResponse.Metadata(
                seriesId = seriesRecordingModel.seriesId,
                title = seriesRecordingModel.title,
                liveSeriesId = seriesRecordingModel.liveSeriesId,
                channelId = seriesRecordingModel.channelId,
                isAutoDeletionEnabled = seriesRecordingModel.isAutoDeletionEnabled
            )
        )
    }
}
