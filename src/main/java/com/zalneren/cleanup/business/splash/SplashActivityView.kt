/*
 * Supplies the splash screen's layout and its launch steps. createBinding inflates activity_splash
 * and checks that its two required views are present. The lifecycle onCreate resets MediaLoader
 * and starts loading media only if storage access is already granted. When the activity is still
 * alive, goNext reports a start event to two analytics services, opens MainActivity, calls
 * PayHelper.goSubPageOnNotVip and then finishes the splash.
 */
package com.zalneren.cleanup.business.splash

import android.os.Build
import android.os.Environment
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import app.core.ReportSdk
import app.dialog.MessageDialog
import app.media.query.MediaLoader
import app.util.AppContext
import app.util6.CommonUtils as CompareUtils
import bindings.FolderPopupBinding
import androidx.viewbinding.ViewBinding
import com.hjq.permissions.XXPermissions
import com.evtaza.comm.base.ActivityView
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.main.MainActivity
import com.umeng.analytics.MobclickAgent
import com.ixrivia.pay.PayHelper
import app.log.AppLog2

class SplashActivityView : ActivityView() {

    var contentBinding: MessageDialog? = null

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.activity_splash, null, false)
        // Bind the splash layout by hand, failing on the first missing view
        var missingId = R.id.iv_app_logo
        val appLogo = ViewBindings.findChildViewById(view, missingId) as AppCompatImageView?
        if (appLogo != null) {
            missingId = R.id.logo_box
            val logoBox = ViewBindings.findChildViewById(view, missingId) as LinearLayoutCompat?
            if (logoBox != null) {
                return FolderPopupBinding(view as ConstraintLayout, appLogo, logoBox, 6)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun goNext() {
        // Returning early on a finishing or destroyed activity keeps a late call from navigating
        // again from a dead context.
        if (getActivity().isFinishing) {
            return
        }
        if (getActivity().isDestroyed) {
            return
        }
        // Each report runs in runCatching, so a failure is only logged and navigation still
        // happens; the custom event is sent only when ReportSdk's current state equals
        // targetState.
        runCatching {
            if (CompareUtils.isEqual(ReportSdk.targetState, ReportSdk.currentState())) {
                ReportSdk.reportEvent("start", null, false)
            }
        }.onFailure({
            AppLog2.d("AppXhReport", "appStart() ${it.message}")
        })
        runCatching {
            MobclickAgent.onEvent(AppContext.getContext(), "start")
        }.onFailure({
            AppLog2.d("AppUmReporter", "appStart() ${it.message}")
        })
        MainActivity.start(getActivity())
        PayHelper.goSubPageOnNotVip(getActivity(), "splash")
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        getActivity().finish()
    }

    override fun onCreate(owner: LifecycleOwner) {
        MediaLoader.mediaItems
        // loaded is reset each time the splash is created, whether or not init runs below.
        MediaLoader.loaded = false
        val activity = getActivity()
        // Preload media only when storage access has already been granted
        if (activity != null && (if (Build.VERSION.SDK_INT >= 30) Environment.isExternalStorageManager()
            else XXPermissions.isGranted(
                activity,
                mutableListOf(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
            ))
        ) {
            MediaLoader.init(AppContext.getApplication().getContentResolver())
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

}
