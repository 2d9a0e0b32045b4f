/*
 * Robolectric tests that two web page activities load the URL they are given. One is the pay
 * library's WebViewActivity, reached through ComponentHelper.openWebPage. The other is the
 * charging module's WebClientActivity, started with url and title extras. Each test builds the
 * page from its intent, runs idle, finds the WebView in the window's view tree and reads its last
 * loaded URL from Robolectric's shadow.
 */
package com.zalneren.cleanup.web

import android.app.Activity
import android.content.Intent
import com.pellenor.manager.charging.business.web.WebClientActivity as ChargingWebClientActivity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.format.ComponentHelper
import com.ixrivia.pay.AppResourceIds
import com.product.base.ui.WebViewActivity
import com.zalneren.cleanup.Hosts
import com.zalneren.cleanup.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The pay library's web page: opened by ComponentHelper.openWebPage, it loads the given URL under the title without 《》. */
@RunWith(RobolectricTestRunner::class)
class WebViewPageTest {

    @Test
    fun autoRenewalProtocolOpensTheWebPageOnItsUrl() {
        Hosts.install(RuntimeEnvironment.getApplication(), media = false)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val url = "https://service.example/renewal"
        ComponentHelper.openWebPage(host, AppResourceIds.string.cnllgx_pay_vip_auto_renewal_protocol, url)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        // The title extra must hold no 《 or 》, whatever the string resource contains.
        assertTrue(intent.getStringExtra("title_string")!!.none { it == '《' || it == '》' })
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        idle()
        assertEquals(url, shadowOf(findWebView(page.window.decorView)).lastLoadedUrl)
    }

    @Test
    fun chargingWebClientLoadsTheUrlItIsGiven() {
        Hosts.install(RuntimeEnvironment.getApplication(), media = false)
        val url = "https://service.example/charging"
        val intent = Intent(RuntimeEnvironment.getApplication(), ChargingWebClientActivity::class.java)
            .putExtra("url", url).putExtra("title", "充电")
        val page = Robolectric.buildActivity(ChargingWebClientActivity::class.java, intent).setup().get()
        idle()
        assertEquals(url, shadowOf(findWebView(page.window.decorView)).lastLoadedUrl)
    }

    /**
     * Depth-first search for the first WebView. A leaf that is not a WebView fails the ViewGroup
     * cast, runCatching turns that into null, and the search moves on. If there is no WebView
     * anywhere, firstNotNullOf throws.
     */
    private fun findWebView(v: View): WebView =
        if (v is WebView) v else (0 until (v as ViewGroup).childCount).firstNotNullOf {
            runCatching { findWebView(v.getChildAt(it)) }.getOrNull()
        }
}
