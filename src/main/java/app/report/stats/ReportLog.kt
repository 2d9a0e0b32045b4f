/*
 * Debug-log helpers that write the receiver string under two fixed tags.
 */
package app.report.stats

import android.util.Log

fun String.rep() {
    Log.d("AppXhReport", this)
}

fun String.repLog() {
    Log.d("AppUmReporter", this)
}
