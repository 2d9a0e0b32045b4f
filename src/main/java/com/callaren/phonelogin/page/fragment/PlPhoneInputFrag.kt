/*
 * Shows the phone-number entry page of an SMS login flow. It inflates the layout, collects its
 * views into a PlFragInputPhoneLayoutBinding, restyles them from the PhonePage style resource held
 * by PhoneLoginHelper, and wires up the buttons. onCreateView must run first, because every later
 * step reads the binding it stores; onViewCreated then runs initButtons, the style block and
 * initStatusBar in that order. The agreement tick is kept in privacyChecked and copied into
 * PhoneLoginHelper on each change, and it decides whether the next button starts an SMS request or
 * shows a consent dialog. The close button and the third-party login rows only forward to
 * PhoneLoginHelper.mPlCallback with the "sms_login" tag, and keyboard height changes slide the
 * input block up.
 */
package com.callaren.phonelogin.page.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.K_2
import androidx.fragment.app.j0_2
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.c_2
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import com.callaren.phonelogin.widget.PlHideBordView
import kotlinx.coroutines.launch
import app.login.ui.BlankInputFilter
import com.tools.pay.LoadingDialog
import app.login.ui.LogUtil
import app.login.ui.PhoneLoginDialog as LoginDialog
import app.login.ui.NetworkStateMonitor
import loginui.PhoneTextWatcher
import loginui.PlFragInputPhoneLayoutBinding
import app.login.ui.sendVerifyCode
import loginutil.DensityUtil
import loginutil.filterCharacter

