/*
 * Builds a login-flow dialog in one of three modes, chosen by the constructor: mode 0 is a
 * confirmation layout with a callback, mode 1 is a login warning layout, and mode 2 is a logout
 * layout. In modes 0 and 1 the layout is inflated lazily and read only through the two binding
 * getters. onCreate attaches it, and applyStyles then reads a style resource named on
 * PhoneLoginHelper to set texts, colors, sizes, click listeners and a sentence with two clickable
 * policy names. Mode 2 builds its binding by hand in onCreate and wires its own buttons. show,
 * onCreate and applyStyles all branch on the mode field.
 */
package app.login.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.TypedArray
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.pellenor.manager.charging.R as AppR
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import compat.getColorCompat
import app.login.ui.ConfirmDialogBinding
import app.login.ui.ConfirmDialogBinding as LoginWarnBinding
import app.login.ui.ProtocolLinkClick
import app.login.ui.ProtocolLinkClick as PrivacySpan
import databinding.CompressViewBinding
import kotlin.jvm.internal.Ref
import app.util6.CommonUtils
import util.setOnClick as setOnSingleClickListener

class PhoneLoginDialog : Dialog {
    companion object {
         /**
          * Mode values across the class: 0 is the confirmation layout, 1 the login warning layout,
          * and 2, written only as a bare literal, the hand-built logout layout.
          */
         const val MODE_DEFAULT = 0
    }

    /**
     * Each constructor sets this, and show, onCreate and applyStyles read it to pick a branch.
     * Changing it after onCreate leaves the view built for the old mode.
     */
    var mode = MODE_DEFAULT
    /**
     * Runs before dismiss on the mode 1 confirm button and the mode 2 right button. Only the
     * callback constructor sets it, so in other modes it must be assigned from outside, or those
     * buttons only dismiss.
     */
    var callback: (() -> Unit)?=null
    // a Lazy binding in modes 0 and 1, the logout binding in mode 2
    var binding: Any?=null
    /**
     * Both getters cast binding to Lazy, so they work only in modes 0 and 1. In mode 2 binding is
     * null or the logout binding, and the cast fails. LoginWarnBinding is an alias of
     * ConfirmDialogBinding, so both getters return the same object. The first access inflates it.
     */
    val loginWarnBinding: LoginWarnBinding
        get() = (binding as Lazy<*>).value as LoginWarnBinding
    val confirmBinding: ConfirmDialogBinding
        get() = (binding as Lazy<*>).value as ConfirmDialogBinding


