package api

import mp.NetworkModule
import nl.briberel.network.api.ContentApi
import nl.briberel.network.api.RecordingsApi

/** The backend's APIs that the data sources call, as the network module serves them. */
class ApiConfig {
    fun recordingsApi(): RecordingsApi = NetworkModule.recordingsApi()

    fun contentApi(): ContentApi = NetworkModule.contentApi()
}
