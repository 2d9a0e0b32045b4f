/*
 * Sends each event to every registered reporter whose accepts check matches the mode bit mask.
 */
package app.report.stats

import app.util.AppContext

object EventReporterHub {
    private val reporters = lazy {
        mutableListOf<EventReporter>()
    }

    init {
        reporters.value.add(UmengReporter())
        reporters.value.add(XhReporter())
    }

    /**
     * With the two reporters added in init, mode 3 reaches both, 2 only UmengReporter, 1 only
     * XhReporter and 0 neither; with no application, nothing is sent.
     */
    fun report(key: String, dataMap: Map<String, String>?, mode: Int) {
        AppContext.getApplication()?.let {
            reporters.value.forEach { reporter ->
                if (reporter.accepts(mode)) {
                    // A null map picks reportKey; any non-null map, even an empty one, picks
                    // reportWithParams.
                    if (dataMap == null) {
                        reporter.reportKey(it, key)
                    } else {
                        reporter.reportWithParams(it, key, dataMap)
                    }
                }
            }
        }
    }
}
