/*
 * A single Robolectric test drives a cold start end to end. Hosts.install prepares the device,
 * then the splash is built and idled, and the latest dialog's agree button is clicked. The intent
 * the splash started builds MainActivity, and each tab is selected in turn. Printed text and PNGs
 * are the only output; the test fails only if a step throws, for example when no dialog or view is
 * found.
 */
package com.zalneren.cleanup

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.zalneren.cleanup.business.main.MainActivity
import com.zalneren.cleanup.business.splash.SplashActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The app's start command under Robolectric: local stand-ins up, SplashActivity, the privacy dialog
 * agreed, MainActivity and its five tabs. Prints each screen reached and saves a PNG of each under target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        Hosts.install(RuntimeEnvironment.getApplication())

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Idling the main looper lets the splash's delayed runnables and the dialog appear before
        // they are read.
        idle()
        show("splash", splash)
        val dialog = ShadowDialog.getLatestDialog()
        println("dialog: " + texts(dialog.window!!.decorView).joinToString(" | "))
        save("privacy", dialog.window!!.decorView)
        dialog.findViewById<View>(R.id.agree).performClick()
        idle()

        // The started intent is handed to the builder, so MainActivity gets the extras the splash
        // put in.
        val next = shadowOf(splash).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        val pager = main.findViewById<ViewPager2>(R.id.view_pager2)
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)
        for (i in 0 until tabs.tabCount) {
            tabs.getTabAt(i)!!.select()
            idle()
            show("main-tab$i", main)
        }
        println("pager at ${pager.currentItem}")
    }

    private fun show(name: String, activity: Activity) {
        val root = activity.window.decorView
        println("== $name: ${activity.javaClass.simpleName}: " + texts(root).joinToString(" | "))
        save(name, root)
    }

    /**
     * Only shown views count, visited depth-first in child order; blank texts are dropped, and
     * views that are neither TextView nor ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun save(name: String, view: View) {
        // A view that has not been laid out has zero size, and Bitmap.createBitmap would throw for
        // it, so such views are skipped and no file is written.
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative, so files land under the test's working directory; an existing PNG
        // of the same name is overwritten.
        val dir = File("target/screens").apply { mkdirs() }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
