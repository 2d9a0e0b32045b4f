/*
 * Builds the phone-login page fragment: it inflates the layout, binds its child views into a
 * LoginFragBinding, restyles them from the style resource in PhoneLoginHelper.mLoginPageRes, and
 * wires the clicks. onCreateView must run first, because it alone fills mBinding. onViewCreated
 * then reads the HwLoginPage attributes and hands the bottom agreement text to applyStyles.
 * applyStyles builds a sentence with two spans, one per agreement name. clickPrivacy and
 * clickProtocol open the agreement pages in PhoneLoginWebClientActivity. mBinding is the shared
 * view state: it is set in onCreateView and cleared in onDestroyView, so each later use reaches it
 * through a null-safe call.
 */
package com.callaren.phonelogin.login

import androidx.viewbinding.ViewBindings
import androidx.core.content.ContextCompat
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.login.ui.LoginFragBinding
import app.login.ui2.AgreementClickListener
import app.login.ui2.LoginClickListener
import loginutil.DensityUtil as CommonUtils
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import format.StringFormatter
import login.LoginPageCallback

/**
 * Implements Bean besides being a Fragment; its click handlers receive this fragment as their
 * first argument.
 */
class HwLoginFrag : Fragment(), Bean {

    /**
     * Holds the views only while they exist; it is null before onCreateView and after
     * onDestroyView.
     */
    var mBinding: LoginFragBinding? = null
    /**
     * The setter is private, so outside code can only replace the callback through
     * setLoginCallback or newInstance.
     */
    var loginCallback: LoginPageCallback? = null
        private set

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            callback: LoginPageCallback? = null
        ): HwLoginFrag {
            // Sets the callback on the new instance before returning it, so it is present by the
            // time onViewCreated calls pageShow.
            return HwLoginFrag().apply {
                setLoginCallback(callback)
            }
        }
    }

    fun setLoginCallback(callback: LoginPageCallback?) {
        loginCallback = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with attachToRoot false; the Fragment framework attaches the returned view to
        // the container.
        val view = inflater.inflate(R.layout.frag_hw_login, container, false)
        // Look up every required child; the first missing one is reported by its ID
        var id = R.id.LlHwLogin
        // Inside run, each lookup returns from run as soon as a view is missing, leaving id at
        // that view's ID. For example, if R.id.back is absent, id equals R.id.back and the
        // exception below names that view.
        run {
            val loginButton = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = R.id.back
            val back = ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@run
            id = R.id.ivAppLaunch
            val appLaunch = ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@run
            id = R.id.ivLoginIcon
            val loginIcon = ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@run
            id = R.id.toolbar
            ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: return@run
            id = R.id.tvBtnName
            val btnName = ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.tvLoginBottomInfo
            val bottomInfo = ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.tvPageName
            val pageName = ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            // All required views were found, so the root is bound and returned directly from
            // onCreateView, skipping the throw below.
            val root = view as ConstraintLayout
            mBinding = LoginFragBinding(root, loginButton, back, appLaunch, loginIcon, btnName, bottomInfo, pageName)
            return root
        }
        // Only reached when a lookup failed; getResourceName turns the stored ID into its resource
        // name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views when they are destroyed, since the fragment itself can outlive its view.
        mBinding = null

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fires on every view creation, including when the view is rebuilt after a back-stack
        // return.
        loginCallback?.pageShow()
        mBinding?.run {
            // If reading the style fails, typedArray is null and every styling step below is
            // skipped by its safe call, so the layout's own values stay.
            val typedArray = try {
                requireContext().obtainStyledAttributes(PhoneLoginHelper.mLoginPageRes, R.styleable.HwLoginPage)
            } catch (e: Exception) {
                null
            }
            // ------------------------------------- back start ----------------------------------------
            val backIcon = typedArray?.getDrawable(R.styleable.HwLoginPage_pn_back_icon)
            // Only a drawable set in the style replaces the icon from the layout.
            if (backIcon != null) {
                back.setImageDrawable(backIcon)
            }
            //---------------------------------------- back end-------------------------------------------

            // ------------------------------------- app LOGO start ----------------------------------------
            val appLogo = typedArray?.getDrawable(R.styleable.HwLoginPage_pn_page_logo)
            if (appLogo != null) {
                appLaunch.setImageDrawable(appLogo)
            }
            // ------------------------------------- APP LOGO end ----------------------------------------

            // ------------------------------------- page name start ----------------------------------------
            val titleName = typedArray?.getString(R.styleable.HwLoginPage_pn_title_name)
            // A blank title in the style is ignored rather than clearing the page name.
            if (!titleName.isNullOrBlank()) {
                pageName.text = titleName
            }
            typedArray?.getColorStateList(R.styleable.HwLoginPage_pn_title_color)?.let { pageName.setTextColor(it) }
            // If the attribute is absent, the size falls back to dpToPx(20f). Because the unit is
            // COMPLEX_UNIT_PX, the pixel value from getDimension is applied without being scaled
            // again.
            typedArray?.getDimension(R.styleable.HwLoginPage_pn_title_size, CommonUtils.dpToPx(20f))?.let { pageName.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
            // ------------------------------------ page name end -----------------------------------------

            // ------------------------------------- btn name start ----------------------------------------
            val btnNameText = typedArray?.getString(R.styleable.HwLoginPage_pn_button_text)
            if (!btnNameText.isNullOrBlank()) {
                btnName.text = btnNameText
            }
            typedArray?.getDimension(R.styleable.HwLoginPage_pn_button_text_size, CommonUtils.dpToPx(16f))
                ?.let { btnName.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
            typedArray?.getColorStateList(R.styleable.HwLoginPage_pn_button_text_color)?.let {
                btnName.setTextColor(it)
            }
            // ------------------------------------- btn name end ----------------------------------------

            // ------------------------------------- login button start ----------------------------------------
            typedArray?.getDrawable(R.styleable.HwLoginPage_pn_button_bg)?.let { loginButton.background = it }
            typedArray?.getDrawable(R.styleable.HwLoginPage_pn_button_logo).let { loginIcon.setImageDrawable(it) }
            // ------------------------------------- login button end ----------------------------------------
            // ------------------------------------- bottom info start ----------------------------------------
            typedArray?.getDrawable(R.styleable.HwLoginPage_pn_sel_img_state)?.let {
                // setCompoundDrawables draws at the drawable's bounds, so the bounds are set first
                // to its intrinsic width and height.
                it.setBounds(0, 0, it.intrinsicWidth,it.intrinsicHeight)
                bottomInfo.setCompoundDrawables(it, null, null, null)
            }
            typedArray?.getDimension(R.styleable.HwLoginPage_pn_deal_text_size, CommonUtils.dpToPx(12f))?.let {
                bottomInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
            typedArray?.getColorStateList(R.styleable.HwLoginPage_pn_deal_text_custom_color)?.let {
                bottomInfo.setTextColor(it)
            }
            // Any exception while building the agreement text is caught here, and the text set
            // just above stays unchanged.
            try {
                applyStyles(this, typedArray)
            } catch (e: Exception) {
            }
            // ------------------------------------ bottom info end ---------------------------------
        }// ------------------------------------- page ui end ----------------------------------

        // Each view gets its own LoginClickListener with its own code: 0 for back, 1 for the login
        // button and 2 for the bottom info.
        mBinding?.back?.setOnClickListener(LoginClickListener(this, 0))
        mBinding?.loginButton?.setOnClickListener(LoginClickListener(this, 1))
        mBinding?.bottomInfo?.setOnClickListener(LoginClickListener(this, 2))
    }

    /**
     * Builds the agreement sentence and makes the two agreement names in it separate spans.
     */
    fun applyStyles(binding: LoginFragBinding, typedArray: TypedArray?) {

        // The name comes from the style, or from the string resource when the style has none. A
        // blank styled value is also replaced by that resource.
        var privacyPolicy = typedArray?.getString(R.styleable.HwLoginPage_pn_privacy_policy_text)
            ?: getString(R.string.str_pl_privacy_policy)
        if (privacyPolicy.isBlank()) {
            privacyPolicy = requireActivity().getString(R.string.str_pl_privacy_policy)
        }
        val privacyPolicyUrl = typedArray?.getString(R.styleable.HwLoginPage_pn_privacy_policy_url)
        val userAgreementUrl = typedArray?.getString(R.styleable.HwLoginPage_pn_user_agreement_url)
        var userAgreement = typedArray?.getString(R.styleable.HwLoginPage_pn_user_agreement_text)
            ?: getString(R.string.str_pl_str_protocol)
        if (userAgreement.isBlank()) {
            userAgreement = requireActivity().getString(R.string.str_pl_str_protocol)
        }
        // Both fallbacks give color_009EFF: the default of getColor when the attribute is missing,
        // and the elvis branch when typedArray is null.
        val dealTextColor = typedArray?.getColor(R.styleable.HwLoginPage_pn_deal_text_url_area_color, ContextCompat.getColor(requireContext(), R.color.color_009EFF))
            ?: ContextCompat.getColor(requireContext(), R.color.color_009EFF)

        // Each name is passed to StringFormatter.wrap with the brackets 《 and 》; the results are
        // what the spans are searched for.
        val privacyPolicyName = StringFormatter.wrap(StringBuilder("《"), privacyPolicy, '》')
        val userAgreementName = StringFormatter.wrap(StringBuilder("《"), userAgreement, '》')
        // The format resource takes the two wrapped names as its arguments, so both appear inside
        // strVerify.
        val strVerify = requireActivity().getString(R.string.str_pl_code_verify_user_info, privacyPolicyName, userAgreementName)
        val spanStrVerify = SpannableString(strVerify)

        // indexOf finds where each wrapped name starts. For example, in "Agree 《A》 and 《B》"
        // firstSpan is 6, and the span below covers 6 up to 9.
        val firstSpan = strVerify.indexOf(privacyPolicyName, 0)
        val lastSpan = strVerify.indexOf(userAgreementName, 0)

        // Each span gets the name, its URL and a code: 0 for the privacy policy and 1 for the user
        // agreement. SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the span.
        spanStrVerify.setSpan(AgreementClickListener(dealTextColor, this, privacyPolicy, privacyPolicyUrl, 0), firstSpan, firstSpan + privacyPolicyName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanStrVerify.setSpan(AgreementClickListener(dealTextColor, this, userAgreement, userAgreementUrl, 1), lastSpan, lastSpan + userAgreementName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.bottomInfo.apply {
            text = spanStrVerify
            // Without LinkMovementMethod, touches on the spanned ranges are not passed to the span
            // objects.
            movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight hides the default background that is drawn while a span is
            // pressed.
            highlightColor = Color.TRANSPARENT
        }
    }

    /**
     * Passes the page title under the key "title", and the URL from
     * PhoneLoginHelper.mProtocolParams.privacyProtocolUrl under the key "url".
     */
    fun clickPrivacy(text: String, privacyPolicyUrl: String?) {
        val bundle = Bundle().apply {
            putString("url", PhoneLoginHelper.mProtocolParams.privacyProtocolUrl)
            putString("title", text)
        }
        startWebActivity(bundle)
    }

    fun clickProtocol(text: String, userAgreeUrl: String?) {
        val bundle = Bundle().apply {
            putString("url", PhoneLoginHelper.mProtocolParams.userProtocolUrl)
            putString("title", text)

        }
        startWebActivity(bundle)
    }

    /**
     * The bundle's entries are copied into the intent extras, and the activity is started from the
     * host activity.
     */
    fun startWebActivity(bundle: Bundle) {
        val activity = requireActivity()
        val intent = Intent(activity, PhoneLoginWebClientActivity::class.java)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

}
