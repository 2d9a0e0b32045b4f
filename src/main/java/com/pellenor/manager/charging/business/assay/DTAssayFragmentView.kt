/*
 * Builds and drives the traffic-analysis screen. createBinding inflates the layout, checks that
 * every required child view exists, and builds three bindings: the main one, a permission-prompt
 * banner and a subscription-prompt banner. onFragmentViewCreated then sets up the app-traffic
 * list, binds header click handlers and starts observing subscription state. On every resume,
 * onResume uses the subscription flag and the phone-state and usage-stats grants to pick one of
 * three states: a single banner is shown, or both are hidden and the traffic loads start. The
 * lateinit fields can only be used after createBinding has run.
 */
package com.pellenor.manager.charging.business.assay

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBindings
import com.bumptech.glide.c_2
import com.pellenor.manager.charging.R
import com.hjq.permissions.XXPermissions
import com.evtaza.comm.base.FragmentView
import com.evtaza.comm.widget.StatusBar
import com.ixrivia.pay.PayHelper

import app.assay.ui.AppTrafficAdapter
import app.assay.ui.AssayClickHandler
import app.assay.ui.AssayFragmentAction
import app.assay.ui.LaunchTrafficLoadLambda
import app.assay.ui.PermissionDialogFactory
import app.assay.ui.UpdateTrafficSummaryLambda
import app.assay.ui.VipStateObserverLambda

import app.report.stats.ReporterData

import databinding.CompressViewBinding
import app.databinding.FragmentDtAssayBinding

import permission.PermissionRequest
import permission.isUsageStatsGranted
import permission.requestPermission

import androidx.viewbinding.ViewBinding

import util.setClickListener

import kotlinx.coroutines.launch

class DTAssayFragmentView : FragmentView() {

    /**
     * Both helpers call requestPermission with the fragment as host. Each pairs its permission
     * with an AssayFragmentAction carrying its own code (0 for phone state, 1 for usage stats) and
     * with the explanation dialog instance of the same kind.
     */
    companion object {
        fun requestReadPhoneState(view: DTAssayFragmentView) {
            requestPermission(view.fragment,
                PermissionRequest(Manifest.permission.READ_PHONE_STATE),
                AssayFragmentAction(0, view),
                PermissionDialogFactory.phoneStateInstance
            )
        }

        fun requestUsageStats(view: DTAssayFragmentView) {
            requestPermission(view.fragment,
                PermissionRequest(Manifest.permission.PACKAGE_USAGE_STATS),
                AssayFragmentAction(1, view),
                PermissionDialogFactory.usageStatsInstance
            )
        }
    }

