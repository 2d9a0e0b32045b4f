/*
 * Builds and drives the profile screen. createBinding inflates the layout, checks that every
 * expected child exists and keeps the resulting binding. onFragmentViewCreated then registers with
 * EventBus, starts two state-collecting coroutines and wires click listeners built from numbered
 * MineClickListener and MineClickHandler instances. The companion functions refresh the screen
 * from outside: refreshUserState redraws avatar, name, subscription text and button visibility,
 * and updateNotificationSwitch copies a switch value to the view, preferences and PayHelper. All
 * of them work through mViewBinding, so createBinding must finish before any of them runs, and
 * EventBus registration lasts from view creation to view destruction.
 */
package com.zalneren.cleanup.business.mine

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.pellenor.manager.charging.R.drawable
import com.pellenor.manager.charging.eventbus.EventMsg
import com.evtaza.comm.base.FragmentView
import com.evtaza.comm.widget.StatusBar
import com.zalneren.cleanup.R
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.entity.User
import com.ixrivia.pay.AppResourceIds
import com.ixrivia.pay.PayHelper
import com.ixrivia.pay.login.LoginHelper
import databinding.MineFragmentBinding
import app.dialog.MessageDialog
import kotlinx.coroutines.launch
import app.log.AppLog
import app.mine.pay.MineClickHandler
import app.mine.pay.MineClickListener
import app.mine.pay.MineStateCollectTask
import app.mine.pay.MineViewModel
import app.mine.pay.MineViewStateCollector
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.prefs.PreferenceStore as AppSettings
import app.login.ui.PhoneLoginDialog
import app.login.ui.ResourceUtils
import util.ViewUtils

/**
 * Screen controller whose views are bound once in createBinding and afterwards updated by its
 * lifecycle callbacks, the EventBus subscriber and the companion functions.
 */
class MineFragmentView : FragmentView() {

