package network.api

import T6.f_2
import T6.t_2

import com.pellenor.manager.charging.flower.network.response.FlowerResponse

/**
 * Callers must invoke this from a coroutine because the method suspends.
 */
interface FlowerApi {
    @f_2("/api/allthings/everyday_flower")
    suspend fun getEverydayFlower(
        @t_2("startTime") startTime: Long,
        @t_2("endTime") endTime: Long,
        @t_2("timezone") timezone: Int,
        @t_2("type") type: String
    ): FlowerResponse
}
