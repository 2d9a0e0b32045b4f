/*
 * Tests the media permission page. Before each test the hosts are installed, all three media
 * permissions are denied and the stored storage flag is reset to false. askAndAnswer opens the
 * page, taps the button, checks that the explanation popup is showing and that the request names
 * exactly the media permissions, then feeds a granted or denied result back to the page. The two
 * tests check what the page does with that result.
 */
package com.zalneren.cleanup.auth

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import app.prefs.AppPreferences
import com.zalneren.cleanup.Hosts
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.auth.AuthPermissionActivity
import com.zalneren.cleanup.business.auth.AuthPermissionView
import com.zalneren.cleanup.idle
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

/** Media permission page: asks for the media permissions with an explanation popup; on SDK 35 a grant leaves it open. */
@RunWith(RobolectricTestRunner::class)
class AuthPermissionTest {

    /**
     * The order matters: the request must list these permissions in this order for the equality
     * check in askAndAnswer to pass.
     */
    private val media = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
    )

    @Before
    fun setUp() {
        Hosts.install(RuntimeEnvironment.getApplication(), media = false)
        // Starting denied means the tap must really ask for the permissions rather than find them
        // already granted.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(*media)
        // The flag is reset to false so the denial test can see the page set it.
        AppPreferences.instance.value.putBoolean("key_storage", false)
    }

    /** Opens the page, taps the button and answers the system request with [grant]. */
    private fun askAndAnswer(grant: Boolean): AuthPermissionActivity {
        val page = Robolectric.buildActivity(AuthPermissionActivity::class.java).setup().get()
        // Each idle lets the page finish the work that the previous step queued.
        idle()
        page.findViewById<View>(R.id.bt_auth).performClick()
        idle()
        // The explanation popup is shown while the system request is pending.
        assertTrue(popup(page).isShowing)
        val request = shadowOf(page).lastRequestedPermission
        assertEquals(media.toList(), request.requestedPermissions.toList())
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*media)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // The page receives its result directly, with one result code per requested permission:
        // all granted or all denied.
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(media.size) { result })
        idle()
        return page
    }

    /**
     * Throws if the page's view has no popup.
     */
    private fun popup(page: AuthPermissionActivity) = (page.getActivityView() as AuthPermissionView).popupWindow!!

    @Test
    fun grantingTheMediaPermissionsDismissesThePopupAndOnSdk35KeepsThePageOpen() {
        val page = askAndAnswer(grant = true)
        // Only below S does the grant close the page.
        assertFalse(page.isFinishing)
        assertFalse(popup(page).isShowing)
    }

    @Test
    fun denyingKeepsThePageOpenAndRemembersANeverAgainDenial() {
        val page = askAndAnswer(grant = false)
        assertFalse(page.isFinishing)
        // Robolectric shows no rationale, so the denial counts as "don't ask again".
        assertTrue(AppPreferences.instance.value.getBoolean("key_storage", false))
    }
}
