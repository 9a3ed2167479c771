/*
 * Maps a recording status between its JSON string and RecordingModel.AssetsStatus, writing the
 * enum constant's name.
 */
package nl.briberel.network.dtos.recordings

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class RecordingStatusAdapter {
    @FromJson
    fun recordingStatusFromJson(recordingStatus: String): RecordingModel.AssetsStatus {
        return RecordingModel.AssetsStatus.fromString(recordingStatus)
    }

    @ToJson
    fun recordingStatusToJson(recordingStatus: RecordingModel.AssetsStatus): String {
        return recordingStatus.name
    }
}
