/*
 * Builds the settings page binding by hand and hooks up its rows. createBinding inflates
 * fragment_setting and looks up each required child by id in a fixed order. It stops at the first
 * one missing and throws with that view's resource name. Only when all six views are found is the
 * binding stored and returned. onFragmentViewCreated then attaches SettingClickListener instances,
 * indexed 0 to 2, to the about, feedback and reserve rows.
 */
package com.zalneren.cleanup.business.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import app.dialog.MessageDialog
import util.ViewUtils
import app.settings.SettingClickListener
import com.evtaza.comm.base.FragmentView
import com.evtaza.comm.widget.StatusBar
import com.zalneren.cleanup.R
import layoutbinding.AppTrafficItemBinding
import androidx.viewbinding.ViewBinding

class SettingFragmentView : FragmentView() {
    /**
     * Stays null until createBinding succeeds. onFragmentViewCreated reads it only through safe
     * calls.
     */
    var binding: AppTrafficItemBinding? = null
    lateinit var feedbackDialog: MessageDialog

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        val rootView = inflater.inflate(R.layout.fragment_setting, container, false)
        // id always holds the id currently being looked up. That way the error after the chain
        // names the first view that was not found.
        var id = R.id.ll_about_us
        val llAboutUs = ViewBindings.findChildViewById(rootView, id) as LinearLayoutCompat?
        if (llAboutUs != null) {
            id = R.id.ll_feedback
            val llFeedback = ViewBindings.findChildViewById(rootView, id) as LinearLayoutCompat?
            if (llFeedback != null) {
                id = R.id.ll_reserve
                val llReserve = ViewBindings.findChildViewById(rootView, id) as LinearLayoutCompat?
                if (llReserve != null) {
                    id = R.id.ll_share
                    val llShare = ViewBindings.findChildViewById(rootView, id) as LinearLayoutCompat?
                    if (llShare != null) {
                        id = R.id.status_bar
                        val statusBar = ViewBindings.findChildViewById(rootView, id) as StatusBar?
                        if (statusBar != null) {
                            id = R.id.tv_setting
                            val tvSetting = ViewBindings.findChildViewById(rootView, id) as AppCompatTextView?
                            if (tvSetting != null) {
                                // rootView is cast to ConstraintLayout, so the root of
                                // fragment_setting must be one or this line throws.
                                binding = AppTrafficItemBinding(
                                    rootView as ConstraintLayout,
                                    llAboutUs,
                                    llFeedback,
                                    llReserve,
                                    llShare,
                                    statusBar,
                                    tvSetting,
                                    6
                                )
                                // The stored field and the returned value are the same object.
                                // Later reads of binding therefore see exactly what the base class
                                // received.
                                return binding as AppTrafficItemBinding
                            }
                        }
                    }
                }
            }
        }
        // Example: if ll_reserve is absent, the chain exits with id still set to R.id.ll_reserve.
        // The message then carries that resource name.
        val missingId = rootView.getResources().getResourceName(id)
        throw java.lang.NullPointerException("Missing required view with ID: " + missingId)
    }

    override fun onFragmentViewCreated(owner: LifecycleOwner) {
        super.onFragmentViewCreated(owner)
        // Each row is optional here. With binding still null, or a row missing, that listener is
        // simply not set.
        val llAboutUs = binding?.llAboutUs as LinearLayoutCompat?
        if (llAboutUs != null) {
            // ViewUtils.setOnClick is used instead of setting the listener on the view directly.
            // The index passed to SettingClickListener selects which row it serves.
            ViewUtils.setOnClick(llAboutUs, SettingClickListener(this, 0))
        }
        val llFeedback = binding?.llFeedback as LinearLayoutCompat?
        if (llFeedback != null) {
            ViewUtils.setOnClick(llFeedback, SettingClickListener(this, 1))
        }
        val llReserve = binding?.llReserve as LinearLayoutCompat?
        if (llReserve != null) {
            ViewUtils.setOnClick(llReserve, SettingClickListener(this, 2))
        }
    }
}