    /**
     * Assigned only inside createBinding; reading it earlier throws
     * UninitializedPropertyAccessException, so every other method depends on createBinding having
     * completed.
     */
    lateinit var mViewBinding: MineFragmentBinding
    /**
     * Taken from the inflated root view's context when the binding is built.
     */
    lateinit var context: Context
    /**
     * Read from the saved-state bundle passed to createBinding with a default of false, so it
     * stays false when that bundle is null or lacks the key.
     */
    var openFromDialog = false
    var notificationDialog: MessageDialog? = null
    lateinit var feedbackDialog: MessageDialog
    var phoneLoginDialog: PhoneLoginDialog? = null
    val TAG = "MineFragmentView"

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
        save: Bundle?
    ): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_mine, group, false)
        // Holds the id of the most recent lookup, so after a failed lookup it identifies the view
        // that was not found.
        var missingId = 0

        // Looks up a required child view and remembers its id for the error below.
        fun find(id: Int): View? {
            missingId = id
            return ViewBindings.findChildViewById(view, id)
        }

        // Any lookup that returns null leaves this block early, skipping the return below and
        // reaching the throw, so views that are only checked and not passed to the binding must
        // still exist; a view of the wrong type instead fails its cast with ClassCastException.
        run {
            val logout = find(R.id.logout) as ConstraintLayout? ?: return@run
            find(R.id.logoutItemBtn) as TextView? ?: return@run
            find(R.id.logoutItemImage) as TextView? ?: return@run
            find(R.id.logoutItemText) as TextView? ?: return@run
            val mineAboutCompanyItem = find(R.id.mineAboutCompanyItem) as ConstraintLayout? ?: return@run
            find(R.id.mineAboutCompanyItemBtn) as TextView? ?: return@run
            find(R.id.mineAboutCompanyItemImage) as TextView? ?: return@run
            find(R.id.mineAboutCompanyItemText) as TextView? ?: return@run
            val mineFeedBackItem = find(R.id.mineFeedBackItem) as ConstraintLayout? ?: return@run
            find(R.id.mineFeedBackItemBtn) as TextView? ?: return@run
            find(R.id.mineFeedBackItemImage) as TextView? ?: return@run
            find(R.id.mineFeedBackItemText) as TextView? ?: return@run
            // The root is cast without a lookup, so the layout's root element must be a
            // ConstraintLayout.
            val root = view as ConstraintLayout
            val mineInformationBtn = find(R.id.mineInformationBtn) as AppCompatImageView? ?: return@run
            val mineLoginBtn = find(R.id.mineLoginBtn) as TextView? ?: return@run
            val mineNikeName = find(R.id.mineNikeName) as TextView? ?: return@run
            find(R.id.mineNoticeSwitchItem) as ConstraintLayout? ?: return@run
            val mineNoticeSwitchItemBtn = find(R.id.mineNoticeSwitchItemBtn) as TextView? ?: return@run
            find(R.id.mineNoticeSwitchItemImage) as TextView? ?: return@run
            find(R.id.mineNoticeSwitchItemText) as TextView? ?: return@run
            find(R.id.minePersonal) as ConstraintLayout? ?: return@run
            find(R.id.minePersonalText) as ConstraintLayout? ?: return@run
            val minePicture = find(R.id.minePicture) as ImageView? ?: return@run
            val mineSaveListItem = find(R.id.mineSaveListItem) as ConstraintLayout? ?: return@run
            val mineSubscribeManagerItem = find(R.id.mineSubscribeManagerItem) as ConstraintLayout? ?: return@run
            find(R.id.mineSubscribeManagerItemBtn) as TextView? ?: return@run
            find(R.id.mineSubscribeManagerItemImage) as TextView? ?: return@run
            find(R.id.mineSubscribeManagerItemText) as TextView? ?: return@run
            val mineSubscriptionBtn = find(R.id.mineSubscriptionBtn) as AppCompatImageView? ?: return@run
            val mineSubscriptionState = find(R.id.mineSubscriptionState) as TextView? ?: return@run
            find(R.id.status_view) as StatusBar? ?: return@run
            find(R.id.title) as AppCompatTextView? ?: return@run
            find(R.id.top_bg) as AppCompatImageView? ?: return@run
            find(R.id.tvSaveList) as TextView? ?: return@run
            find(R.id.tvSaveListFlag) as TextView? ?: return@run
            find(R.id.tvSaveListRight) as TextView? ?: return@run
            val unreadFlag = find(R.id.unread_flag) as AppCompatImageView? ?: return@run

            // Returning here exits createBinding, so the throw after the block runs only when some
            // lookup returned null.
            return MineFragmentBinding(
                root, logout, mineAboutCompanyItem, mineFeedBackItem, mineInformationBtn,
                mineLoginBtn, mineNikeName, mineNoticeSwitchItemBtn, minePicture,
                mineSaveListItem, mineSubscribeManagerItem, mineSubscriptionBtn,
                mineSubscriptionState, unreadFlag
            ).also {
                mViewBinding = it
                context = root.context
                openFromDialog = save?.getBoolean("extra_open_from_dialog", false) ?: false
            }
        }
        // For example, if unread_flag is absent from the layout, missingId still holds its id and
        // the message carries that view's resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onFragmentViewDestroyed(source: LifecycleOwner) {
        super.onFragmentViewDestroyed(source)
        // EventBus registration is keyed on this instance, so this pairs with the register call in
        // onFragmentViewCreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Being sticky, the latest sticky EventMsg is delivered as soon as register runs, so the flag
     * is set at creation and not only on later posts. The event's content is ignored: visibility
     * comes from the global unread count, and a count of 0 hides the flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onReadMsgCountChanged(event: EventMsg) {
        mViewBinding.unreadFlag.visibility = if (com.ixrivia.pay.push.MessageUnReadManager.unReadCount > 0) View.VISIBLE else View.GONE
    }

    override fun onFragmentViewCreated(source: LifecycleOwner) {
        super.onFragmentViewCreated(source)
        // The isRegistered check stops a repeated call from registering this instance twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        AppLog.d("MineFragmentView", "InitFlowOb Start")
        // This collector runs in the fragment's scope while the one started below runs in the
        // source owner's scope, so each is cancelled when its own lifecycle ends.
        fragment.lifecycleScope.launch {
            MineViewStateCollector(this@MineFragmentView).invoke(this)
        }
        // Each item gets a new MineClickListener that differs only in its number; numbers 0 to 4
        // are used here and 5 for logout in refreshUserState.
        mViewBinding.mineAboutCompanyItem.setOnClickListener(MineClickListener(this, 0))
        mViewBinding.mineSaveListItem.setOnClickListener(MineClickListener(this, 1))
        mViewBinding.mineSubscribeManagerItem.setOnClickListener(MineClickListener(this, 2))
        mViewBinding.mineFeedBackItem.setOnClickListener(MineClickListener(this, 3))
        mViewBinding.mineInformationBtn.setOnClickListener(MineClickListener(this, 4))
        // MineClickHandler has its own numbering, 0 to 2 here and 3 to 5 in refreshUserState;
        // number 1 is used as the observer of notificationState rather than as a click listener.
        ViewUtils.setClickListener(mViewBinding.mineSubscriptionBtn, MineClickHandler(this, 0))
        (viewModel as MineViewModel?)?.notificationState?.observe(source, Observer(MineClickHandler(this, 1)))
        ViewUtils.setClickListener(mViewBinding.mineNoticeSwitchItemBtn, MineClickHandler(this, 2))
        AppLog.d("MineFragmentView", "Function InitNotifySwitch")
        AppLog.d("MineFragmentView", "initNotifySwitch start")
        source.lifecycleScope.launch {
            MineStateCollectTask(source, this@MineFragmentView).invoke(this)
        }
    }

    companion object {

        /**
         * Static for Java callers; it touches only the view passed in, so it works for any
         * instance whose binding has been built.
         */
        @JvmStatic
        fun refreshUserState(
            view: MineFragmentView,
            user: User?,
            subscribeInfo: SubscribeInfo?
        ) {
            AppLog.d("MineFragmentView", "loadSubscribeState start")
            // When the fragment has no context, the avatar, nickname and subscription text keep
            // their old values, while the visibility and listener updates below still run.
            view.fragment.context?.let {
                // A null avatar becomes an empty string; placeholder and error use the same
                // default head picture, so a missing or failing avatar looks the same.
                Glide.with(it).load(user?.avatar ?: "")
                    .placeholder(drawable.cnllgx_app_mine_ic_headpicture)
                    .error(drawable.cnllgx_app_mine_ic_headpicture)
                    .into(view.mViewBinding.minePicture)

                view.mViewBinding.mineNikeName.text = user?.let { u -> PayHelper.getUsername(u) } ?: ""
                // Example: a null user gives the not-VIP string; a user with null subscribeInfo
                // passes isOnSub false to getVipTimeDesc, and a null result from it also falls
                // back to the not-VIP string.
                view.mViewBinding.mineSubscriptionState.text = if (user != null) {
                    val isOnSub = if (subscribeInfo != null) {
                        PayHelper.isOnSubscribe(subscribeInfo)
                    } else {
                        false
                    }
                    PayHelper.getVipTimeDesc(user, it, isOnSub)
                        ?: ResourceUtils.getString(AppResourceIds.string.cnllgx_pay_vip_not_vip)
                } else ResourceUtils.getString(AppResourceIds.string.cnllgx_pay_vip_not_vip)
            }

            view.mViewBinding.mineLoginBtn.visibility =
                if (!LoginHelper.isLogin()) View.VISIBLE else View.GONE

            AppLog.d("MineFragmentView", "refresh status before value:${view.mViewBinding.mineSubscriptionBtn.visibility == View.VISIBLE}")
            // Logged before and after, so the log shows whether this refresh changed the button's
            // visibility.
            view.mViewBinding.mineSubscriptionBtn.visibility = if (!PayHelper.isUserVIP()) View.VISIBLE else View.GONE
            AppLog.d("MineFragmentView", "refresh status after value:${view.mViewBinding.mineSubscriptionBtn.visibility == View.VISIBLE}")

            // Listeners are attached again on every refresh; for logout, setOnClickListener
            // replaces the earlier listener instead of adding another.
            ViewUtils.setClickListener(
                view.mViewBinding.mineLoginBtn,
                MineClickHandler(view, 3))

            ViewUtils.setClickListener(
                view.mViewBinding.minePicture,
                MineClickHandler(view, 4))

            view.mViewBinding.logout.setOnClickListener(MineClickListener(view, 5))

            ViewUtils.setClickListener(
                view.mViewBinding.mineNikeName,
                MineClickHandler(view, 5))

        }

        @JvmStatic
        fun updateNotificationSwitch(view: MineFragmentView, isOpen: Boolean) {
            // The same value goes to the button's selected state, the stored preference and
            // PayHelper, keeping all three in step; nothing here checks whether the value differs
            // from the current one.
            view.mViewBinding.mineNoticeSwitchItemBtn.isSelected = isOpen
            AppSettings.instance.putBoolean("key_is_notification_open", isOpen)
            PayHelper.setNotificationSwitch(isOpen)
        }
    }
}
