/*
 * Shows the phone-login navigation graph as a bottom sheet under a transparent status bar.
 * onCreate sets the window flags and adds this activity to the shared ActivityRegistry listener
 * list. It then inflates the binding and calls initNavigation, which reads the intent extras,
 * reports the open type to the PhoneLoginHelper callback, picks the backdrop colour, adds a graph
 * argument and posts the slide-in animation. The overridden finish slides the sheet down before
 * the real finish runs. onDestroy removes the registration, and onListener lets registry callers
 * close the page through that same animated finish.
 */
package com.callaren.phonelogin.page

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavArgument
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import app.teldador.MultiAnimatorListener
import com.bumptech.glide.c_2
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import com.callaren.phonelogin.data.PlPageListener
import app.login.ui.ActivityRegistry
import app.login.ui.LogUtil
import app.login.ui.NoteLoginCompanion
import loginsupport.NoteLoginAction
import loginsupport.PlNoteLoginBinding

internal class PlNoteLoginActivity : AppCompatActivity(), PlPageListener, Bean {

    private val binding: PlNoteLoginBinding by lazy(NoteLoginAction(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing 0, 0 before super suppresses the window transition, so the sheet's own slide is
        // the only visible animation.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.TRANSPARENT
        val listeners = ActivityRegistry.listeners
        LogUtil.log("PhoneLoginHelper", "register:" + listeners.contains(this))
        // The contains check keeps this instance from being added twice to the shared list.
        if (!listeners.contains(this)) {
            listeners.add(this)
        }
        setContentView(binding.root)
        initNavigation()
    }

    private fun initNavigation() {
        // Missing extras fall back to false for the flag and "dire_open" for the open type.
        val aliLogin = intent.getBooleanExtra(STATE_EXTRA, false)
        val openType = intent.getStringExtra(STATE_EXTRA_OPEN_TYPE) ?: "dire_open"
        LogUtil.log("PhoneLoginHelper", "openType:$openType")
        PhoneLoginHelper.mPlCallback?.onInputPhoneShow(openType)
        // Only "one_login_open" gets a transparent backdrop. Every other value, including the
        // default, gets the dimmed color_b3000000.
        binding.backdrop.setBackgroundColor(
            if (openType == "one_login_open") {
                Color.TRANSPARENT
            } else {
                ContextCompat.getColor(this, R.color.color_b3000000)
            }
        )
        val fragment = supportFragmentManager.findFragmentById(R.id.pl_nav_host_fragment)
        // The cast throws if the container is empty or holds something other than a
        // NavHostFragment.
        val controller = (fragment as NavHostFragment).navController
        val graph = controller.graph
        // The flag is wrapped in a Bundle that becomes the default value of a nullable graph
        // argument named TYPE_EXTRA.
        val builder = NavArgument.Builder()
        builder.setDefaultValue(Bundle().apply {
            putBoolean(STATE_EXTRA, aliLogin)
        })
        builder.setIsNullable(true)
        val param = builder.build()
        graph.addArgument(TYPE_EXTRA, param)
        // Posting defers the animation until after layout, so sheet.height is measured rather than
        // 0.
        binding.sheet.post { showEnterAnimation() }
    }

    private fun showEnterAnimation() {
        // Starting at translationY equal to the sheet's height places it just below its resting
        // spot, and animating to 0 over 200 ms slides it up.
        binding.sheet.translationY = binding.sheet.height.toFloat()
        binding.sheet.alpha = 1f
        binding.sheet.animate()?.translationY(0f)?.setDuration(200)?.start()
    }

    override fun finish() {
        // super.finish is captured in a lambda handed to the animator listener instead of being
        // called here, so the activity closes only after the slide-down starts.
        val listener = { super.finish() }
        binding.sheet.animate()
            .translationY(binding.sheet.height.toFloat())
            .setListener(MultiAnimatorListener(4, listener))
            .setDuration(200)
            .start()
    }

    override fun onDestroy() {
        c_2.j(window)
        val listeners = ActivityRegistry.listeners
        LogUtil.log("PhoneLoginHelper", "unRegister:" + listeners.contains(this))
        // Removing the instance keeps the shared list from holding this destroyed activity.
        if (listeners.contains(this)) {
            listeners.remove(this)
        }
        super.onDestroy()
    }

    override fun onListener() {
        // Routing through the overridden finish makes registry-triggered closes animate too.
        finish()
    }

    companion object : NoteLoginCompanion() {
        /**
         * TYPE_EXTRA names the graph argument, while the other two keys are intent extras read in
         * initNavigation.
         */
        const val TYPE_EXTRA = "type_extra"
        const val STATE_EXTRA = "is_show_ali_login"
        const val STATE_EXTRA_OPEN_TYPE = "open_type"

        /** Slides the sheet of [activity] in from the bottom. */
        @JvmStatic
        fun showEnterAnimation(activity: PlNoteLoginActivity) = activity.showEnterAnimation()
    }
}
