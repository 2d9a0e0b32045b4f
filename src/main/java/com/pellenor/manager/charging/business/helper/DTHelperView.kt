/*
 * Drives a traffic-usage screen inside a fragment: it builds its view bindings by hand, then on
 * each resume checks the phone-state and usage-stats permissions and the VIP state. Based on those
 * checks it shows either the permission panel, the open-VIP panel or the traffic UI. The traffic
 * total and its unit are kept in PreferenceStore, edited through edTotal and the unit label, and
 * written back when the soft keyboard hides. A main-looper handler runs three TrafficSpeedTask
 * runnables that are posted from onFragmentViewCreated and startTrafficRefresh and removed in
 * onFragmentViewDestroyed. A global layout listener on the window content view is attached on
 * creation and found again through view tag -8 on destruction. createBinding must run before any
 * other method, since every lateinit binding is set there.
 */
package com.pellenor.manager.charging.business.helper

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.c_2
import com.pellenor.manager.charging.R
import com.pellenor.manager.charging.bean.TrafficUnit
import com.pellenor.manager.charging.eventbus.EventMsg
import com.hjq.permissions.XXPermissions
import com.evtaza.comm.base.FragmentView
import com.evtaza.comm.widget.StatusBar
import com.ixrivia.pay.PayHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import callbacks.KeyboardSuppressor
import app.traffic.helper.runTrafficRefresh
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.traffic.helper.TrafficSpeedTask
import app.traffic.helper.TrafficUnitHandler
import app.traffic.helper.VipStateLoader
import app.dialog.TrafficUnitDialog
import app.background.ClickDispatcher
import app.report.stats.EventReporterHub
import app.report.stats.ReporterData
import app.network3.DecimalInputFilter
import app.network3.LengthInputFilter
import app.network3.SoftKeyboardListener
import app.utils.StatusBarHeightProvider
import databinding.FragmentDtHelperBinding
import databinding.IncludeLayoutBinding
import org.greenrobot.eventbus.ThreadMode
import permission.isUsageStatsGranted
import androidx.viewbinding.ViewBinding
import app.prefs.PreferenceStore
import app.concurrent.CoroutineUtils
import util.ViewUtils
import java.math.BigDecimal

class DTHelperView : FragmentView() {
    /**
     * Read once when the object is built. saveTrafficSettings later overwrites it with the value
     * typed into edTotal.
     */
    var trafficTotal = PreferenceStore.instance.prefs.getInt("key_traffic_total", 0)
    /**
     * Loaded when the object is built. The migration in onFragmentViewCreated may replace it with
     * TrafficUnit.M.
     */
    var trafficUnit: TrafficUnit = PreferenceStore.instance.getTrafficUnit()
    var lastRefreshTime = 0L
    var lastStartTime = 0L
    internal var dialog: TrafficUnitDialog? = null
    lateinit var mViewBinding: FragmentDtHelperBinding
    lateinit var mPermissionLayout: IncludeLayoutBinding
    lateinit var mOpenVipLayout: IncludeLayoutBinding

    /**
     * Bound to the main looper, so every posted task runs on the UI thread. This is also the
     * handler whose pending posts are cleared when the view is destroyed.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * The three tasks share this view and differ only by their int selector. statusTask and
     * layoutTask are posted in onFragmentViewCreated, and refreshTask is posted in
     * startTrafficRefresh.
     */
    val statusTask = TrafficSpeedTask(this,0)
    val layoutTask = TrafficSpeedTask(this,1)
    val refreshTask = TrafficSpeedTask(this,2)

    /**
     * Runs 500 ms after the keyboard hides, once the typed total is saved.
     */
    val delayedTask: Runnable
        get() = refreshTask

