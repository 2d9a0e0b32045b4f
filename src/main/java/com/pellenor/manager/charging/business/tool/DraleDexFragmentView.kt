/*
 * Builds the practical tools binding and wires up the screen once its view exists. createBinding
 * inflates fragment_practical_tools and requires each listed child view in turn. On success it
 * stores the binding in mViewBinding and the root's Context in context; a missing view ends it
 * with a NullPointerException naming that id. onFragmentViewCreated then sets the subscription
 * button's visibility from PayHelper, launches a VipStateCollector with the owner's
 * lifecycleScope, and attaches click listeners to five views. An EventBus main-thread subscription
 * for EventMsg is declared as well.
 */
package com.pellenor.manager.charging.business.tool

import androidx.viewbinding.ViewBindings
import org.greenrobot.eventbus.Subscribe
import app.draledex.CompressClickListener
import app.draledex.DraleDexClickListener
import app.draledex.VipStateCollector
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import binding.CompressResultBinding
import com.pellenor.manager.charging.R
import com.pellenor.manager.charging.eventbus.EventMsg
import com.evtaza.comm.base.FragmentView
import com.evtaza.comm.widget.StatusBar
import com.ixrivia.pay.PayHelper
import androidx.lifecycle.lifecycleScope
import org.greenrobot.eventbus.ThreadMode
import app.concurrent.CoroutineUtils
import util.ViewUtils
import androidx.viewbinding.ViewBinding

/**
 * Practical tools screen. It builds the view binding and, in onFragmentViewCreated, applies the VIP
 * visibility and the button listeners.
 */
class DraleDexFragmentView: FragmentView() {
    /**
     * This is assigned only in createBinding. onFragmentViewCreated reads it, so it must run after a
     * successful createBinding.
     */
    lateinit var mViewBinding: CompressResultBinding
    /**
     * Assigned together with mViewBinding from the root view's context, so it stays unset if
     * createBinding fails.
     */
    lateinit var context: Context

