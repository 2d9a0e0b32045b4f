/*
 * Contract for a statistics reporter: whether it takes a mode, and reporting keys with or without
 * parameters.
 */
package app.report.stats

import android.app.Application

interface EventReporter {
    fun accepts(mode: Int): Boolean

    fun reportKey(context: Application, key: String)

    fun reportWithParams(context: Application, key: String, paramMap: Map<String, String>)
}
