/*
 * Declares Retrofit endpoints that fetch content trays: collections by id, VOD searches for
 * movies, series, episodes and kids rows, related items, free-text and programme searches, and
 * trays at a runtime URL. Each method returns an unexecuted Call whose body is an AvsResponse
 * envelope, which the caller checks before using resultObj. Fixed filters sit in the path's query
 * string, and Retrofit appends the @Query arguments after them, leaving out any passed as null.
 */
package nl.briberel.network.api

import nl.briberel.network.dtos.AvsResponse
import nl.briberel.network.dtos.ResultObj
import nl.briberel.network.dtos.items.ContentModelExtended
import nl.briberel.network.dtos.recordings.RecordingHomeModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import rp.ContentModel

/**
 * Parameters marked encoded = true are sent without percent-encoding, so comma-separated lists
 * such as Kinderen,Jeugd reach the server as written.
 */
interface TrayApi {

    /**
     * Fetches specific items by ids in one request; a null ids leaves the parameter out.
     */
    @GET("TRAY/COLLECTION")
    fun getListOfVODs(@Query("ids") ids: String?): Call<AvsResponse<ResultObj<ContentModelExtended>>>

    /**
     * A call with only parentId resolves to this overload rather than the defaulted one below,
     * because Kotlin prefers the candidate that needs no default arguments.
     */
    @GET("TRAY/SEARCH/VOD/?filter_contentType=VOD&dfilter_bookmarks=true")
    fun getEpisodes(
        @Query("filter_parentId") parentId: Long
    ): Call<AvsResponse<ResultObj<ContentModel>>>

    /**
     * Unless from is passed, each call draws a new start from 0 to 130 inclusive while to stays
     * 170, so the window shifts between calls, for example 12 to 170 once and 97 to 170 the next;
     * technicalPackages has no default and must always be given.
     */
    @GET("TRAY/SEARCH/VOD/?filter_contentType=VOD&dfilter_bookmarks=true")
    fun getKidsMovies(
        @Query("filter_contentSubtype", encoded = true) contentSubType: String? = "VOD",
        @Query("filter_quality") quality: String? = "fhd",
        @Query("filter_genres") genres: String? = "Kinderen,Jeugd",
        @Query("orderBy") orderBy: String? = "starRating",
        @Query("sortOrder") sortOrder: String? = "desc",
        @Query("from") from: Int = (0..130).random(),
        @Query("to") to: Int = 170,
        @Query("dfilter_packages", encoded = true) packages: String? = "matchSubscription",
        @Query("filter_technicalPackages", encoded = true) technicalPackages: String?,
        @Query("filter_pcLevel", encoded = true) pcLevel: String? = null,
        @Query("filter_excludedPcRatings", encoded = true) ageExcludedRatings: String? = null,
    ): Call<AvsResponse<ResultObj<ContentModel>>>

    /**
     * Unlike the movie row, this decodes into ContentModelExtended, spans items 0 to 99 with the
     * newest activation first, and admits BUNDLE as well as VOD.
     */
    @GET("TRAY/SEARCH/VOD/?dfilter_bookmarks=true")
    fun getKidsShows(
        @Query("filter_contentType", encoded = true) contentType: String? = "VOD,BUNDLE",
        @Query("filter_contentSubtype", encoded = true) contentSubtype: String? = "SEASON,VOD",
        @Query("filter_quality", encoded = true) quality: String? = "fhd",
        @Query("filter_genres", encoded = true) genres: String? = "Kinderen",
        @Query("orderBy") orderBy: String? = "activationDate",
        @Query("sortOrder") sortOrder: String? = "desc",
        @Query("from") from: Int = 0,
        @Query("to") to: Int = 99,
        @Query("dfilter_packages", encoded = true) packages: String? = "matchSubscription",
        @Query("filter_technicalPackages", encoded = true) technicalPackages: String?,
        @Query("filter_pcLevel", encoded = true) pcLevel: String? = null,
        @Query("filter_excludedPcRatings", encoded = true) ageExcludedRatings: String? = null,
    ): Call<AvsResponse<ResultObj<ContentModelExtended>>>

    /**
     * Returns episodes in ascending episode order within subscription packages; to reach this
     * overload a call must pass at least one of from, to or quality.
     */
    @GET("TRAY/SEARCH/VOD?dfilter_packages=subscription&filter_contentType=VOD&sortOrder=asc&orderBy=episodeNumber&dfilter_bookmarks=true")
    fun getEpisodes(
        @Query("filter_parentId") parentId: Long,
        @Query("from") from: Int = 0,
        @Query("to") to: Int = 99,
        @Query("filter_quality") quality: String? = "fhd"
    ): Call<AvsResponse<ResultObj<ContentModel>>>

    /**
     * Every paging, package, sorting and quality value comes from the caller; categoryId, genres
     * and excludedGenres drop out of the URL when null.
     */
    @GET("TRAY/SEARCH/VOD/?contentSubtype=VOD&dfilter_bookmarks=true")
    fun getMovies(
        @Query("from") from: Int,
        @Query("to") to: Int,
        @Query("dfilter_packages") packages: String,
        @Query("filter_quality") quality: String,
        @Query("filter_technicalPackages", encoded = true) technicalPackages: String,
        @Query("filter_categoryId") categoryId: Int?,
        @Query("filter_genres") genres: String?,
        @Query("orderBy") orderBy: String,
        @Query("sortOrder") sortOrder: String,
        @Query("filter_excludedGenres") excludedGenres: String?
    ): Call<AvsResponse<ResultObj<ContentModel>>>

