/*
 * Success variant of Result2. toString prints "Success(data=…)" in place of the data-class
 * default.
 */
package app.result

data class SuccessResult<T>(override val data: T?) : Result2<T>(data) {
    override fun toString(): String = "Success(data=$data)"
}
