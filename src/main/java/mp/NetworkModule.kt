/*
 * Hands out Retrofit services that all share one Moshi instance and one OkHttp client, and
 * therefore one cookie store. Each accessor builds a new Retrofit and a new service proxy, so the
 * base URL property is looked up again on every accessor call. The property must be set before the
 * first accessor is called, or that call throws IllegalStateException.
 */
package mp

import com.squareup.moshi.Moshi
import nl.briberel.network.api.AuthApi
import nl.briberel.network.api.BaseUrlApi
import nl.briberel.network.api.ChannelApi
import nl.briberel.network.api.ConsentApi
import nl.briberel.network.api.ContentApi
import nl.briberel.network.api.DeviceManagementApi
import nl.briberel.network.api.PageApi
import nl.briberel.network.api.RecommendationsApi
import nl.briberel.network.api.RecordingsApi
import nl.briberel.network.api.TrayApi
import nl.briberel.network.dtos.PageContainerModelAdapter
import nl.briberel.network.dtos.bookmarks.AvsBookmarkAdapter
import nl.briberel.network.dtos.channels.ChannelMetadataAdapter
import nl.briberel.network.dtos.channels.ChannelTypeAdapter
import nl.briberel.network.dtos.channels.EpgContainerModelAdapter
import nl.briberel.network.dtos.items.ContentModelAdapter
import nl.briberel.network.dtos.items.ContentModelExtendedAdapter
import nl.briberel.network.dtos.items.ContentSubtypeAdapter
import nl.briberel.network.dtos.items.ContentTypeAdapter
import nl.briberel.network.dtos.items.EpisodesModelAdapter
import nl.briberel.network.dtos.mqtt.MQTTResponseAdapter
import nl.briberel.network.dtos.recordings.RecordingModelAdapter
import nl.briberel.network.dtos.recordings.RecordingStatusAdapter
import nl.briberel.network.dtos.recordings.SeriesRecordingModelAdapter
import nl.briberel.network.dtos.uibuilder.CarouselLayoutTypeAdapter
import nl.briberel.network.dtos.userdata.UserDataModelAdapter
import nl.briberel.network.dtos.video.ContentVideoModelAdapter
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.net.CookieManager

/**
 * Serves the backend's API interfaces. Their base URL is the setting BASE_URL (a system property),
 * read when an API is made; the session cookie that a login sets goes with every later call.
 */
object NetworkModule {
    /**
     * This is the property's name, not the URL; Retrofit rejects a base URL whose path does not
     * end in a slash, so a value such as host/api must be given as host/api/.
     */
    const val BASE_URL = "briberel.baseUrl"

    /** Moshi with every conversion adapter, on top of the DTOs' own JSON adapters. */
    val moshi: Moshi = Moshi.Builder()
        .add(ContentTypeAdapter())
        .add(ContentSubtypeAdapter())
        .add(CarouselLayoutTypeAdapter())
        .add(ChannelTypeAdapter())
        .add(RecordingStatusAdapter())
        .add(AvsBookmarkAdapter())
        .add(ContentModelAdapter())
        .add(ContentModelExtendedAdapter())
        .add(EpisodesModelAdapter())
        .add(ChannelMetadataAdapter())
        .add(EpgContainerModelAdapter())
        .add(PageContainerModelAdapter())
        .add(RecordingModelAdapter())
        .add(SeriesRecordingModelAdapter())
        .add(UserDataModelAdapter())
        .add(ContentVideoModelAdapter())
        .add(MQTTResponseAdapter())
        .build()

    /**
     * A single client for all services, so one in-memory CookieManager holds every cookie; cookies
     * last only as long as the process, and the default policy accepts a cookie only from the
     * server that sent it.
     */
    private val client = OkHttpClient.Builder().cookieJar(JavaNetCookieJar(CookieManager())).build()

    /**
     * Built anew on each call, so a changed property affects only services created afterwards; a
     * service already held keeps the base URL it was built with.
     */
    private fun retrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL) ?: error("The setting $BASE_URL names no backend"))
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    /**
     * Each accessor returns a fresh proxy, so holders that keep one also keep its base URL.
     */
    fun authApi(): AuthApi = retrofit().create(AuthApi::class.java)
    fun baseUrlApi(): BaseUrlApi = retrofit().create(BaseUrlApi::class.java)
    fun channelApi(): ChannelApi = retrofit().create(ChannelApi::class.java)
    fun consentApi(): ConsentApi = retrofit().create(ConsentApi::class.java)
    fun contentApi(): ContentApi = retrofit().create(ContentApi::class.java)
    fun deviceManagementApi(): DeviceManagementApi = retrofit().create(DeviceManagementApi::class.java)
    fun pageApi(): PageApi = retrofit().create(PageApi::class.java)
    fun recommendationsApi(): RecommendationsApi = retrofit().create(RecommendationsApi::class.java)
    fun recordingsApi(): RecordingsApi = retrofit().create(RecordingsApi::class.java)
    fun trayApi(): TrayApi = retrofit().create(TrayApi::class.java)
}
