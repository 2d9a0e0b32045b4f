/*
 * Failure case of Result2: carries no data, only an optional cause.
 */
package app.result

class ErrorResult(val error: Throwable? = null) : Result2<Nothing>(null) {
    override fun toString(): String = "Error(error=$error)"
}