    /**
     * In modes 0 and 1, the dialog is not shown when its context is an Activity that is finishing
     * or destroyed. A BadTokenException from a stale window is swallowed, so a late show is
     * silently dropped. A non-Activity context skips the check. Mode 2 calls super.show with
     * neither guard.
     */
    override fun show() {
        if (mode == MODE_DEFAULT || mode == 1) {
            val activity = context as? Activity
            if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
                return
            }
            try {
                super.show()
            } catch (e: WindowManager.BadTokenException) {
                // the window token is no longer valid
            }
        } else {
            super.show()
        }
    }

    /**
     * Mode 2 constructor. No binding is made here; onCreate inflates the logout layout and stores
     * its binding.
     */
    constructor(context: Context, themeId: Int) : super(context, themeId) {
        this.mode = 2
    }

    /**
     * The theme is picked from dialogMode before the superclass is built: pl_customDialog for any
     * mode but 2, AppDialog for 2. With dialogMode 2, binding stays null until onCreate.
     */
    constructor(context: Context, dialogMode: Int, layoutRes: Int) : super(
        context,
        if (dialogMode != 2) R.style.pl_customDialog else AppR.style.AppDialog
    ) {
        this.mode = dialogMode

    if (dialogMode != 2) {

        // Deferred so inflation happens on the first getter call, which onCreate makes when it
        // passes the root to setContentView.
        binding = lazy {
            LoginWarnBinding.inflate(LayoutInflater.from(context))
        }
    }

    }
    /**
     * Confirmation constructor: it fixes mode 0, stores the callback and uses the PnCustomDialog
     * theme rather than the theme the other constructors pick.
     */
    constructor(context: Context, callback: () -> Unit) : super(context, R.style.PnCustomDialog) {
        this.mode = 0
        this.callback = callback

        binding = lazy  {
            ConfirmDialogBinding.inflate(LayoutInflater.from(context))
        }
    }


    /**
     * Each branch calls super.onCreate first. In modes 0 and 1, applyStyles runs after
     * setContentView, so it styles the same binding instance that is already attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        when (mode) {
            0 -> {
                super.onCreate(savedInstanceState)
                setCanceledOnTouchOutside(false)
                setContentView(confirmBinding.root)
                applyStyles()
            }

            1 -> {
                super.onCreate(savedInstanceState)
                setContentView(loginWarnBinding.root)
                setCanceledOnTouchOutside(false)
                applyStyles()
            }

            else -> {
                super.onCreate(savedInstanceState)
                // Inflated with no parent, so the root gets no layout params from a container. The
                // window size is set explicitly below instead.
                val view = layoutInflater.inflate(AppR.layout.dialog_logout, null, false)
                // missingId always holds the ID being looked up, so when a lookup returns null the
                // exception names that view. Example: if divider2 is found but left is absent,
                // missingId is left when the chain falls through to the throw.
                var missingId = AppR.id.divider2
                val divider = ViewBindings.findChildViewById<View>(view, missingId)
                if (divider != null) {
                    missingId = AppR.id.left
                    val left = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
                    if (left != null) {
                        missingId = AppR.id.message
                        val message = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
                        if (message != null) {
                            missingId = AppR.id.right
                            val right = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
                            if (right != null) {
                                // The views found above are passed in order with a trailing 0.
                                val binding = CompressViewBinding(
                                    view as ConstraintLayout,
                                    divider,
                                    left,
                                    message,
                                    right,
                                    0
                                )
                                // Replaces the null binding, so from here on binding holds the
                                // logout binding rather than a Lazy, and the Lazy getters must not
                                // be used.
                                this.binding = binding

                                setContentView(binding.root)
                                // The window spans the full width with content height and is
                                // centered.
                                window?.apply {
                                    setLayout(
                                        WindowManager.LayoutParams.MATCH_PARENT,
                                        WindowManager.LayoutParams.WRAP_CONTENT
                                    )
                                    setGravity(Gravity.CENTER)
                                }

                                binding.let {
                                    // The right button confirms the logout; the left one only dismisses.
                                    it.right.setOnSingleClickListener {
                                        callback?.invoke()
                                        dismiss()
                                    }
                                }
                                // The left button never runs the callback.
                                binding.left.setOnSingleClickListener {
                                    dismiss()
                                }
                                // Returning here is the only way out of the lookup chain without
                                // reaching the throw below.
                                return
                            }
                        }
                    }
                }
                // Reached only when one of the four lookups returned null. getResourceName turns
                // the stored ID into a readable resource name for the message.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }


    }


    /**
     * 应用隐私政策和用户协议文本样式与点击事件
     */
    fun applyPrivacyText(ta: TypedArray?) {
        // The span receives the ObjectRef holder rather than the bare string.
        val privacyName = Ref.ObjectRef<String>()
        // let is used rather than ?.let, so a null ta, a missing attribute and a blank string all
        // fall back to the library's default privacy name.
        privacyName.element = ta?.getString(R.styleable.PnDialog_pn_privacy_policy_text).let {
            if (it.isNullOrBlank()) {
                context.getString(R.string.str_pl_privacy_policy)
            } else {
                it
            }
        }
        ta?.getString(R.styleable.PnDialog_pn_privacy_policy_url)
        ta?.getString(R.styleable.PnDialog_pn_user_agreement_url)
        val userAgreementName = Ref.ObjectRef<String>()
        userAgreementName.element = ta?.getString(R.styleable.PnDialog_pn_user_agreement_text).let {
            if (it.isNullOrBlank()) {
                context.getString(R.string.str_pl_str_protocol)
            } else {
                it
            }
        }
        // With a null ta the whole call is null and the elvis gives the default color. With a ta
        // that lacks the attribute, getColor returns the same default.
        val areaTxtColor =
            ta?.getColor(
                R.styleable.PnDialog_pn_deal_text_url_area_color,
                context.getColorCompat(R.color.color_2782FF)
            )
                ?: context.getColorCompat(R.color.color_2782FF)
        // The brackets are part of the wrapped name, so indexOf matches the exact text placed in
        // the sentence and the span covers the brackets too.
        val privacyNameWrap = "《${privacyName.element}》"
        val userAgreementNameWrap = "《${userAgreementName.element}》"
        // The wrapped privacy name is the first format argument and the wrapped agreement name the
        // second.
        val privacyLoginTips = context.getString(
            R.string.str_pl_code_verify_user_info,
            privacyNameWrap,
            userAgreementNameWrap
        )
        //查找对应的文字索引
        val ssb = SpannableString(privacyLoginTips)
        // indexOf returns the first match. If a wrapped name is not in the sentence, it gives -1
        // and setSpan throws IndexOutOfBoundsException, which applyStyles catches, leaving
        // tvDealInfo untouched here. If both names are equal, both spans get the same range.
        // Example: a 9-character wrap found at 12 gets a span from 12 to 21.
        val privacyNameIndex = privacyLoginTips.indexOf(privacyNameWrap)
        val userAgreeIndex = privacyLoginTips.indexOf(userAgreementNameWrap)
        // The final 0 and 1 tell the two spans apart. Both spans use the same link color and this
        // dialog.
        val privacyPolicySpan = PrivacySpan(areaTxtColor, this, privacyName, 0)
        val userAgreementSpan = PrivacySpan(areaTxtColor, this, userAgreementName, 1)
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        ssb.setSpan(
            privacyPolicySpan,
            privacyNameIndex,
            privacyNameIndex + privacyNameWrap.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        ssb.setSpan(
            userAgreementSpan,
            userAgreeIndex,
            userAgreeIndex + userAgreementNameWrap.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        confirmBinding.tvDealInfo.text = ssb;
        // Clickable spans get taps only with LinkMovementMethod. A highlight color of 0 stops a
        // tapped link from keeping a colored selection background.
        confirmBinding.tvDealInfo.movementMethod = LinkMovementMethod.getInstance()
        confirmBinding.tvDealInfo.highlightColor = 0
    }

    /**
     * 应用UI样式
     */
    fun applyStyles() {
        // Only mode 0 and mode 1 reach this, because the mode 2 branch of onCreate never calls it.
        // Every attribute set in the style overrides the layout, and anything unset leaves the
        // layout's value.
        when (mode) {
            MODE_DEFAULT -> {
                // If getting the attributes throws, ta is null, every ?. step below is skipped,
                // and the inflated layout keeps its own texts and styles.
                val ta = try {
                    context.obtainStyledAttributes(
                        PhoneLoginHelper.mConfirmDialogStyleRes,
                        R.styleable.PnDialog
                    )
                } catch (e: Exception) {
                    null
                }
                // Blank strings are ignored, so an empty attribute cannot wipe the layout's text.
                ta?.getString(R.styleable.PnDialog_pn_title_name)?.let {
                    if (it.isNotBlank()) {
                        confirmBinding.tvLoginWarnTitle.text = it
                    }
                }
                ta?.getColorStateList(R.styleable.PnDialog_pn_title_color)?.let {
                    confirmBinding.tvLoginWarnTitle.setTextColor(it)
                }
                ta?.getColorStateList(R.styleable.PnDialog_pn_deal_text_custom_color)?.let {
                    confirmBinding.tvDealInfo.setTextColor(it)
                }
                // With a non-null ta, a size is always applied: the attribute, or the fallback
                // from CommonUtils.dpToPx(14f). getDimension returns pixels, so the size is set in
                // pixel units.
                ta?.getDimension(
                    R.styleable.PnDialog_pn_deal_text_size,
                    CommonUtils.dpToPx(14f).toFloat()
                )
                    ?.let {
                        confirmBinding.tvDealInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
                    }

                ta?.getString(R.styleable.PnDialog_pn_button_cancel_text)?.let {
                    if (it.isNotBlank()) {
                        confirmBinding.tvCancel.text = it
                    }
                }
                ta?.getDimension(
                    R.styleable.PnDialog_pn_button_cancel_text_size,
                    CommonUtils.dpToPx(16f).toFloat()
                )
                    ?.let {
                        confirmBinding.tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
                    }
                ta?.getColorStateList(R.styleable.PnDialog_pn_button_cancel_text_color)?.let {
                    confirmBinding.tvCancel.setTextColor(it)
                }
                // A drawable replaces the button's background only when the style supplies one.
                ta?.getDrawable(R.styleable.PnDialog_pn_button_cancel_bg)?.let {
                    confirmBinding.tvCancel.background = it
                }
                ta?.getString(R.styleable.PnDialog_pn_button_confirm_text)?.let {
                    if (it.isNotBlank()) {
                        confirmBinding.tvConfirm.text = it
                    }
                }
                ta?.getDimension(
                    R.styleable.PnDialog_pn_button_confirm_text_size,
                    CommonUtils.dpToPx(16f).toFloat()
                )
                    ?.let {
                        confirmBinding.tvConfirm.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
                    }
                ta?.getColorStateList(R.styleable.PnDialog_pn_button_confirm_text_color)?.let {
                    confirmBinding.tvConfirm.setTextColor(it)
                }
                ta?.getDrawable(R.styleable.PnDialog_pn_button_confirm_bg)?.let {
                    confirmBinding.tvConfirm.background = it
                }
                confirmBinding.tvCancel.setOnClickListener(DialogClickListener(this, 0))
                confirmBinding.tvConfirm.setOnClickListener(DialogClickListener(this, 1))
                // The try means a failure there, such as a name missing from the sentence, does
                // not skip the recycle call below or break onCreate.
                try {
                    applyPrivacyText(ta)
                } catch (e: Exception) {
                    // ignore
                }
                // Recycled last, since applyPrivacyText still reads from ta.
                ta?.recycle()
            }

            else -> {
                // Mode 1 path. It reads PnLoginWarnDialog attributes from mLoginWarnDialogRes.
                // Unlike mode 0, there is no title view or button background styling, and the
                // title attribute only feeds the sentence.
                val ta = try {
                    context.obtainStyledAttributes(
                        PhoneLoginHelper.mLoginWarnDialogRes,
                        R.styleable.PnLoginWarnDialog
                    )
                } catch (e: Exception) {
                    null
                }
                ta?.getColorStateList(R.styleable.PnLoginWarnDialog_pn_button_cancel_text_color)
                    ?.let {
                        loginWarnBinding.tvCancel.setTextColor(it)
                    }
                ta?.getColorStateList(R.styleable.PnLoginWarnDialog_pn_deal_text_custom_color)
                    ?.let {
                        loginWarnBinding.tvDealInfo.setTextColor(it)
                    }
                ta?.getDimension(
                    R.styleable.PnLoginWarnDialog_pn_deal_text_size,
                    CommonUtils.dpToPx(14f).toFloat()
                )
                    ?.let {
                        loginWarnBinding.tvDealInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
                    }

                ta?.getString(R.styleable.PnLoginWarnDialog_pn_button_cancel_text)?.let {
                    if (it.isNotBlank()) {
                        loginWarnBinding.tvCancel.text = it
                    }
                }
                ta?.getDimension(
                    R.styleable.PnLoginWarnDialog_pn_button_cancel_text_size,
                    CommonUtils.dpToPx(16f).toFloat()
                )
                    ?.let {
                        loginWarnBinding.tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
                    }
                ta?.getString(R.styleable.PnLoginWarnDialog_pn_button_confirm_text)?.let {
                    if (it.isNotBlank()) {
                        loginWarnBinding.tvConfirm.text = it
                    }
                }
                ta?.getDimension(
                    R.styleable.PnLoginWarnDialog_pn_button_confirm_text_size,
                    CommonUtils.dpToPx(16f).toFloat()
                )
                    ?.let {
                        loginWarnBinding.tvConfirm.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
                    }
                ta?.getColorStateList(R.styleable.PnLoginWarnDialog_pn_button_confirm_text_color)
                    ?.let {
                        loginWarnBinding.tvConfirm.setTextColor(it)
                    }
                // An unset title or a null ta gives an empty string, which still fills the first
                // format argument.
                val loginWarnTitle =
                    ta?.getString(R.styleable.PnLoginWarnDialog_pn_title_name) ?: ""
                // Same fallback rule as applyPrivacyText: a null, blank or missing name uses the
                // default string.
                val privacyName = Ref.ObjectRef<String>()
                privacyName.element =
                    ta?.getString(R.styleable.PnLoginWarnDialog_pn_privacy_policy_text)
                        .let {
                            if (it.isNullOrBlank()) {
                                context.getString(R.string.str_pl_privacy_policy)
                            } else {
                                it
                            }
                        }
                val userAgreementName = Ref.ObjectRef<String>()
                userAgreementName.element =
                    ta?.getString(R.styleable.PnLoginWarnDialog_pn_user_agreement_text)
                        .let {
                            if (it.isNullOrBlank()) {
                                context.getString(R.string.str_pl_str_protocol)
                            } else {
                                it
                            }
                        }
                val privacyNameWrap = "《${privacyName.element}》"
                val userAgreementNameWrap = "《${userAgreementName.element}》"
                //查找对应的文字索引
                val privacyLoginTips =
                    context.getString(
                        R.string.pl_str_login_dialog_info,
                        loginWarnTitle,
                        userAgreementNameWrap,
                        privacyNameWrap
                    )
                // The format arguments are title, agreement, then privacy, unlike the confirm
                // dialog's order. The spans are found with indexOf, so the order inside the
                // sentence does not affect them.
                val ssb = SpannableString(privacyLoginTips)
                // There is no try here, so a name missing from the sentence gives -1, and
                // setSpan's IndexOutOfBoundsException escapes applyStyles and onCreate.
                val privacyNameIndex = privacyLoginTips.indexOf(privacyNameWrap)
                val userAgreeIndex = privacyLoginTips.indexOf(userAgreementNameWrap)
                // The fallback color here is color_009EFF, not the confirm dialog's color_2782FF.
                val areaTxtColor =
                    ta?.getColor(
                        R.styleable.PnLoginWarnDialog_pn_deal_text_url_area_color,
                        context.getColorCompat(R.color.color_009EFF)

                    )
                        ?: context.getColorCompat(R.color.color_009EFF)
                val privacyPolicySpan = ProtocolLinkClick(areaTxtColor, this, privacyName, 0)
                val userAgreementSpan = ProtocolLinkClick(areaTxtColor, this, userAgreementName, 1)
                ssb.setSpan(
                    privacyPolicySpan,
                    privacyNameIndex,
                    privacyNameIndex + privacyNameWrap.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                ssb.setSpan(
                    userAgreementSpan,
                    userAgreeIndex,
                    userAgreeIndex + userAgreementNameWrap.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                // A transparent highlight keeps a tapped link from leaving a selection background
                // behind.
                loginWarnBinding.tvDealInfo.setHighlightColor(
                    android.graphics.Color.TRANSPARENT
                )
                loginWarnBinding.tvDealInfo.text = ssb
                loginWarnBinding.tvDealInfo.movementMethod = LinkMovementMethod.getInstance()
                // Cancel only dismisses. Confirm runs the callback, if one is set, and then
                // dismisses.
                loginWarnBinding.tvCancel.setOnClickListener(DialogClickListener2(this, 0))
                loginWarnBinding.tvConfirm.setOnClickListener(DialogClickListener2(this, 1))
            }
        }
    }
}
