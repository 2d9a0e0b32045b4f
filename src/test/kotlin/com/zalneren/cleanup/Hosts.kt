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
        // An earlier test's calls to the pay backend may still be on their way (a page's VIP check on
        // resume, the SDK's refetch after a payment). With no VIP left on the backend, let their replies
        // land (a reply is read after its call has ended) before the user is reset, or this test's start
        // sees that test's VIP user.
        pay.userIds().forEach { pay.clearVip(it) }
        waitFor { Request.client.dispatcher.runningCallsCount() == 0 }
        Thread.sleep(200)
        idle()
        listOf(pay, login, flower, report).forEach { it.point() }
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
        runCatching { PaySdk.context }.getOrNull()?.getSharedPreferences("pay_sdk_prefs", 0)?.edit()
            ?.remove("user_id")?.remove("is_login")?.remove("is_vip")?.commit()
        PayLocalConfig.app = app
        PayLocalConfig.setUserInfo(null)
    }
}
