/*
 * Builds a Retrofit instance on each createClient call. Each instance is backed by a new OkHttp
 * client with 30-second connect, read and write timeouts and a logging interceptor, and uses Gson
 * for bodies and a base URL from a system property.
 */
package app.network2

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.google.gson.Gson
import com.product.base.network.exception.StatusCodeException
import java.util.Objects
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object ApiClientProvider {
    /**
     * Created empty on first access and kept in insertion order; createClient neither reads nor
     * fills it.
     */
    @JvmField
    val cache: Lazy<LinkedHashMap<String, Retrofit>> = lazy { LinkedHashMap<String, Retrofit>() }

    /** Handler for errors the server answers with a status code; set by the app, read by mapError. */
    @JvmField
    var handler: ((StatusCodeException) -> Unit)? = null

    @JvmStatic
    fun createClient(): Retrofit {
        val interceptor = LoggingInterceptor()
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .build()
        val builder = Retrofit.Builder()
        // When the system property is not set, a fixed default base URL is used.
        builder.baseUrl(System.getProperty("flower.api.url", "https://service.example"))
        Objects.requireNonNull(okHttpClient, "client == null")
        builder.client(okHttpClient)
        builder.addConverterFactory(GsonConverterFactory.create(Gson()))
        return builder.build()
    }
}
