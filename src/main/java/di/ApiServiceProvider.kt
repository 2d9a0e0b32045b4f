package di

import network.api.FlowerApi
import c6.c_2
import app.network2.ApiClientProvider

class ApiServiceProvider : c_2<Any> {
    override fun get(): Any {
        val baseUrl = "https://api.example"
        // One client is cached per base URL and created at most once.
        val retrofitMap = ApiClientProvider.retrofitMap
        if (!retrofitMap.value.containsKey(baseUrl)) {
            synchronized(ApiClientProvider) {
                if (!retrofitMap.value.containsKey(baseUrl)) {
                    retrofitMap.value[baseUrl] = ApiClientProvider.createRetrofit()
                }
            }
        }
        val api = retrofitMap.value[baseUrl]!!.b(FlowerApi::class.java)
        // A null from b fails here instead of reaching the caller.
        return api ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}