    /**
     * These four fields are assigned inside createBinding. Reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewBinding: FragmentDtAssayBinding
    lateinit var mPermissionLayout: CompressViewBinding
    lateinit var mOpenVipLayout: CompressViewBinding
    lateinit var context: Context

    /**
     * The message carries the full resource name, of the form package:id/name, so the missing
     * layout id can be read directly from the crash.
     */
    private fun missingView(root: View, id: Int): NullPointerException {
        return NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    /**
     * Only nine of the looked-up views are passed to FragmentDtAssayBinding. The remaining lookups
     * exist so that a layout lacking any of them fails here rather than at some later use.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): ViewBinding {
        val root = inflater.inflate(R.layout.fragment_dt_assay, parent, false)
        // Every required view is looked up in layout order; the first missing one aborts the bind
        ViewBindings.findChildViewById(root, R.id.analysisContentBg) as ConstraintLayout? ?: throw missingView(root, R.id.analysisContentBg)
        val appTrafficRv = ViewBindings.findChildViewById(root, R.id.appTrafficRv) as RecyclerView? ?: throw missingView(root, R.id.appTrafficRv)
        ViewBindings.findChildViewById(root, R.id.assayDailyText) as AppCompatTextView? ?: throw missingView(root, R.id.assayDailyText)
        val assayDailyValue = ViewBindings.findChildViewById(root, R.id.assayDailyValue) as AppCompatTextView? ?: throw missingView(root, R.id.assayDailyValue)
        ViewBindings.findChildViewById(root, R.id.assayMouthText) as AppCompatTextView? ?: throw missingView(root, R.id.assayMouthText)
        val assayMouthValue = ViewBindings.findChildViewById(root, R.id.assayMouthValue) as AppCompatTextView? ?: throw missingView(root, R.id.assayMouthValue)
        val assayQueryBlock = ViewBindings.findChildViewById(root, R.id.assayQueryBlock) as ConstraintLayout? ?: throw missingView(root, R.id.assayQueryBlock)
        ViewBindings.findChildViewById(root, R.id.assayQueryIcon) as AppCompatImageView? ?: throw missingView(root, R.id.assayQueryIcon)
        val assaySettingPlan = ViewBindings.findChildViewById(root, R.id.assaySettingPlan) as TextView? ?: throw missingView(root, R.id.assaySettingPlan)
        ViewBindings.findChildViewById(root, R.id.assayTitle) as AppCompatTextView? ?: throw missingView(root, R.id.assayTitle)
        ViewBindings.findChildViewById(root, R.id.assayTodayAppDataList) as ConstraintLayout? ?: throw missingView(root, R.id.assayTodayAppDataList)
        ViewBindings.findChildViewById(root, R.id.assayTopBg) as AppCompatImageView? ?: throw missingView(root, R.id.assayTopBg)
        val assayUnUsing = ViewBindings.findChildViewById(root, R.id.assayUnUsing) as Group? ?: throw missingView(root, R.id.assayUnUsing)
        ViewBindings.findChildViewById(root, R.id.assayUnUsingIcon) as AppCompatImageView? ?: throw missingView(root, R.id.assayUnUsingIcon)
        ViewBindings.findChildViewById(root, R.id.assayUnUsingText) as AppCompatTextView? ?: throw missingView(root, R.id.assayUnUsingText)
        ViewBindings.findChildViewById(root, R.id.dataTrafficAssayDailyBlock) as LinearLayout? ?: throw missingView(root, R.id.dataTrafficAssayDailyBlock)
        // The inflated root must itself be a ConstraintLayout; otherwise this cast throws
        // ClassCastException.
        val rootLayout = root as ConstraintLayout
        ViewBindings.findChildViewById(root, R.id.dataTrafficAssayMouthBlock) as LinearLayout? ?: throw missingView(root, R.id.dataTrafficAssayMouthBlock)
        val icMessage = ViewBindings.findChildViewById(root, R.id.icMessage) as AppCompatImageView? ?: throw missingView(root, R.id.icMessage)
        val icVip = ViewBindings.findChildViewById(root, R.id.icVip) as AppCompatImageView? ?: throw missingView(root, R.id.icVip)
        ViewBindings.findChildViewById(root, R.id.pgContentUp) as LinearLayout? ?: throw missingView(root, R.id.pgContentUp)
        ViewBindings.findChildViewById(root, R.id.ptContentUsing) as LinearLayout? ?: throw missingView(root, R.id.ptContentUsing)
        ViewBindings.findChildViewById(root, R.id.status_view) as StatusBar? ?: throw missingView(root, R.id.status_view)
        ViewBindings.findChildViewById(root, R.id.title) as AppCompatTextView? ?: throw missingView(root, R.id.title)
        ViewBindings.findChildViewById(root, R.id.unread_flag) as AppCompatImageView? ?: throw missingView(root, R.id.unread_flag)
        return FragmentDtAssayBinding(
            rootLayout, appTrafficRv, assayDailyValue, assayMouthValue,
            assayQueryBlock, assaySettingPlan, assayUnUsing, icMessage, icVip
        ).apply {
            // mViewBinding is assigned first so the banner lookups below can read
            // mViewBinding.root.
            mViewBinding = this
            // The last argument selects the included layout kind
            mPermissionLayout = CompressViewBinding(
                rootLayout,
                ViewBindings.findChildViewById(rootLayout, R.id.assay_permission_area) as ConstraintLayout? ?: throw missingView(rootLayout, R.id.assay_permission_area),
                ViewBindings.findChildViewById(rootLayout, R.id.bt_auth_permission) as AppCompatTextView? ?: throw missingView(rootLayout, R.id.bt_auth_permission),
                ViewBindings.findChildViewById(rootLayout, R.id.iv_icon_permission) as ImageView? ?: throw missingView(rootLayout, R.id.iv_icon_permission),
                ViewBindings.findChildViewById(rootLayout, R.id.tv_hint_permission) as AppCompatTextView? ?: throw missingView(rootLayout, R.id.tv_hint_permission),
                2
            )
            // vipRoot is the same view as rootLayout, so both banners are searched in one tree.
            // The permission banner uses kind 2 and the subscription banner uses kind 3.
            val vipRoot = mViewBinding.root
            mOpenVipLayout = CompressViewBinding(
                vipRoot,
                ViewBindings.findChildViewById(vipRoot, R.id.assay_open_vip_area) as ConstraintLayout? ?: throw missingView(vipRoot, R.id.assay_open_vip_area),
                ViewBindings.findChildViewById(vipRoot, R.id.bt_open_vip) as AppCompatTextView? ?: throw missingView(vipRoot, R.id.bt_open_vip),
                ViewBindings.findChildViewById(vipRoot, R.id.iv_icon_vip) as AppCompatImageView? ?: throw missingView(vipRoot, R.id.iv_icon_vip),
                ViewBindings.findChildViewById(vipRoot, R.id.tv_hint_vip) as AppCompatTextView? ?: throw missingView(vipRoot, R.id.tv_hint_vip),
                3
            )
            // A Context is kept here so later code does not depend on fragment.context, which can
            // be null.
            this@DTAssayFragmentView.context = mViewBinding.root.context
        }
    }

    override fun onFragmentViewCreated(owner: LifecycleOwner) {
        super.onFragmentViewCreated(owner)
        // The adapter starts with null data; its content is supplied later.
        mViewBinding.appTrafficRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = AppTrafficAdapter(null)
        }
        checkPermissionState()
        // The observer runs in the owner's lifecycleScope, so it is cancelled when that lifecycle
        // is destroyed.
        owner.lifecycleScope.launch { VipStateObserverLambda(owner, this@DTAssayFragmentView)() }
    }

    private fun bindClickListeners() {
        mViewBinding.apply {
            // The icon's visibility is set from the subscription flag each time listeners are
            // bound. Each AssayClickHandler gets its own code: 0 for the subscription icon, 1 for
            // the message icon and 2 for the query block. Codes 5 and 6 are used by the banners in
            // onResume.
            icVip.isGone = PayHelper.isUserVIP()
            icVip.setClickListener(AssayClickHandler(this@DTAssayFragmentView, 0))
            icMessage.setClickListener(AssayClickHandler(this@DTAssayFragmentView, 1))
            assayQueryBlock.setClickListener(AssayClickHandler(this@DTAssayFragmentView, 2))
        }
    }

    /**
     * Both banners are hidden, and the summary and the list load start as two separate coroutines
     * in the fragment's lifecycleScope, so neither waits for the other.
     */
    fun showAssayContent() {
        c_2.y(ReporterData("analysis_page", "analysis_state_normal"), "show", 2)
        mOpenVipLayout.area.isGone = true
        mPermissionLayout.area.isGone = true
        fragment.lifecycleScope.launch { UpdateTrafficSummaryLambda(this@DTAssayFragmentView)() }
        fragment.lifecycleScope.launch { LaunchTrafficLoadLambda(this@DTAssayFragmentView)() }
    }

    fun checkPermissionState() {
        // A null fragment context counts as not granted for both permissions.
        val phonePermission = fragment.context?.let { XXPermissions.isGranted(it, Manifest.permission.READ_PHONE_STATE) } ?: false
        val usageStats = fragment.context?.let { isUsageStatsGranted(it) } ?: false
        if (usageStats && phonePermission) {
            bindClickListeners()
        } else {
            bindClickListeners()
        }
    }

    /**
     * Non-subscribers see the subscription banner (click code 5). Subscribers missing either grant
     * see the permission banner (code 6). Subscribers with both grants see the content. For
     * example, a subscriber who granted phone state but not usage stats gets the permission
     * banner. Because this runs on every resume, a grant made while the screen was hidden is
     * picked up when it returns.
     */
    override fun onResume(owner: LifecycleOwner) {
        if (PayHelper.isUserVIP()) {
            val readPhoneGranted = fragment.context?.let { XXPermissions.isGranted(it, Manifest.permission.READ_PHONE_STATE) } ?: false
            val usageGranted = fragment.context?.let { isUsageStatsGranted(it) } ?: false
            if (readPhoneGranted && usageGranted) {
                showAssayContent()
            } else {
                c_2.y(ReporterData("analysis_page", "analysis_state_no_permission"), "show", 2)
                mOpenVipLayout.area.isGone = true
                mPermissionLayout.area.isGone = false
                mPermissionLayout.area.setClickListener(AssayClickHandler(this, 6))
            }
        } else {
            c_2.y(ReporterData("analysis_page", "analysis_state_un_subscribe"), "show", 2)
            mOpenVipLayout.area.isGone = false
            mPermissionLayout.area.isGone = true
            mOpenVipLayout.area.setClickListener(AssayClickHandler(this, 5))
        }
    }
}
