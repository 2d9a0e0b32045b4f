/*
 * install points the app at the four local servers, lays down media and usage data, and resets
 * process-wide state so each test starts like a first launch. settle, called at a test's end,
 * waits until the HTTP client has no calls running. Each server is started on first access, so the
 * first install starts them and later tests reuse them.
 */
package com.zalneren.cleanup

import android.app.Application
import android.provider.Settings
import app.agreement.InitManager
import app.prefs.PreferenceStore
import com.ixrivia.pay.base.PayLocalConfig
import com.tools.pay.PaySdk
import com.tools.pay.net.Request
import com.zalneren.cleanup.host.FlowerServer
import com.zalneren.cleanup.host.LoginServer
import com.zalneren.cleanup.host.MediaStoreFixture
import com.zalneren.cleanup.host.PayServer
import com.zalneren.cleanup.host.ReportServer
import com.zalneren.cleanup.host.UsageFixture
import java.io.File
import org.robolectric.shadows.ShadowEnvironment

/**
 * The device and hosts the app runs against: stand-in servers on 127.0.0.1 (started once per JVM,
 * since the app caches their addresses), made media and usage data, an external storage volume and
 * an ANDROID_ID.
 */
object Hosts {
    val pay: PayServer by lazy { PayServer().also { it.start() } }
    val login: LoginServer by lazy { LoginServer(pay).also { it.start() } }
    val flower: FlowerServer by lazy { FlowerServer().also { it.start() } }
    val report: ReportServer by lazy { ReportServer().also { it.start() } }

    fun install(app: Application, media: Boolean = true) {
        // Touching each property here starts that server on the first install; point runs on every
        // install.
        listOf(pay, login, flower, report).forEach { it.point() }
        // Pass media = false to skip the media files.
        if (media) MediaStoreFixture.install(File(app.filesDir, "media"))
        UsageFixture.install(app)
        System.setProperty("ping.host", "127.0.0.1")
        ShadowEnvironment.addExternalDir("sdcard")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3c2a1b9d8e7f60")
        // The app's singletons and the stand-ins outlive one test's application in this JVM: each test
        // starts the app anew, before consent, with no user known yet and no VIP on the backend.
        PreferenceStore.instance.putBoolean("key_is_agree_privacy", false)
        InitManager.hasInit = false
        PaySdk.userFlow.value = null
        // Clears VIP for every user the pay server knows, so a purchase in one test cannot make
        // the next start as VIP.
        pay.userIds().forEach { pay.clearVip(it) }
        // runCatching covers PaySdk.context not being set yet, and the safe calls stop the chain
        // when there are no preferences.
        runCatching { PaySdk.context }.getOrNull()?.getSharedPreferences("pay_sdk_prefs", 0)?.edit()
            ?.remove("user_id")?.remove("is_login")?.remove("is_vip")?.commit()
        PayLocalConfig.app = app
        PayLocalConfig.setUserInfo(null)
    }

    /**
     * At the end of a test that started the app: lets its calls to the pay backend that are still on
     * their way land in it (a reply is read after its call has ended). A reply that came after
     * Robolectric ends the test's application would run in the next test's set-up, on pages that have
     * no application left, or give the next start this test's user.
     */
    fun settle() {
        repeat(5) {
            waitFor { Request.client.dispatcher.runningCallsCount() == 0 }
            // After a 200 ms pause the count is checked again, so a reply that started another
            // call triggers another round; there are five rounds at most.
            Thread.sleep(200)
            if (Request.client.dispatcher.runningCallsCount() == 0) return
        }
    }
}
