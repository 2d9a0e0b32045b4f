/*
 * Single-method callback receiving any result, null included, through onResult.
 */
package app.activityresult

fun interface ActivityResultCallback {
    fun onResult(result: Any?)
}
