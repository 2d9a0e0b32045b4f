/*
 * Builds the debug menu screen. createBinding inflates the layout, checks every required child by
 * id and packs them into a CompressBinding, throwing if any child is absent. The lifecycle
 * onCreate then reads that stored binding to set up the toolbar and attach a click handler to each
 * button. Because the binding lives in a lateinit field, createBinding must run before onCreate.
 */
package com.zalneren.cleanup.business.debug

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.debugtools.DebugClickListener
import app.debugtools.MediaActionHandler
import com.evtaza.comm.base.ActivityView
import com.evtaza.comm.widget.AppToolbar
import com.zalneren.cleanup.R
import bindings.CompressBinding
import util.ViewUtils

class DebugView : ActivityView() {
    /**
     * Assigned only when createBinding succeeds; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: CompressBinding

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        // Inflated without a parent, so the root's layout_ attributes are not resolved against any
        // container here.
        val view = inflater.inflate(R.layout.activity_debug, null, false)
        // Reassigned just before each lookup, so after an early exit it names the view that
        // failed; for example, a missing btnGuide leaves it as R.id.btnGuide.
        var id = R.id.btnCompressImg
        // Stops at the first missing view and reports its id below
        run {
            // A found view of another type throws ClassCastException here instead of reaching the
            // missing-view error, and return@run leaves only the run block.
            val btnCompressImg = ViewBindings.findChildViewById(view, id) as AppCompatButton? ?: return@run
            id = R.id.btnCompressVideo
            val btnCompressVideo = ViewBindings.findChildViewById(view, id) as AppCompatButton? ?: return@run
            id = R.id.btnDebugMediaAdapter
            val btnDebugMediaAdapter = ViewBindings.findChildViewById(view, id) as AppCompatButton? ?: return@run
            id = R.id.btnDelDialog
            val btnDelDialog = ViewBindings.findChildViewById(view, id) as AppCompatButton? ?: return@run
            id = R.id.btnFeedback
            val btnFeedback = ViewBindings.findChildViewById(view, id) as AppCompatButton? ?: return@run
            id = R.id.btnGuide
            val btnGuide = ViewBindings.findChildViewById(view, id) as AppCompatButton? ?: return@run
            id = R.id.btnMediaDetail
            val btnMediaDetail = ViewBindings.findChildViewById(view, id) as AppCompatButton? ?: return@run
            id = R.id.btnPointScan
            val btnPointScan = ViewBindings.findChildViewById(view, id) as AppCompatButton? ?: return@run
            id = R.id.btnQueryEnableComp
            val btnQueryEnableComp = ViewBindings.findChildViewById(view, id) as AppCompatButton? ?: return@run
            id = R.id.btnRetainDetail
            val btnRetainDetail = ViewBindings.findChildViewById(view, id) as AppCompatButton? ?: return@run
            id = R.id.btnRetainDialog
            val btnRetainDialog = ViewBindings.findChildViewById(view, id) as AppCompatButton? ?: return@run
            id = R.id.btnSavePic
            val btnSavePic = ViewBindings.findChildViewById(view, id) as AppCompatButton? ?: return@run
            id = R.id.btnSortDialog
            val btnSortDialog = ViewBindings.findChildViewById(view, id) as AppCompatButton? ?: return@run
            id = R.id.btnToolbar
            val btnToolbar = ViewBindings.findChildViewById(view, id) as AppCompatButton? ?: return@run
            id = R.id.btnVideoPage
            val btnVideoPage = ViewBindings.findChildViewById(view, id) as AppCompatButton? ?: return@run
            id = R.id.compress
            val compress = ViewBindings.findChildViewById(view, id) as AppCompatButton? ?: return@run
            id = R.id.flow
            val flow = ViewBindings.findChildViewById(view, id) as Flow? ?: return@run
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById(view, id) as AppToolbar? ?: return@run
            // This return exits createBinding itself, so the code after run is reached only
            // through an early return@run; the root must be a ConstraintLayout for the cast to
            // succeed.
            return CompressBinding(
                view as ConstraintLayout,
                btnCompressImg, btnCompressVideo, btnDebugMediaAdapter, btnDelDialog,
                btnFeedback, btnGuide, btnMediaDetail, btnPointScan,
                btnQueryEnableComp, btnRetainDetail, btnRetainDialog, btnSavePic,
                btnSortDialog, btnToolbar, btnVideoPage, compress,
                flow, toolbar, 2
            ).also {
                viewBinding = it
            }
        }
        // getResourceName gives the package:type/entry form, so the message names the exact
        // missing id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The binding fields are cast back to the widget types they were found as in
        // createBinding.
        val toolbar = viewBinding.toolbar as AppToolbar
        toolbar.setBackVisible(true)
        // Thirteen buttons then each get a DebugClickListener holding this view and a distinct
        // index from 0 to 12. The indices do not follow button order: for example, btnVideoPage
        // gets 1 and btnDebugMediaAdapter gets 12.
        toolbar.setTitle(R.string.string_debug)
        (viewBinding.btnToolbar as AppCompatButton).setOnClickListener(DebugClickListener(this, 0))
        (viewBinding.btnGuide as AppCompatButton).setOnClickListener(DebugClickListener(this, 3))
        (viewBinding.btnPointScan as AppCompatButton).setOnClickListener(DebugClickListener(this, 4))
        (viewBinding.btnFeedback as AppCompatButton).setOnClickListener(DebugClickListener(this, 5))
        (viewBinding.btnRetainDialog as AppCompatButton).setOnClickListener(DebugClickListener(this, 6))
        (viewBinding.btnDelDialog as AppCompatButton).setOnClickListener(DebugClickListener(this, 7))
        (viewBinding.btnSortDialog as AppCompatButton).setOnClickListener(DebugClickListener(this, 8))
        (viewBinding.btnSavePic as AppCompatButton).setOnClickListener(DebugClickListener(this, 9))
        (viewBinding.compress as AppCompatButton).setOnClickListener(DebugClickListener(this, 10))
        (viewBinding.btnMediaDetail as AppCompatButton).setOnClickListener(DebugClickListener(this, 11))
        (viewBinding.btnVideoPage as AppCompatButton).setOnClickListener(DebugClickListener(this, 1))
        (viewBinding.btnRetainDetail as AppCompatButton).setOnClickListener(DebugClickListener(this, 2))
        (viewBinding.btnDebugMediaAdapter as AppCompatButton).setOnClickListener(DebugClickListener(this, 12))
        // The last three buttons use ViewUtils.setClickAction with a MediaActionHandler instead,
        // indexed 0 to 2 independently of the DebugClickListener indices.
        ViewUtils.setClickAction(viewBinding.btnQueryEnableComp as AppCompatButton, MediaActionHandler(this, 0))
        ViewUtils.setClickAction(viewBinding.btnCompressImg as AppCompatButton, MediaActionHandler(this, 1))
        ViewUtils.setClickAction(viewBinding.btnCompressVideo as AppCompatButton, MediaActionHandler(this, 2))
    }


}
