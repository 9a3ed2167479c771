package ln

import mp.NetworkModule
import nl.briberel.network.api.TrayApi
import nl.briberel.network.dtos.AvsResponse
import nl.briberel.network.dtos.bookmarks.AvsBookmark
import retrofit2.Call
import rp.ContentModel
import java.io.IOException

/** The backend's trays: the items of a tray URI, and the user's bookmarks. Failures throw. */
class TrayRemoteDataSource(private val trayApi: TrayApi = NetworkModule.trayApi()) {
    fun getTrayItems(uri: String): List<ContentModel> = trayApi.getTrayContent(uri).result().containers

    fun getBookmarks(uri: String): List<AvsBookmark> = trayApi.getRecordingTrayContent(uri).result().bookmark
}

/** The result of a call that the backend accepted; an IOException when it can't be reached or refuses. */
fun <T> Call<AvsResponse<T>>.result(): T & Any {
    val body = execute().body()
    if (body == null || body.resultCode != "OK") throw IOException(body?.message ?: "No answer")
    return body.resultObj ?: throw IOException("No result")
}
