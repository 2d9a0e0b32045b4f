package di

import network.api.FlowerApi
import javax.inject.Provider
import app.network2.ApiClientProvider

class ApiServiceProvider : Provider<Any> {
    override fun get(): Any {
        val baseUrl = "https://api.example"
        // One client is cached per base URL and created at most once.
        val retrofitMap = ApiClientProvider.cache
        if (!retrofitMap.value.containsKey(baseUrl)) {
            synchronized(ApiClientProvider) {
                if (!retrofitMap.value.containsKey(baseUrl)) {
                    retrofitMap.value[baseUrl] = ApiClientProvider.createClient()
                }
            }
        }
        val api = retrofitMap.value[baseUrl]!!.create(FlowerApi::class.java)
        // A null from create fails here instead of reaching the caller.
        return api ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}
