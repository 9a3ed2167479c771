/*
 * Retrofit interface that fetches one page by its string id, returning CarouselEntity results
 * wrapped in ResultObj and AvsResponse.
 */
package nl.briberel.network.api

import carousel.CarouselEntity
import nl.briberel.network.dtos.AvsResponse
import nl.briberel.network.dtos.ResultObj
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface PageApi {

    @GET("PAGE/{id}")
    fun getPage(@Path("id") id: String): Call<AvsResponse<ResultObj<CarouselEntity>>>

}