class PlPhoneInputFrag : Fragment(), Bean {
    /**
     * Set once in onCreateView and not cleared in onDestroyView. Every handler reaches views
     * through ?. or run on this field, so a call made before inflation does nothing instead of
     * throwing.
     */
    var binding: PlFragInputPhoneLayoutBinding? = null
    /**
     * Held so that onDestroyView can remove the same watcher instance that onViewCreated attached.
     */
    var textWatcher: PhoneTextWatcher? = null
    /**
     * Created lazily by showLoading and dropped by hideLoading, so a show that follows a hide
     * builds a new dialog.
     */
    var loadingDialog: LoadingDialog? = null
    /**
     * Agreement tick state. It is a fragment field, so it outlives a view rebuild, and it is reset
     * only in onDestroy.
     */
    var privacyChecked = false
    /**
     * Null-safe, so calling it when nothing is showing, or calling it twice, does nothing.
     */
    fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }
    fun showLoading() {
        // requireActivity throws when the fragment is detached; the empty catch turns that case
        // into showing nothing.
        try {
            val activity = requireActivity()
            if(loadingDialog == null) {
                loadingDialog = LoadingDialog(activity)
            }
            loadingDialog?.show()
        }catch (e: Exception){
        }
    }
    /**
     * Opens PhoneLoginWebClientActivity with "url" and "title" extras. The url comes from
     * PhoneLoginHelper.mProtocolParams.privacyProtocolUrl and the title is the clicked link text.
     */
    fun clickPrivacy(text:String, privacyPolicyUrl: String?) {
        val intent = Bundle()
        val url = PhoneLoginHelper.mProtocolParams.privacyProtocolUrl
        intent.putString("url",url)
        intent.putString("title",text)
        val context: Context = requireActivity()
        val activityIntent = Intent(context, PhoneLoginWebClientActivity::class.java)
        activityIntent.putExtras(intent)
        context.startActivity(activityIntent)
    }
    /**
     * Same flow as clickPrivacy, but the url comes from mProtocolParams.userProtocolUrl.
     */
    fun clickProtocol(text:String, userAgreeUrl: String?) {
        val intent = Bundle()
        val url = PhoneLoginHelper.mProtocolParams.userProtocolUrl
        intent.putString("url",url)
        intent.putString("title",text)
        val context: Context = requireActivity()
        val activityIntent = Intent(context, PhoneLoginWebClientActivity::class.java)
        activityIntent.putExtras(intent)
        context.startActivity(activityIntent)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val v = inflater.inflate(R.layout.pl_frag_input_phone_layout,container,false)
        // Every required child must exist; the first missing one is reported by its resource name
        fun <T : View> bindView(id: Int): T =
            ViewBindings.findChildViewById<T>(v, id) ?: throw NullPointerException(
                "Missing required view with ID: " + v.resources.getResourceName(id)
            )
        // The lookups run in this fixed order, so when several views are missing the exception
        // names the first one in this list.
        val agreeInfo = bindView<AppCompatTextView>(R.id.agreeInfo)
        val btnGetPhone = bindView<AppCompatTextView>(R.id.btnGetPhone)
        bindView<ConstraintLayout>(R.id.clTopTitle)
        val close = bindView<AppCompatImageView>(R.id.close)
        val etInputPhone = bindView<AppCompatEditText>(R.id.etInputPhone)
        bindView<FrameLayout>(R.id.flAli)
        val ivClearInput = bindView<AppCompatImageView>(R.id.ivClearInput)
        bindView<AppCompatImageView>(R.id.ivGoAliLogin)
        bindView<AppCompatImageView>(R.id.ivGoHonorLogin)
        bindView<AppCompatImageView>(R.id.ivGoHwLogin)
        bindView<AppCompatImageView>(R.id.ivGoWxLogin)
        val llGoAliLogin = bindView<LinearLayout>(R.id.llGoAliLogin)
        val llGoHonorLogin = bindView<LinearLayout>(R.id.llGoHonorLogin)
        val llGoHwLogin = bindView<LinearLayout>(R.id.llGoHwLogin)
        val llGoWxLogin = bindView<LinearLayout>(R.id.llGoWxLogin)
        val llInputArea = bindView<LinearLayout>(R.id.llInputArea)
        val llPhoneParent = bindView<LinearLayout>(R.id.llPhoneParent)
        val multipleIvAgree = bindView<AppCompatImageView>(R.id.multipleIvAgree)
        // The layout root must itself be a PlHideBordView, or this cast throws. It is passed twice
        // to the binding constructor below.
        val root = v as PlHideBordView
        bindView<AppCompatTextView>(R.id.tvGoAliLogin)
        bindView<AppCompatTextView>(R.id.tvGoHonorLogin)
        bindView<AppCompatTextView>(R.id.tvGoHwLogin)
        bindView<AppCompatTextView>(R.id.tvGoWxLogin)
        val tvPhoneInfo = bindView<AppCompatTextView>(R.id.tvPhoneInfo)
        val tvPrefix = bindView<AppCompatTextView>(R.id.tvPrefix)
        val tvTitle = bindView<AppCompatTextView>(R.id.tvTitle)
        bindView<View>(R.id.viewHolder)
        binding = PlFragInputPhoneLayoutBinding(
            root, agreeInfo, btnGetPhone, close, etInputPhone, ivClearInput,
            llGoAliLogin, llGoHonorLogin, llGoHwLogin, llGoWxLogin, llInputArea,
            llPhoneParent, multipleIvAgree, root, tvPhoneInfo, tvPrefix, tvTitle
        )
        return root
    }
    override fun onDestroy() {
        // Clearing the tick here rather than in onDestroyView keeps it across a view rebuild, for
        // example on return from the back stack, and drops it only when the fragment itself goes
        // away.
        privacyChecked = false
        super.onDestroy()
    }
    override fun onDestroyView() {
        // Detaching the watcher stops the old EditText from calling into this fragment after its
        // view is gone; onViewCreated attaches a new one on each rebuild.
        binding?.let {
            it.etInputPhone.removeTextChangedListener(textWatcher)
        }
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // findNavController inside initButtons throws unless this fragment is hosted in a
        // navigation host, so onViewCreated fails there as well.
        initButtons()
        var ta: TypedArray? = null
        try {
            // If the style cannot be read, ta stays null and every ta?. call below is skipped, so
            // each view keeps its values from the layout.
            ta = requireContext().obtainStyledAttributes(PhoneLoginHelper.mPhoneStyleRes, R.styleable.PhonePage)
        }catch (e: Exception){}
        binding?.run {
            ta?.getDrawable(R.styleable.PhonePage_pn_back_icon)?.let {
                this.close.setImageDrawable(it)
            }
            //title
            ta?.getString(R.styleable.PhonePage_pn_title_name)?.let {
                // Blank strings are ignored so that a style cannot empty the default title; the
                // other text attributes below follow the same rule.
                if(it.isNotBlank()){
                    this.tvTitle.text = it
                }
            }
            ta?.getColorStateList(R.styleable.PhonePage_pn_title_color)?.let {
                this.tvTitle.setTextColor(it)
            }
            ta?.getString(R.styleable.PhonePage_pn_title_info_text)?.let {
                if(it.isNotBlank()){
                    this.tvPhoneInfo.text = it
                }
            }
            ta?.getColorStateList(R.styleable.PhonePage_pn_title_info_color)?.let {
                this.tvPhoneInfo.setTextColor(it)
            }

            //phone edit
            ta?.getString(R.styleable.PhonePage_pn_phone_prefix_text)?.let {
                if(it.isNotBlank()){
                    this.tvPrefix.text = it
                }
            }
            ta?.getColorStateList(R.styleable.PhonePage_pn_phone_prefix_text_color)?.let {
                this.tvPrefix.setTextColor(it)
            }
            ta?.getString(R.styleable.PhonePage_pn_input_text_hint_info)?.let {
                if(it.isNotBlank()){
                    this.etInputPhone.hint = it
                }
            }
            ta?.getColorStateList(R.styleable.PhonePage_pn_input_text_hint_color)?.let {
                this.etInputPhone.setHintTextColor(it)
            }
            // getDimension returns pixels, so the 14dp default is converted with dpToPx and
            // applied as COMPLEX_UNIT_PX to avoid scaling twice. Unlike the optional attributes,
            // this size is always applied when ta exists, with the default used when the attribute
            // is absent.
            ta?.getDimension(R.styleable.PhonePage_pn_input_text_size,
                DensityUtil.dpToPx(14F)
            )?.let { this.etInputPhone.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
            ta?.getColorStateList(R.styleable.PhonePage_pn_input_text_color)?.let {
                this.etInputPhone.setTextColor(it)
            }
            ta?.getDrawable(R.styleable.PhonePage_pn_clear_input_icon)?.let {
                this.ivClearInput.setImageDrawable(it)
            }
            ta?.getDrawable(R.styleable.PhonePage_pn_input_area_bg)?.let {
                this.llInputArea.background = it
            }
            ta?.getDrawable(R.styleable.PhonePage_pn_sel_img_state)?.let {
                this.multipleIvAgree.setImageDrawable(it)
            }
            //deal
            ta?.getDimension(R.styleable.PhonePage_pn_deal_text_size,
                DensityUtil.dpToPx(12F)
            )?.let {
                this.agreeInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
            ta?.getColorStateList(R.styleable.PhonePage_pn_deal_text_custom_color)?.let {
                this.agreeInfo.setTextColor(it)
            }

            //button
            ta?.getString(R.styleable.PhonePage_pn_button_text)?.let {
                if(it.isNotBlank()){
                    this.btnGetPhone.text = it
                }
            }
            ta?.getDimension(
                R.styleable.PhonePage_pn_button_text_size,
                DensityUtil.dpToPx(16F)
            )?.let {
                this.btnGetPhone.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
            ta?.getColorStateList(R.styleable.PhonePage_pn_button_text_color)?.let {
                this.btnGetPhone.setTextColor(it)
            }
            ta?.getDrawable(R.styleable.PhonePage_pn_button_bg)?.let {
                this.btnGetPhone.background = it
            }
            //phone filter
            val phoneInputFilters = arrayListOf<InputFilter>(*this.etInputPhone.filters)
            phoneInputFilters.add(BlankInputFilter(0))
            this.etInputPhone.filters = phoneInputFilters.toTypedArray()

            // The watcher gets both the binding and the fragment so it can reach the views and the
            // fragment's state.
            textWatcher = PhoneTextWatcher(this@run,this@PlPhoneInputFrag)
            this.etInputPhone.addTextChangedListener(textWatcher)
            this.close.setOnClickListener { onCloseClick(it) }
            this.ivClearInput.setOnClickListener { clearInput(this@run) }
            this.btnGetPhone.setOnClickListener { onNextClick(this@run,this@PlPhoneInputFrag) }
            // If building the agreement text throws, agreeInfo keeps its text from the layout and
            // the rest of setup still runs.
            try {
                setupAgreementText(this@run,ta)
            }catch (e: Exception){
            }
            // Because this call sits inside binding?.run, the keyboard and status bar setup is
            // skipped when there is no binding.
            initStatusBar()
        }
        // Recycled only after setupAgreementText, which still reads ta; recycling earlier would
        // break those reads.
        ta?.recycle()
    }
    /**
     * Restores the tick from privacyChecked, republishes it to PhoneLoginHelper and installs the
     * toggle listener. It then hands the activity window to two c_2 calls; the height passed to
     * the c_2.f callback goes to onKeyboardHeightChanged.
     */
    fun initStatusBar() {
        binding?.multipleIvAgree?.isSelected = privacyChecked
        PhoneLoginHelper.setSmsPrivacyState(privacyChecked)
        binding?.run {
            multipleIvAgree.setOnClickListener {
                toggleAgreement(this@PlPhoneInputFrag, it)
            }
        }
        c_2.j(requireActivity().window)
        val activity: Activity = requireActivity()
        c_2.f(activity.window) { height ->
            onKeyboardHeightChanged(this@PlPhoneInputFrag, height)
        }
    }

    //功能按钮相关
    fun initButtons() {
        try {
            // The back callback is bound to viewLifecycleOwner, so it is removed when the view is
            // destroyed; any failure to register it is swallowed.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, K_2(6, this))
        } catch (e: Exception) {
        }
        // The navigation graph must declare a type_extra argument whose default value is a Bundle;
        // otherwise the cast on the next line throws.
        val arguments = findNavController().graph.arguments.toMap()
        (arguments["type_extra"]?.defaultValue as Bundle).getBoolean("is_show_ali_login", false)
        // Each row's visibility comes from the second value of its pair in PhoneLoginHelper. GONE
        // also removes the row's space from the layout.
        binding?.llGoHwLogin?.visibility =
            if (PhoneLoginHelper.mHuaweiBtnPair.second) View.VISIBLE else View.GONE
        binding?.llGoAliLogin?.visibility =
            if (PhoneLoginHelper.mAliBtnPair.second) View.VISIBLE else View.GONE
        binding?.llGoWxLogin?.visibility =
            if (PhoneLoginHelper.mWeiXinBtnPair.second) View.VISIBLE else View.GONE
        binding?.llGoHonorLogin?.visibility =
            if (PhoneLoginHelper.mHonorBtnPair.second) View.VISIBLE else View.GONE
        // Listeners are set on all four rows, but a row set to GONE cannot be tapped.
        binding?.run {
            llGoHwLogin.setOnClickListener {
                onHuaweiLoginClick(it)
            }
            llGoHonorLogin.setOnClickListener {
                onHonorLoginClick(it)
            }
            llGoAliLogin.setOnClickListener {
                onAliPayLoginClick(it)
            }
            llGoWxLogin.setOnClickListener {
                onWxLoginClick(it)
            }
        }

    }
    /**
     * Fills str_pl_code_verify_user_info with both titles wrapped in 《》 and makes each wrapped
     * title a clickable span. For example, a privacy title of "Privacy" gives a span over
     * "《Privacy》", 9 characters long, starting where that text first appears.
     */
    fun setupAgreementText(t: PlFragInputPhoneLayoutBinding, ta: TypedArray?) {
        // There are two fallbacks to the default string: one when the attribute is absent
        // (getString gives null) and one when it is blank.
        var privacyPolicyText = ta?.getString(R.styleable.PhonePage_pn_privacy_policy_text) ?: getString(
            R.string.str_pl_privacy_policy
        )
        if (privacyPolicyText.isBlank()) {
            privacyPolicyText = requireActivity().getString(R.string.str_pl_privacy_policy)
        }
        val privacyPolicyUrl: String? =
            ta?.getString(R.styleable.PhonePage_pn_privacy_policy_url)
        val userAgreementUrl: String? =
            ta?.getString(R.styleable.PhonePage_pn_user_agreement_url)
        var userAgreementText = ta?.getString(R.styleable.PhonePage_pn_user_agreement_text) ?: getString(
            R.string.str_pl_str_protocol
        )
        if (userAgreementText.isBlank()) {
            userAgreementText = requireActivity().getString(R.string.str_pl_str_protocol)
        }
        val agreementText = userAgreementText
        // The link colour is the style attribute if set, otherwise color_2782FF; the outer ?:
        // covers the case where ta is null.
        val color: Int = ta?.getColor(
            R.styleable.PhonePage_pn_deal_text_url_area_color,
            ContextCompat.getColor(requireContext(),R.color.color_2782FF)
        ) ?: ContextCompat.getColor(requireContext(),R.color.color_2782FF)

        val privacyPolicyText1 = "《${privacyPolicyText}》"
        val userAgreementText1 = "《${agreementText}》"
        val agreement = requireActivity().getString(R.string.str_pl_code_verify_user_info,privacyPolicyText1, userAgreementText1)

        val spannable = SpannableString(agreement)
        // indexOf finds the first match. If a wrapped title is not in the sentence, it returns -1
        // and setSpan throws, and the caller's catch leaves agreeInfo as it was. If both titles
        // are equal, both spans land on the first match.
        val privacyStart = agreement.indexOf(privacyPolicyText1)
        val userAgreementStart = agreement.indexOf(userAgreementText1)

        val clickSpan1 = object :ClickableSpan(){
            override fun onClick(widget: View) {
                clickPrivacy(privacyPolicyText, privacyPolicyUrl)
            }

            // Sets only the colour and does not call super, so the link gets none of
            // ClickableSpan's default underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
            }
        }

        val clickSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickProtocol(agreementText,userAgreementUrl)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
            }
        }
        spannable.setSpan(clickSpan1, privacyStart, privacyStart + privacyPolicyText1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(clickSpan2, userAgreementStart, userAgreementStart + userAgreementText1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        t.agreeInfo.text = spannable
        // LinkMovementMethod is what sends taps to the spans. A highlight colour of 0 removes the
        // pressed-link background.
        val movementMethod = LinkMovementMethod.getInstance()
        t.agreeInfo.movementMethod = movementMethod
        t.agreeInfo.highlightColor = 0
    }
    /**
     * Reports the close to the callback and then finishes the host activity. A detached fragment
     * makes requireActivity throw, and the catch ignores it.
     */
    private fun onCloseClick(view: View) {
        try {
            PhoneLoginHelper.mPlCallback?.onUserClose("sms_login")
            requireActivity().finish()
        } catch (e: Exception) {
        }
    }
    private fun clearInput(t: PlFragInputPhoneLayoutBinding) {
        t.etInputPhone.setText("")
    }
    /**
     * The view's selected state is the source of truth. It is flipped here and then copied to
     * privacyChecked and PhoneLoginHelper, and onNextClick reads the same flag.
     */
    private fun toggleAgreement(frag:PlPhoneInputFrag, view: View) {
        view.isSelected = !view.isSelected
        frag.privacyChecked = view.isSelected
        PhoneLoginHelper.setSmsPrivacyState(frag.privacyChecked)
    }
    /**
     * Moves llPhoneParent up by the amount the keyboard covers the button. Example: root height
     * 2000 and keyboard 800 give keyboardTopY 1200; a button top of 1100 with height 150 gives a
     * bottom of 1250, an overlap of 50 and a translationY of -50. A positive height with no
     * overlap leaves any earlier shift in place.
     */
    private fun onKeyboardHeightChanged(frag:PlPhoneInputFrag,height: Int) {
        frag.binding?.run {
            LogUtil.log("PhoneLoginHelper", "phone-k-height:$height")
            // The root view's height stands in for the screen height, while the button position is
            // measured in window coordinates.
            val rootViewHeight = phoneRoot.height
            val points2: IntArray = IntArray(2)
            btnGetPhone.getLocationInWindow(points2)
            val buttonHeight = btnGetPhone.height
            LogUtil.log("PhoneLoginHelper", "phone-rootHeight:$rootViewHeight -- btnHeight:$buttonHeight")
            LogUtil.log("PhoneLoginHelper", "phone-btn-top:" + points2[1])
            val rooView = llPhoneParent
            if (height > 0) {
                // 获取屏幕的高度
                val screenHeight = rootViewHeight
                // 计算键盘的顶部位置
                val keyboardTopY = screenHeight - height
                // 获取当前按钮最下面的坐标
                val buttonBottomY = buttonHeight + points2[1]
                LogUtil.log("PhoneLoginHelper", "phone-kHeight:$keyboardTopY -- btnDistance:$buttonBottomY")
                if (buttonBottomY > keyboardTopY) {
                    // 按钮底部被键盘遮挡，计算并设置rootView的Y轴平移
                    val overlap = buttonBottomY - keyboardTopY
                    rooView.translationY = -overlap.toFloat()
                }
            } else {
                // 键盘已收起，重置Y轴平移
                rooView.translationY = 0f
            }
        }
    }
    /**
     * Starts the SMS request only when the agreement tick is selected; otherwise it shows the
     * consent dialog. Any exception from either path is swallowed.
     */
    private fun onNextClick(t: PlFragInputPhoneLayoutBinding, frag: PlPhoneInputFrag) {
        try {
            if (t.multipleIvAgree.isSelected) {
                frag.requestSms()
            } else {
                showAgreementDialog()
            }
        }catch (e: Exception){
        }
    }
    /**
     * Trims the field text, or uses "" when there is no binding, and passes both the
     * filterCharacter result and the raw text to sendVerifyCode. The network check only feeds the
     * log line; the launch at the end happens either way.
     */
    fun requestSms() {
        val phone = binding?.etInputPhone?.text?.toString()?.trim() ?: ""
        LogUtil.log("PhoneLoginHelper","phone-phone:$phone")
        val entryPhone = phone.filterCharacter()
        LogUtil.log("PhoneLoginHelper","phone-entry:\n$entryPhone\n")
        // The cast throws if the monitor instance's value is not a NetworkStateMonitor.
        val monitor = NetworkStateMonitor.instance.value as NetworkStateMonitor
        val netState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            monitor.isConnected
        } else {
            val manager = monitor.connectivityManager
            if (manager != null) {
                val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            } else {
                false
            }
        }
        LogUtil.log("PhoneLoginHelper","netState:$netState")
        // Launched in lifecycleScope, so the coroutine is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch { sendVerifyCode(this@PlPhoneInputFrag, entryPhone, phone) }
    }
    private fun showAgreementDialog() {
        // The dialog's callback runs the function object built by j0_2(25, this).
        LoginDialog(requireContext()) { j0_2(25, this)() }.also {
            it.show()
        }
    }

    /**
     * Each of the four login-row handlers only forwards to mPlCallback with the "sms_login" source
     * tag, and does nothing when no callback is set.
     */
    private fun onHuaweiLoginClick(view: View) {
        PhoneLoginHelper.mPlCallback?.onLoginHuaweiLogin("sms_login")
    }
    private fun onHonorLoginClick(view: View) {
        PhoneLoginHelper.mPlCallback?.onLoginHonorLogin("sms_login")
    }
    private fun onAliPayLoginClick(view: View) {
        PhoneLoginHelper.mPlCallback?.onLoginAliPayLogin("sms_login")
    }

    private fun onWxLoginClick(view: View) {
        PhoneLoginHelper.mPlCallback?.onLoginWXLogin("sms_login")
    }

    companion object {
        @JvmStatic
        fun onNextClick(t: PlFragInputPhoneLayoutBinding, frag: PlPhoneInputFrag, view: View) = frag.onNextClick(t, frag)

        fun onKeyboardHeightChanged(frag: PlPhoneInputFrag, height: Int) = frag.onKeyboardHeightChanged(frag, height)

        /** The clear button's click: empties the phone field of [t]. */
        @JvmStatic
        fun clearInput(t: PlFragInputPhoneLayoutBinding, view: View?) {
            t.etInputPhone.setText("")
        }
    }
}
