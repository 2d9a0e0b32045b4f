package app.network2

import R6.c0_2
import R6.d0_2
import W4.a_2
import com.google.gson.Gson
import java.util.Objects
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object ApiClientProvider {
    @JvmField
    val cache: Lazy<LinkedHashMap<Any?, Any?>> = lazy { LinkedHashMap<Any?, Any?>() }

    @JvmStatic
    fun createClient(): d0_2 {
        val interceptor = LoggingInterceptor()
        // All three timeouts are 30 seconds, and every request made through the returned object
        // passes through the logging interceptor.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .build()
        val builder = c0_2()
        builder.a("https://service.example")
        Objects.requireNonNull(okHttpClient, "client == null")
        builder.b = okHttpClient
        builder.d.add(a_2(Gson(), 0))
        return builder.b()
    }
}
