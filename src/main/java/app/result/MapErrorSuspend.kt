/*
 * Turns a thrown error into an ErrorResult that is emitted through the Collector. Connection-type
 * failures and HTTP failures are replaced by NetworkException carrying the code strings "87" and
 * "86". Every other error is passed on unchanged.
 */
package app.result

import retrofit2.HttpException
import app.network2.ApiClientProvider
import com.product.base.network.exception.StatusCodeException
import coroutine.support.Collector
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

suspend fun Collector.mapError(error: Throwable) {
    val networkError = when (error) {
        // 网络系列问题
        is SocketException, is UnknownHostException, is TimeoutException, is SocketTimeoutException -> {
            NetworkException("87")
        }
        is HttpException -> NetworkException("86")
        is StatusCodeException -> {
            ApiClientProvider.handler
            error
        }
        else -> error
    }

    emit(ErrorResult(networkError))
}
