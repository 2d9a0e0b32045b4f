/*
 * Callback taking one value of any type, possibly null.
 */
package app.rx.functions

interface Consumer {
    fun accept(o: Any?)
}
