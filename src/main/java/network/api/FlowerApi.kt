/*
 * Declares a Retrofit GET call, run as a suspend function, that sends the time range, timezone and
 * type as query parameters and parses the body as a FlowerResponse.
 */
package network.api

import retrofit2.http.GET
import retrofit2.http.Query

import com.pellenor.manager.charging.flower.network.response.FlowerResponse

interface FlowerApi {
    @GET("/api/allthings/everyday_flower")
    suspend fun getEverydayFlower(
        @Query("startTime") startTime: Long,
        @Query("endTime") endTime: Long,
        @Query("timezone") timezone: Int,
        @Query("type") type: String
    ): FlowerResponse
}