    /**
     * The layout is inflated against container with attachToRoot false, so container supplies the
     * layout params but the view is not added to it here. Each lookup sets missingId first, so the
     * single throw at the end names whichever view was absent.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        val inflate = inflater.inflate(R.layout.fragment_practical_tools, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.draleDexCompressBtn
        // Lookups run in a fixed order and stop at the first null, so when two views are missing
        // only the earlier one in this order is reported.
        val constraintLayout = ViewBindings.findChildViewById(inflate, missingId) as ConstraintLayout?
        if (constraintLayout != null) {
            missingId = R.id.draleDexDailyFlowerBtn
            val constraintLayout2 = ViewBindings.findChildViewById(inflate, missingId) as ConstraintLayout?
            if (constraintLayout2 != null) {
                missingId = R.id.draleDexFontSizeBtn
                val constraintLayout3 = ViewBindings.findChildViewById(inflate, missingId) as ConstraintLayout?
                if (constraintLayout3 != null) {
                    // The root cast happens partway through the chain. A root that is not a
                    // ConstraintLayout throws ClassCastException here, before the later views are
                    // checked.
                    val constraintLayout4 = inflate as ConstraintLayout
                    missingId = R.id.draleDexInformationBtn
                    val appCompatImageView = ViewBindings.findChildViewById(inflate, missingId) as AppCompatImageView?
                    if (appCompatImageView != null) {
                        missingId = R.id.draleDexSubscriptionBtn
                        val appCompatImageView2 = ViewBindings.findChildViewById(inflate, missingId) as AppCompatImageView?
                        if (appCompatImageView2 != null) {
                            missingId = R.id.ptDailyFlowerArrow
                            val appCompatImageView3 = ViewBindings.findChildViewById(inflate, missingId) as AppCompatImageView?
                            if (appCompatImageView3 != null) {
                                missingId = R.id.ptDailyFlowerIcon
                                val appCompatImageView4 = ViewBindings.findChildViewById(inflate, missingId) as AppCompatImageView?
                                if (appCompatImageView4 != null) {
                                    missingId = R.id.ptDailyFlowerText
                                    val appCompatTextView = ViewBindings.findChildViewById(inflate, missingId) as AppCompatTextView?
                                    if (appCompatTextView != null) {
                                        missingId = R.id.ptFontCompressArrow
                                        val appCompatImageView5 = ViewBindings.findChildViewById(inflate, missingId) as AppCompatImageView?
                                        if (appCompatImageView5 != null) {
                                            missingId = R.id.ptFontCompressIcon
                                            val appCompatImageView6 = ViewBindings.findChildViewById(inflate, missingId) as AppCompatImageView?
                                            if (appCompatImageView6 != null) {
                                                missingId = R.id.ptFontCompressText
                                                val appCompatTextView2 = ViewBindings.findChildViewById(inflate, missingId) as AppCompatTextView?
                                                if (appCompatTextView2 != null) {
                                                    missingId = R.id.ptFontSettingArrow
                                                    val appCompatImageView7 = ViewBindings.findChildViewById(inflate, missingId) as AppCompatImageView?
                                                    if (appCompatImageView7 != null) {
                                                        missingId = R.id.ptFontSettingIcon
                                                        val appCompatImageView8 = ViewBindings.findChildViewById(inflate, missingId) as AppCompatImageView?
                                                        if (appCompatImageView8 != null) {
                                                            missingId = R.id.ptFontSettingText
                                                            val appCompatTextView3 = ViewBindings.findChildViewById(inflate, missingId) as AppCompatTextView?
                                                            if (appCompatTextView3 != null) {
                                                                missingId = R.id.status_view
                                                                val statusBar = ViewBindings.findChildViewById(inflate, missingId) as StatusBar?
                                                                if (statusBar != null) {
                                                                    missingId = R.id.title
                                                                    val appCompatTextView4 = ViewBindings.findChildViewById(inflate, missingId) as AppCompatTextView?
                                                                    if (appCompatTextView4 != null) {
                                                                        missingId = R.id.toolsTopBg
                                                                        val appCompatImageView9 = ViewBindings.findChildViewById(inflate, missingId) as AppCompatImageView?
                                                                        if (appCompatImageView9 != null) {
                                                                            missingId = R.id.unread_flag
                                                                            val appCompatImageView10 = ViewBindings.findChildViewById(inflate, missingId) as AppCompatImageView?
                                                                            if (appCompatImageView10 != null) {
                                                                                val compressResultBinding = CompressResultBinding(
                                                                                    constraintLayout4,
                                                                                    constraintLayout,
                                                                                    constraintLayout2,
                                                                                    constraintLayout3,
                                                                                    constraintLayout4,
                                                                                    appCompatImageView,
                                                                                    appCompatImageView2,
                                                                                    appCompatImageView3,
                                                                                    appCompatImageView4,
                                                                                    appCompatImageView5,
                                                                                    appCompatImageView6,
                                                                                    appCompatTextView2,
                                                                                    appCompatImageView7,
                                                                                    appCompatTextView3,
                                                                                    appCompatTextView4,
                                                                                    appCompatImageView9,
                                                                                    appCompatImageView10
                                                                                )
                                                                                // Both fields are stored before returning so
                                                                                // onFragmentViewCreated can read them. context is
                                                                                // the one the root view was inflated with.
                                                                                mViewBinding = compressResultBinding
                                                                                context = constraintLayout4.getContext()
                                                                                return compressResultBinding
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Single exit for every failed lookup. For example, if ptFontSettingIcon is absent,
        // missingId still holds R.id.ptFontSettingIcon, and getResourceName turns it into a name
        // of the form package:id/ptFontSettingIcon.
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
    }

    /**
     * super runs before anything here touches the views or starts work.
     */
    override fun onFragmentViewCreated(owner: LifecycleOwner) {
        super.onFragmentViewCreated(owner)
        // 0 is View.VISIBLE and 8 is View.GONE, so for VIP users the button takes no space.
        // This reflects the VIP state at the moment of this call.
        mViewBinding.draleDexSubscriptionBtn.setVisibility(if (PayHelper.isUserVIP()) 8 else 0)
        // The collector is launched with owner's lifecycleScope, which androidx cancels when owner
        // is destroyed; it receives both the owner and this view.
        CoroutineUtils.launch(owner.lifecycleScope, null, 0, { VipStateCollector(owner, this@DraleDexFragmentView).collect() }, 3)
        // The DraleDexClickListener instances differ only by the index argument: 1 for font size,
        // 3 for daily flower, 4 for information and 5 for subscription.
        ViewUtils.setClickListener(mViewBinding.draleDexFontSizeBtn, DraleDexClickListener(this, 1))
        ViewUtils.setClickListener(mViewBinding.draleDexDailyFlowerBtn, DraleDexClickListener(this, 3))
        // CompressClickListener is referenced without being constructed, so one shared object
        // handles the compress button and receives no reference to this view.
        ViewUtils.setClickListener(mViewBinding.draleDexCompressBtn, CompressClickListener)
        ViewUtils.setClickListener(mViewBinding.draleDexInformationBtn, DraleDexClickListener(this, 4))
        ViewUtils.setClickListener(mViewBinding.draleDexSubscriptionBtn, DraleDexClickListener(this, 5))
    }

    /**
     * EventBus invokes this on the main thread for each posted EventMsg, but only while this
     * object is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReadMsgCountChanged(event: EventMsg) {
        // The event is received but not acted on
    }
}
