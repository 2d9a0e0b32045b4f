/*
 * A single-method listener; because it is a fun interface, Kotlin lambdas convert to it directly.
 */
package com.evtaza.comm.exposure.pagestate

fun interface PageStateListener {
    fun notifyListener()
}
