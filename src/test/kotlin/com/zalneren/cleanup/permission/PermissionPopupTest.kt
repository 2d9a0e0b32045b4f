/*
 * Drives requestPermissions on a bare FragmentActivity while camera is denied. ask() makes the
 * request and checks that the explanation dialog carries the title from the PermissionExtInfo
 * lambda. One test agrees and answers the system request with a grant, expecting only the grant
 * callback; the other cancels and expects only the denial callback and no system request. The
 * granted and denied fields record which callback ran.
 */
package com.zalneren.cleanup.permission

import android.Manifest
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zalneren.cleanup.Hosts
import com.zalneren.cleanup.idle
import com.pellenor.manager.charging.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import permission.PermissionExtInfo
import permission.PermissionRequest
import permission.requestPermissions

/** permission.requestPermissions: an explanation dialog first, then the system request; the result reaches the caller. */
@RunWith(RobolectricTestRunner::class)
class PermissionPopupTest {

    private val camera = Manifest.permission.CAMERA
    private var granted = false
    private var denied = false

    @Before
    fun setUp() {
        Hosts.install(RuntimeEnvironment.getApplication(), media = false)
        // Camera starts denied, so the flow has something to ask for.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(camera)
    }

    private fun ask(): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The same permission is listed twice; the system request asserted later holds it once, so
        // duplicates are merged before asking.
        requestPermissions(activity, listOf(PermissionRequest(camera), PermissionRequest(camera)),
            { granted = true }, { denied = true }) { PermissionExtInfo("相机权限", "用于拍照", "test", "camera") }
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("相机权限", dialog.findViewById<TextView>(R.id.title).text.toString())
        return activity
    }

    @Test
    fun agreeingThenGrantingRunsTheGrantAction() {
        val activity = ask()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.go_auth).performClick()
        idle()
        // The shadow records the last request's code and permissions; both are needed to deliver
        // its result by hand.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(camera), request.requestedPermissions.toList())
        // The grant is set on the application before the result arrives, so any check of the
        // permission state while handling it sees camera granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(camera)
        // The result is delivered with the recorded request code, as the system would after the
        // user's choice.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        assertTrue(granted)
        assertFalse(denied)
    }

    @Test
    fun cancellingTheExplanationReportsDenialWithoutASystemRequest() {
        val activity = ask()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.cancel).performClick()
        idle()
        assertTrue(denied)
        assertFalse(granted)
        // A null last request shows that cancelling the explanation never reached the system
        // dialog.
        assertEquals(null, shadowOf(activity).lastRequestedPermission)
    }
}
