/*
 * Runs a suspending producer with the Collector as its receiver and emits its value wrapped in
 * SuccessResult.
 */
package app.result

import coroutine.support.Collector

suspend fun <T> Collector.wrapResult(
    function: suspend Collector.() -> T?,
    justSucceedWithNotNullResult: Boolean
) {

    // 要求结果非空时，结果为null直接抛出错误
    val t = function()
    // When the flag is false, a null result is still emitted as SuccessResult(null).
    if (justSucceedWithNotNullResult && t == null) {
        throw NullDataException()
    }
    emit(SuccessResult(t))
}
