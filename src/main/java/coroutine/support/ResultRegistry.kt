/*
 * Single-method suspend interface that takes one untyped value; it can be written as a lambda.
 */
package coroutine.support

fun interface ResultRegistry {
    suspend fun execute(value: Any?)
}