    /**
     * Restricted to GROUP_OF_BUNDLES; genreId is sent under filter_genres and left out when null.
     */
    @GET("TRAY/SEARCH/VOD?filter_contentType=GROUP_OF_BUNDLES&dfilter_bookmarks=true")
    fun getSeries(
        @Query("filter_quality") quality: String,
        @Query("dfilter_packages") packages: String,
        @Query("filter_technicalPackages", encoded = true) technicalPackages: String,
        @Query("orderBy") orderBy: String,
        @Query("sortOrder") sortOrder: String,
        @Query("filter_excludedGenres") excludedGenres: String?,
        @Query("filter_genres") genreId: String?,
        @Query("from") from: Int,
        @Query("to") to: Int
    ): Call<AvsResponse<ResultObj<ContentModel>>>

    /**
     * Fuzzy matching is on by default, and Booleans go out as true or false; the type filters
     * default to plain items plus groups of bundles.
     */
    @GET("TRAY/SEARCH/VOD?sortOrder=asc&dfilter_bookmarks=true")
    fun searchVodContents(
        @Query("query") query: String,
        @Query("from") from: Int,
        @Query("to") to: Int,
        @Query("filter_quality") quality: String? = "fhd",
        @Query("filter_fuzzy") filterFuzzy: Boolean = true,
        @Query("filter_contentType") contentType: String? = "VOD,GROUP_OF_BUNDLES",
        @Query("filter_contentSubtype") contentSubType: String? = "VOD,SERIES",
    ): Call<AvsResponse<ResultObj<ContentModel>>>

    /**
     * Identical to searchVodContents apart from the fixed dfilter_packages=subscription filter in
     * the path.
     */
    @GET("TRAY/SEARCH/VOD?dfilter_packages=subscription&sortOrder=asc&dfilter_bookmarks=true")
    fun searchUserVodContents(
        @Query("query") query: String,
        @Query("from") from: Int,
        @Query("to") to: Int,
        @Query("filter_quality") quality: String? = "fhd",
        @Query("filter_fuzzy") filterFuzzy: Boolean = true,
        @Query("filter_contentType") contentType: String? = "VOD,GROUP_OF_BUNDLES",
        @Query("filter_contentSubtype") contentSubType: String? = "VOD,SERIES",
    ): Call<AvsResponse<ResultObj<ContentModel>>>

    /**
     * Retrofit substitutes contentId into the path; the four filters are optional and sent
     * unencoded.
     */
    @GET("TRAY/MORELIKETHIS/{contentId}?dfilter_bookmarks=true")
    fun getRelatedContent(
        @Path("contentId") contentId: Long,
        @Query("filter_contentSubtype", encoded = true) contentSubType: String?,
        @Query("filter_contentType", encoded = true) contentType: String?,
        @Query("dfilter_packages", encoded = true) packages: String?,
        @Query("filter_quality", encoded = true) quality: String?,
    ): Call<AvsResponse<ResultObj<ContentModel>>>

    /**
     * Retrofit resolves a relative url against the base URL and uses an absolute one unchanged.
     */
    @GET
    fun getTrayContent(
        @Url url: String?
    ): Call<AvsResponse<ResultObj<ContentModel>>>

    /**
     * Same runtime-URL fetch, but the payload decodes as a RecordingHomeModel instead of a
     * ResultObj.
     */
    @GET
    fun getRecordingTrayContent(
        @Url url: String?
    ): Call<AvsResponse<RecordingHomeModel>>

    /**
     * Every filter defaults to null, so a bare call sends no query parameters and each supplied
     * argument adds one; for example, query news with from 0 and to 20 yields
     * ?query=news&from=0&to=20.
     */
    @GET("TRAY/SEARCH/PROGRAM")
    fun searchEpgItems(
        @Query("query") query: String? = null,
        @Query("from") from: Int? = null,
        @Query("to") to: Int? = null,
        @Query("filter_airingTime") filterAiringTime: String? = null,
        @Query("filter_airingStartTime") filterAiringStartTime: String? = null,
        @Query("filter_startTime") filterStartTime: Long? = null,
        @Query("filter_endTime") filterEndTime: Long? = null,
        @Query("filter_isCatchUp") filterIsCatchUp: Boolean? = null,
        @Query("filter_fuzzy") filterFuzzy: Boolean? = null,
        @Query("filter_channelIds") filterChannelIds: String? = null,
        @Query("dfilter_channels") dFilterChannels: String? = null,
        @Query("dfilter_bookmarks") filterBookmarks: Boolean? = null,
        @Query("sortOrder") sortOrder: String? = null,
        @Query("orderBy") orderBy: String? = null
    ): Call<AvsResponse<ResultObj<ContentModel>>>

    /**
     * All four values are required; pcLevel and ageExcludedRatings are sent unencoded.
     */
    @GET("TRAY/SEARCH/VOD?dfilter_bookmarks=true")
    fun getKidsEpisodes(
        @Query("filter_parentId") parentId: Long,
        @Query("filter_contentType") filterContentType: String,
        @Query("filter_pcLevel", encoded = true) pcLevel: String,
        @Query("filter_excludedPcRatings", encoded = true) ageExcludedRatings: String
    ): Call<AvsResponse<ResultObj<ContentModelExtended>>>
}
