package datasource

import api.ApiConfig
import nl.briberel.network.dtos.recordings.SeriesRecordingModel

/** The series the account records at the backend. */
class SeriesDataSource(private val apiConfig: ApiConfig) {
    fun seriesRecordings(): List<SeriesRecordingModel> =
        apiConfig.recordingsApi().getSeriesRecordings().result().resultObj?.containers.orEmpty()
}
