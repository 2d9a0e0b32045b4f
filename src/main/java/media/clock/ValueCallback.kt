/*
 * Declares a single-method callback that hands over one value; as a fun interface it can be
 * written as a Kotlin lambda.
 */
package media.clock

fun interface ValueCallback<T> {
    fun invoke(value: T)
}
