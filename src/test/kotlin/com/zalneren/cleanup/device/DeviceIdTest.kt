/*
 * Checks DeviceIdUtil.getDeviceId against what it stores in the "utils" SharedPreferences file,
 * where key "ta:" plus the id holds the ANDROID_ID it was issued under. cachedDeviceId is a static
 * field shared by every test in the run. It is reset before and after each test, and inside a test
 * before a second call, so that second call has to work from the stored record.
 */
package com.zalneren.cleanup.device

import android.content.Context
import android.provider.Settings
import com.zalneren.cleanup.Hosts
import device.util.DeviceIdUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Device id: made once, kept, tagged with the ANDROID_ID it was issued under, made anew when that changes. */
@RunWith(RobolectricTestRunner::class)
class DeviceIdTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Hosts.install(app, media = false)
        DeviceIdUtil.cachedDeviceId = ""
    }

    @After
    fun tearDown() {
        DeviceIdUtil.cachedDeviceId = ""
    }

    @Test
    fun idIsKeptAndTaggedWithTheAndroidId() {
        val id = DeviceIdUtil.getDeviceId(app, false)!!
        assertTrue(id.isNotEmpty())
        // Resetting the field makes the next call go past it. Getting the same id back shows the
        // id was stored and not made anew.
        DeviceIdUtil.cachedDeviceId = ""
        assertEquals(id, DeviceIdUtil.getDeviceId(app, false))
        val androidId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        assertEquals(androidId, app.getSharedPreferences("utils", Context.MODE_PRIVATE).getString("ta:$id", null))
    }

    @Test
    fun aChangedAndroidIdGivesANewId() {
        val id = DeviceIdUtil.getDeviceId(app, false)!!
        // After ANDROID_ID changes, the id tagged with the old value must be replaced. The old
        // "ta:" key is removed, and the new id is tagged with the new ANDROID_ID.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        DeviceIdUtil.cachedDeviceId = ""
        val renewed = DeviceIdUtil.getDeviceId(app, false)!!
        assertNotEquals(id, renewed)
        val prefs = app.getSharedPreferences("utils", Context.MODE_PRIVATE)
        assertEquals(null, prefs.getString("ta:$id", null))
        assertEquals("0123456789abcdef", prefs.getString("ta:$renewed", null))
    }
}
