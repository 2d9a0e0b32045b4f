/*
 * OkHttp interceptor that logs each request's method and URL, then its status and time taken. It
 * passes the response on unchanged.
 */
package app.network2

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        Log.d("ApiClient", "--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        // Nanoseconds to whole milliseconds, truncated; 2,900,000 ns logs 2ms.
        val tookMs = (System.nanoTime() - start) / 1000000
        Log.d("ApiClient", "<-- ${response.code} ${request.url} (${tookMs}ms)")
        return response
    }
}
