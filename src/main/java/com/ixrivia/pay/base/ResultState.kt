/*
 * Wraps an outcome as a success with a body, a failure with a code, or an exception; the
 * constructor is private, so only the companion factories build it. STATE_FAIL and STATE_EXCEPTION
 * are both -1, so state tells success apart from non-success but not failure from exception.
 */
package com.ixrivia.pay.base

data class ResultState<T> private constructor(
  val body: T? = null,
  val state: Int = STATE_OK,
  val failCode: Int = STATE_FAIL,
  val exception: Exception? = null
) {

  fun isSuccess(): Boolean {
    return state == STATE_OK
  }

  companion object {
    const val STATE_EXCEPTION = -1
    const val STATE_OK = 1
    const val STATE_FAIL = -1

    fun <T> success(body: T?): ResultState<T> {
      return ResultState<T>(body = body, state = STATE_OK)
    }

    /**
     * failCode defaults to STATE_FAIL, so fail() and exception() give the same state and failCode.
     */
    fun <T> fail(code: Int = STATE_FAIL): ResultState<T> {
      return ResultState(failCode = code, state = STATE_FAIL)
    }

    fun <T> exception(exception: Exception?): ResultState<T> {
      return ResultState(exception = exception, state = STATE_EXCEPTION)
    }
  }
}
