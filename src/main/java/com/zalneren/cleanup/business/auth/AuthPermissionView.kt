/*
 * Builds the permission screen and sets up its result launcher. createBinding looks up each
 * required child, builds a ScanSummaryBinding and keeps it in binding. onCreate registers
 * permissionLauncher with the activity and attaches a click handler to the binding's titleText
 * when it exists. onDestroy dismisses popupWindow if one was set.
 */
package com.zalneren.cleanup.business.auth

import android.Manifest
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import app.activityresult.DeleteMediaLauncher
import binding.ScanSummaryBinding
import callbacks.ContextBoundCache
import com.evtaza.comm.base.ActivityView
import com.evtaza.comm.widget.StatusBar
import com.zalneren.cleanup.R
import result.contract.PlainIntentContract
import util.ViewUtils
import androidx.viewbinding.ViewBinding

class AuthPermissionView : ActivityView() {

    val permissions = mutableListOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
    )

    /**
     * Stays null until createBinding finds every required child view.
     */
    var binding: ScanSummaryBinding? = null

    /**
     * Dismissed in onDestroy whenever it is non-null.
     */
    var popupWindow: PopupWindow? = null

    var permissionLauncher: DeleteMediaLauncher? = null

    /**
     * Each lookup updates id first, so the exception at the end names the child that was not
     * found.
     */
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.activity_auth_permission, null, false)
        var id = R.id.bt_auth
        // Looks up every required child view; the first missing one aborts with its id
        run {
            val btAuth = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.iv_bg
            val ivBg = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.iv_one
            val ivOne = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            val root = view as ConstraintLayout
            id = R.id.status_bar
            val statusBar = ViewBindings.findChildViewById<StatusBar>(view, id) ?: return@run
            id = R.id.tv_four
            val tvFour = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tv_one
            val tvOne = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tv_three
            val tvThree = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tv_two
            val tvTwo = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            // The same root ConstraintLayout fills two of the binding's slots.
            val scanSummaryBinding = ScanSummaryBinding(
                root, btAuth, ivBg, ivOne, root, statusBar, tvFour, tvOne, tvThree, tvTwo
            )
            binding = scanSummaryBinding
            return scanSummaryBinding
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The Activity Result API only accepts a registration before the activity reaches STARTED,
        // so it is done here in onCreate. A later call throws IllegalStateException.
        permissionLauncher =  activity.registerForActivityResult(
            PlainIntentContract(),
            ContextBoundCache(28, this)
        )

        // Both binding and titleText are checked for null, so the click handler is attached only
        // when both exist.
        binding?.let { binding ->
            binding.titleText?.let {
                ViewUtils.click(it, androidx.fragment.app.g(8, this))
            }
        }
    }




    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        // Dismissing here keeps a shown popup from outliving the activity's window.
        popupWindow?.dismiss()
    }
}
