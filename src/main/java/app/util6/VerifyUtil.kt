/*
 * A null application fails before the process-name check runs.
 */
package app.util6

import android.app.Application

object VerifyUtil {
    /**
     * The xh SDK reports only once it was set up with an application, and only in the process it
     * was set up for ([processName], the package's process when empty), as InitManager checks.
     */
    @JvmStatic
    fun verify(application: Application?, processName: String?): Boolean {
        return application != null && HashUtils.isMainProcess(application, processName)
    }
}
