/*
 * Checks that the network monitor's handler is already registered with the shadowed
 * ConnectivityManager when the test begins, then switches the default network off and on and
 * expects networkAvailable to follow each change.
 */
package com.zalneren.cleanup.network

import android.net.ConnectivityManager
import factory.NetworkMonitor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Network monitor: registered by the application at start, it follows the default network going and coming back. */
@RunWith(RobolectricTestRunner::class)
class NetworkMonitorTest {

    @Test
    fun theMonitorRegisteredAtStartFollowsTheDefaultNetwork() {
        val connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        val monitor = NetworkMonitor.instance
        // Membership is checked before anything else: the test registers nothing itself, so the
        // handler can only have been registered during application start.
        assertTrue(monitor.handler in connectivity.networkCallbacks)
        connectivity.setNetworkCallbacksEnabled(true)
        connectivity.setDefaultNetworkActive(false)
        assertFalse(monitor.networkAvailable)
        connectivity.setDefaultNetworkActive(true)
        assertTrue(monitor.networkAvailable)
    }
}
