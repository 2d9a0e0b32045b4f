/*
 * Builds coroutine jobs, lists enabled accessibility services and holds a ConnectivityManager.
 */
package app.util4

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityManager
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

object NetworkHolder {
    /**
     * A fresh supervisor job: the parent context of the app's long-lived scopes.
     */
    @JvmStatic
    fun context(): CoroutineContext = SupervisorJob()

    /**
     * A fresh supervisor job for a scope of its own.
     */
    @JvmStatic
    fun createJob(): CompletableJob = SupervisorJob()

    /**
     * Ids of the accessibility services that are turned on.
     */
    @JvmStatic
    fun getAcbList(context: Context): List<String> {
        val manager = context.getSystemService(AccessibilityManager::class.java)
        // FEEDBACK_ALL_MASK takes services of every feedback type.
        return manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK).map { it.id }
    }

    /**
     * Looked up on first use and kept for later network checks.
     */
    @JvmStatic
    var connectivityManager: android.net.ConnectivityManager? = null
}
