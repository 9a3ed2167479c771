package datasource

import api.ApiConfig
import config.AppConfig
import nl.briberel.network.dtos.AvsResponse
import nl.briberel.network.dtos.recordings.RecordingModel
import retrofit2.Call

/** The account's recordings at the backend, and where one of them streams. */
class RecordingsDataSource(private val apiConfig: ApiConfig, private val appConfig: AppConfig) {
    fun recordings(): List<RecordingModel> = apiConfig.recordingsApi().getUserRecordings().result().resultObj?.containers.orEmpty()

    fun videoUrl(recording: RecordingModel): String = apiConfig.contentApi().getVideoUrlRecording(
        recording.contentId, recording.assetId, appConfig.deviceId, false, appConfig.streamProfile, emptyMap(),
    ).result().resultObj?.url ?: throw IllegalStateException("No stream for recording ${recording.contentId}")
}

/** The backend's answer; one that is not OK throws with its description. */
internal fun <T> Call<AvsResponse<T>>.result(): AvsResponse<T> {
    val body = execute().body() ?: throw IllegalStateException("No answer from ${request().url}")
    if (body.resultCode != "OK") throw IllegalStateException(body.message.ifEmpty { body.errorDescription })
    return body
}