    /**
     * Inflates fragment_dt_helper and resolves each child by id. Any missing id throws
     * NullPointerException naming the resource, so an incomplete layout fails here and not later
     * in a click handler. Some lookups discard their result; they serve only as presence checks.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewBinding {
        val root: View = inflater.inflate(R.layout.fragment_dt_helper, container, false)
        var i = R.id.clear
        (ViewBindings.findChildViewById(root, i) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i))))
        i = R.id.clear_block
        val clearBlock = (ViewBindings.findChildViewById(root, i) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i))))
        i = R.id.ed_total
        val edTotal = (ViewBindings.findChildViewById(root, i) as AppCompatEditText? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i))))
        i = R.id.ic_clear_memory
        (ViewBindings.findChildViewById(root, i) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i))))
        i = R.id.ic_message
        val icMessage = (ViewBindings.findChildViewById(root, i) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i))))
        i = R.id.ic_usage_status
        val icUsageStatus = (ViewBindings.findChildViewById(root, i) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i))))
        i = R.id.ic_vip
        val icVip = (ViewBindings.findChildViewById(root, i) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i))))
        i = R.id.month_usage
        val monthUsage = (ViewBindings.findChildViewById(root, i) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i))))
        i = R.id.month_usage_area
        (ViewBindings.findChildViewById(root, i) as LinearLayoutCompat? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i))))
        i = R.id.network_info_area
        (ViewBindings.findChildViewById(root, i) as LinearLayoutCompat? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i))))
        i = R.id.remain
        val remain = (ViewBindings.findChildViewById(root, i) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i))))
        i = R.id.remain_tag
        (ViewBindings.findChildViewById(root, i) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i))))
        i = R.id.status_view
        (ViewBindings.findChildViewById(root, i) as StatusBar? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i))))
        i = R.id.title
        (ViewBindings.findChildViewById(root, i) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i))))
        i = R.id.today_usage
        val todayUsage = (ViewBindings.findChildViewById(root, i) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i))))
        i = R.id.today_usage_area
        (ViewBindings.findChildViewById(root, i) as LinearLayoutCompat? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i))))
        i = R.id.top_bg
        (ViewBindings.findChildViewById(root, i) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i))))
        i = R.id.total_tag
        (ViewBindings.findChildViewById(root, i) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i))))
        i = R.id.traffic_area
        (ViewBindings.findChildViewById(root, i) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i))))
        i = R.id.traffic_title
        (ViewBindings.findChildViewById(root, i) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i))))
        i = R.id.tv_clear_memory
        (ViewBindings.findChildViewById(root, i) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i))))
        i = R.id.tv_delay
        val tvDelay = (ViewBindings.findChildViewById(root, i) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i))))
        i = R.id.tv_download
        val tvDownload = (ViewBindings.findChildViewById(root, i) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i))))
        i = R.id.tv_upload
        val tvUpload = (ViewBindings.findChildViewById(root, i) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i))))
        i = R.id.tv_usage_status
        val tvUsageStatus = (ViewBindings.findChildViewById(root, i) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i))))
        i = R.id.unit
        val unit = (ViewBindings.findChildViewById(root, i) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i))))
        i = R.id.unit_2
        val unit2 = (ViewBindings.findChildViewById(root, i) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i))))
        i = R.id.unread_flag
        val unreadFlag = (ViewBindings.findChildViewById(root, i) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i))))
        // Only the views that later code touches are passed to the binding. The root is cast to
        // ConstraintLayout, so the layout's top element must be one.
        mViewBinding = FragmentDtHelperBinding(
            (root as ConstraintLayout), clearBlock, edTotal, icMessage, icUsageStatus, icVip,
            monthUsage, remain, todayUsage, tvDelay, tvDownload, tvUpload, tvUsageStatus, unit, unit2, unreadFlag
        )

        // includePermissionLayout
        i = R.id.bt_auth_permission
        val btAuthPermission = (ViewBindings.findChildViewById(root, i) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i))))
        i = R.id.iv_icon_permission
        (ViewBindings.findChildViewById(root, i) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i))))
        i = R.id.permission_area
        val permissionArea = (ViewBindings.findChildViewById(root, i) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i))))
        i = R.id.traffic_title_permission
        (ViewBindings.findChildViewById(root, i) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i))))
        i = R.id.tv_hint_permission
        (ViewBindings.findChildViewById(root, i) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i))))
        // The permission panel's button and area are looked up from the same root. onResume later
        // toggles this area and wires this button.
        mPermissionLayout = IncludeLayoutBinding(root, btAuthPermission, permissionArea, 0)

        // includeVipLayout
        val vipLayoutView = mViewBinding.root
        i = R.id.bt_open_vip
        val btOpenVip = (ViewBindings.findChildViewById(vipLayoutView, i) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(vipLayoutView.resources.getResourceName(i))))
        i = R.id.iv_icon_vip
        (ViewBindings.findChildViewById(vipLayoutView, i) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(vipLayoutView.resources.getResourceName(i))))
        i = R.id.open_vip_area
        val openVipArea = (ViewBindings.findChildViewById(vipLayoutView, i) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(vipLayoutView.resources.getResourceName(i))))
        i = R.id.traffic_title_vip
        (ViewBindings.findChildViewById(vipLayoutView, i) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(vipLayoutView.resources.getResourceName(i))))
        i = R.id.tv_hint_vip
        (ViewBindings.findChildViewById(vipLayoutView, i) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(vipLayoutView.resources.getResourceName(i))))
        mOpenVipLayout = IncludeLayoutBinding(vipLayoutView, btOpenVip, openVipArea, 1)

        // The base class receives mViewBinding, while the two panel bindings stay reachable only
        // through the fields.
        return mViewBinding
    }

    /**
     * Undoes what onFragmentViewCreated and startTrafficRefresh set up, so nothing keeps a
     * reference to the destroyed view.
     */
    override fun onFragmentViewDestroyed(owner: LifecycleOwner) {
        super.onFragmentViewDestroyed(owner)
        // removeCallbacks drops every pending post of each runnable. This matters because each
        // startTrafficRefresh call queues another refreshTask.
        handler.removeCallbacks(statusTask)
        handler.removeCallbacks(layoutTask)
        handler.removeCallbacks(refreshTask)
        val window = getFragment().activity?.window
        window?.let {
            // This is a bitwise test of the window flags, so the flag is cleared only when it is
            // actually set. Other flags are left untouched.
            if (it.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS != 0) {
                it.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
            val contentView = it.findViewById<FrameLayout>(android.R.id.content)
            // The listener is fetched from tag -8, where onFragmentViewCreated stored it. If
            // nothing was stored, the cast yields null and nothing is removed.
            val listener = contentView.getTag(-8) as? ViewTreeObserver.OnGlobalLayoutListener
            listener?.let { l ->
                contentView.viewTreeObserver.removeOnGlobalLayoutListener(l)
            }
        }
        // The guard makes this safe to run even if registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Registers for events, migrates old settings, checks permissions, starts VIP loading, posts
     * the two tasks and installs the keyboard listener, in that order.
     */
    override fun onFragmentViewCreated(owner: LifecycleOwner) {
        super.onFragmentViewCreated(owner)
        // EventBus rejects registering the same subscriber twice, so the check keeps a second
        // onFragmentViewCreated call on the same object from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val hasUnit = PreferenceStore.instance.prefs.contains("key_traffic_unit")
        val total = PreferenceStore.instance.prefs.getInt("key_traffic_total", 0)
        // Settings migration covers a total saved before a unit key existed. For example, a stored
        // total of 500 with no key_traffic_unit gets unit M written and used, and a total of 0 is
        // left without a unit.
        if (!hasUnit && total != 0) { // 流量设置迁移
            PreferenceStore.instance.prefs.edit().putInt("key_traffic_unit", TrafficUnit.M.type).apply()
            trafficUnit = TrafficUnit.M
        }
        refreshPermissionState()
        // Launched in the owner's lifecycleScope, so the load is cancelled when that lifecycle
        // ends.
        owner.lifecycleScope.launch { VipStateLoader(owner, this@DTHelperView).load() }
        // Both tasks are posted with no delay, so they run on the next main-loop turn after this
        // method returns.
        handler.post(statusTask)
        handler.post(layoutTask)

        val window: Window? = getFragment().activity?.window
        val keyboardSuppressor = KeyboardSuppressor(21, this)
        window?.let {
            if (it.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS != 0) {
                it.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
            val contentView = it.findViewById<FrameLayout>(android.R.id.content)
            // The status bar height is passed as a one-element array, a mutable holder the
            // listener receives by reference.
            val lastDefaultHeight = intArrayOf(StatusBarHeightProvider.getHeight(it))
            val globalListener = SoftKeyboardListener(it, lastDefaultHeight, keyboardSuppressor, 0)
            contentView.viewTreeObserver.addOnGlobalLayoutListener(globalListener)
            // The listener is kept under tag -8 so onFragmentViewDestroyed can find and remove the same
            // instance. Only the most recently stored listener is reachable this way.
            contentView.setTag(-8, globalListener)
        }
    }

    /**
     * Shows the editable traffic UI and hides both overlay panels. It is reached from onResume
     * only when both permissions are granted and the user is VIP.
     */
    fun showTrafficUi() {
        EventReporterHub.report("traffic_help_normal_ui_show", null, 3)
        mOpenVipLayout.area.visibility = View.GONE
        mPermissionLayout.area.visibility = View.GONE
        mViewBinding.edTotal.hint = "0"
        // Replaces any earlier filters, so both input rules apply to every later edit.
        mViewBinding.edTotal.filters = arrayOf<InputFilter>(DecimalInputFilter(), LengthInputFilter())
        // A saved total of 0 leaves the field empty, so the hint "0" shows instead of a typed
        // zero.
        if (trafficTotal != 0) {
            mViewBinding.edTotal.setText(trafficTotal.toString())
        }
        // The when has no else branch, so TrafficUnit has exactly these four values.
        // saveTrafficSettings maps the same letters back.
        mViewBinding.unit.text = when (trafficUnit) {
            TrafficUnit.B -> "B"
            TrafficUnit.K -> "K"
            TrafficUnit.M -> "M"
            TrafficUnit.G -> "G"
        }
        // This runs on every resume in the VIP state, so each resume launches another refresh and
        // queues another refreshTask.
        startTrafficRefresh()
        ViewUtils.clickFlow(mViewBinding.unit, TrafficUnitHandler(this, 1))
        // This is a one-shot flag. It is reset to false right after the keyboard is requested, so
        // the field grabs focus only on the first showing after it was set.
        val focusEdit = PreferenceStore.instance.getBoolean("key_focus_edit", false)
        if (focusEdit) {
            val inputMethodManager = mViewBinding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            mViewBinding.edTotal.requestFocus()
            // SHOW_IMPLICIT asks for the keyboard without forcing it, and the system may decline.
            inputMethodManager.showSoftInput(mViewBinding.edTotal, InputMethodManager.SHOW_IMPLICIT)
            PreferenceStore.instance.putBoolean("key_focus_edit", false)
        }
    }

    /**
     * Runs one refresh now in the fragment's lifecycleScope and schedules refreshTask for 60 000
     * ms later on the main handler.
     */
    fun startTrafficRefresh(){
        getFragment().lifecycleScope.launch { runTrafficRefresh(this@DTHelperView) }
        handler.postDelayed(refreshTask,60*1000L)
    }

    /**
     * The typed total is kept once the keyboard hides.
     */
    fun onSoftInputHidden() = saveTrafficSettings()

    /**
     * A purchase from the open-VIP panel shows the traffic UI at once.
     */
    fun onVipSubscribed() = onResume(getFragment())

    /**
     * Each clickable view gets its own TrafficUnitHandler selector (4, 5, 6), separate from the 1
     * used for the unit label and the 3 used for the open-VIP button.
     */
    fun bindClickListeners() {
        // The VIP icon is hidden once the user is already VIP.
        mViewBinding.icVip.visibility = if (PayHelper.isUserVIP()) View.GONE else View.VISIBLE
        ViewUtils.clickFlow(mViewBinding.icVip, TrafficUnitHandler(this, 4))
        ViewUtils.clickFlow(mViewBinding.icMessage, TrafficUnitHandler(this, 5))
        ViewUtils.clickFlow(mViewBinding.clearBlock, TrafficUnitHandler(this, 6))
    }

    fun refreshPermissionState() {
        // A null context, meaning the fragment is not attached, counts as not granted.
        val hasPhone = getFragment().context?.let { XXPermissions.isGranted(it, android.Manifest.permission.READ_PHONE_STATE) } ?: false
        val hasUsage = getFragment().context?.let { isUsageStatsGranted(it) } ?: false
        // Both branches bind the same listeners, so the permission result does not change what is
        // wired here.
        if (hasPhone && hasUsage) {
            bindClickListeners()
        } else {
            bindClickListeners()
        }
    }

    /**
     * Parses the typed total, stores it and, only when it is nonzero, stores the unit shown beside
     * it.
     */
    fun saveTrafficSettings() {
        // Null or blank text is treated as "0".
        val value = mViewBinding.edTotal.text?.toString()?.takeIf { !it.isBlank() } ?: "0"
        // BigDecimal throws NumberFormatException for text that is not a decimal number. toInt
        // drops the fraction, so "12.7" is saved as 12 and "0.5" as 0.
        val trafficBig = BigDecimal(value)
        trafficTotal = trafficBig.toInt()
        PreferenceStore.instance.prefs.edit().putInt("key_traffic_total", trafficTotal).apply()
        // SharedPreferences.apply updates the in-memory map at once, so this read sees the value
        // just written. A total of 0 therefore leaves the stored unit unchanged.
        if (PreferenceStore.instance.prefs.getInt("key_traffic_total", 0) != 0) {
            // This maps the label text back to a unit. Any text other than B, K, M or G falls back
            // to G.
            val unit = when (mViewBinding.unit.text) {
                "B" -> TrafficUnit.B
                "K" -> TrafficUnit.K
                "M" -> TrafficUnit.M
                "G" -> TrafficUnit.G
                else -> TrafficUnit.G
            }
            PreferenceStore.instance.prefs.edit().putInt("key_traffic_unit", unit.type).apply()
        }
    }

    /**
     * Delivered on the main thread because of ThreadMode.MAIN.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReadMsgCountChanged(event: EventMsg) {
    }

    /**
     * If the phone-state permission is missing, the dt page is not shown yet. Both permissions are
     * checked; if either is missing, only the permission panel shows. With both granted, VIP users
     * get the traffic UI and others get the open-VIP panel. This runs again on every resume, so
     * granting a permission or subscribing changes the panel the next time.
     */
    override fun onResume(owner: LifecycleOwner) {
        // 没有读取手机权限时， 先不显示dt页面
        val hasPhonePermission = getFragment().context?.let {
            XXPermissions.isGranted(it, android.Manifest.permission.READ_PHONE_STATE)
        } ?: false
        val hasUsagePermission = getFragment().context?.let {
            isUsageStatsGranted(it)
        } ?: false

        if (hasPhonePermission && hasUsagePermission) {
            if (PayHelper.isUserVIP()) {
                showTrafficUi()
            } else {
                // Reported as "subscribe" here and as "permission" in the other branch, matching
                // the panel that is made visible.
                c_2.y(ReporterData("traffic_ui_status", "subscribe"), "show", 2)
                mOpenVipLayout.area.visibility = View.VISIBLE
                mPermissionLayout.area.visibility = View.GONE
                val openVipButton = mOpenVipLayout.button
                // The click handler is attached on every resume that reaches this branch.
                ViewUtils.clickFlow(openVipButton, TrafficUnitHandler(this, 3))
            }
        } else {
            c_2.y(ReporterData("traffic_ui_status", "permission"), "show", 2)
            mOpenVipLayout.area.visibility = View.GONE
            mPermissionLayout.area.visibility = View.VISIBLE
            // Uses setOnClickListener directly, unlike the clickFlow wiring used for the other
            // buttons.
            mPermissionLayout.button.setOnClickListener(ClickDispatcher(3, this))
        }
    }

    /**
     * The member form passes this view to the static version, so Java callers and instance callers
     * reach the same code.
     */
    fun showHighlightedMessage(highlightText: String, fullText: String, highlightColor: Int, iconId: Int) =
        showHighlightedMessage(this, highlightText, fullText, highlightColor, iconId)

    companion object {
        @JvmStatic
        fun showHighlightedMessage(
            view: DTHelperView,
            highlightText: String,
            fullText: String,
            highlightColor: Int,
            iconId: Int
        ) {
            // Only the first occurrence of highlightText is colored. For example, fullText "Usage:
            // 80%" with highlight "80%" gives start 7 and end 10.
            val spannable = SpannableString(fullText)
            val start = fullText.indexOf(highlightText)
            val end = start + highlightText.length

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span from taking
            // the color.
            spannable.setSpan(ForegroundColorSpan(highlightColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            view.mViewBinding.tvUsageStatus.text = spannable
            // The status text and its icon are set together, so the two always match the same
            // state.
            view.mViewBinding.icUsageStatus.setImageResource(iconId)
        }
    }
}
