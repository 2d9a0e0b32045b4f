/*
 * Handles the verification-code step of phone login: it shows the masked phone number, takes the
 * code, submits it and offers a resend behind a countdown. onCreateView looks up every required
 * child and builds VerifyInputBinding, throwing if any is missing. onViewCreated then styles the
 * views from PhoneLoginHelper.mVerifyStyleRes, stores the retry settings, starts the countdown,
 * installs the watcher and input filter, and wires clicks that launch the submit and resend
 * coroutines on lifecycleScope. showLoading, hideLoading and startVerifyCountDown are public for
 * callers outside the fragment. Keyboard height changes shift the verify area through
 * onKeyboardHeightChanged.
 */
package com.callaren.phonelogin.page.fragment

import android.annotation.SuppressLint
import android.content.res.TypedArray
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.j0_2
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.c_2
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import com.callaren.phonelogin.widget.PlHideBordView
import kotlinx.coroutines.launch
import app.login.ui.BlankInputFilter
import loginsupport.CountdownCoroutine
import com.tools.pay.LoadingDialog
import app.login.ui.LogUtil
import app.login.ui.NetworkStateMonitor
import app.login.ui.NonBlankTextWatcher
import loginsupport.SubmitCoroutine
import app.login.ui.VerifyCodeSubmit
import loginsupport.VerifyInputBinding
import phonetext.PhoneTextUtils
import loginutil.dpToPx
import loginutil.filterCharacter as normalize
import kotlinx.coroutines.CoroutineScope

class PlVerifyInputFrag : Fragment(), Bean {

    /**
     * Null until onCreateView finishes, so later code reaches the views through ?. and silently
     * skips work without a binding.
     */
    private var binding: VerifyInputBinding? = null
    private var phoneWatcher: NonBlankTextWatcher? = null
    private var loadingDialog: LoadingDialog? = null

    /**
     * retryTextRes is a format resource filled with the remaining seconds, and retryEndTextRes is
     * the plain resend label. Both stay null until onViewCreated, and startVerifyCountDown
     * dereferences retryTextRes with !!, so calling it earlier throws.
     */
    var retryTextRes: Int? = null
    private var retryEndTextRes: Int? = null
    /**
     * Length of the resend countdown, defaulting to 120. onViewCreated overwrites it from the
     * style before the countdown starts.
     */
    var retryTime: Int = 120

    /**
     * Resolved once on first read and cast to String; a null or non-String result makes that first
     * read throw.
     */
    private val phone: String by lazy { j0_2(26, this)() as String }

    fun countDown(
        time: Int = 5,
        start: (CoroutineScope) -> Unit,
        end: () -> Unit,
        next: (Int) -> Unit
    ) {
        // The countdown runs in the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch(block = CountdownCoroutine(time, start, end, next, null))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.pl_frag_input_verify_layout,
            container, false
        )
        // id always holds the last looked-up view ID. When a lookup returns null the nested ifs
        // fall through, and the error message names that exact view.
        var id = R.id.btnGetSubmit
        val submitBtn = ViewBindings.findChildViewById(view, id) as AppCompatTextView?
        if (submitBtn != null) {
            id = R.id.etInputVerify
            val inputText = ViewBindings.findChildViewById(view, id) as AppCompatEditText?
            if (inputText != null) {
                id = R.id.ivClose
                val closeIcon = ViewBindings.findChildViewById(view, id) as AppCompatImageView?
                if (closeIcon != null) {
                    id = R.id.llInputArea
                    val inputArea = ViewBindings.findChildViewById(view, id) as LinearLayout?
                    if (inputArea != null) {
                        id = R.id.llVerifyParent
                        val verifyParent = ViewBindings.findChildViewById(view, id) as LinearLayout?
                        if (verifyParent != null) {
                            // The root is cast to PlHideBordView and passed twice: as the binding
                            // root and as hideBordView, whose height onKeyboardHeightChanged
                            // reads.
                            val root = view as PlHideBordView
                            id = R.id.tvPhoneInfo
                            val phoneInfo = ViewBindings.findChildViewById(view, id) as AppCompatTextView?
                            if (phoneInfo != null) {
                                id = R.id.tvResetGetVerify
                                val resendText = ViewBindings.findChildViewById(view, id) as AppCompatTextView?
                                if (resendText != null) {
                                    id = R.id.tvTitle
                                    val titleText = ViewBindings.findChildViewById(view, id) as AppCompatTextView?
                                    if (titleText != null) {
                                        id = R.id.viewHolder
                                        // viewHolder is only required to exist and is not stored
                                        // in the binding.
                                        if (ViewBindings.findChildViewById<View>(view, id) != null) {
                                            binding = VerifyInputBinding(
                                                root, submitBtn, inputText, closeIcon, inputArea,
                                                verifyParent, root, phoneInfo, resendText, titleText
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        binding?.let { b ->
            b.inputText.removeTextChangedListener(phoneWatcher)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        PhoneLoginHelper.mPlCallback?.onInputMsgAuthCodeShow()
        var attrs: TypedArray? = null
        // If obtaining the attributes throws, attrs stays null, every styled read below is
        // skipped, and the layout's own values remain.
        try {
            attrs = requireContext().obtainStyledAttributes(
                PhoneLoginHelper.mVerifyStyleRes, R.styleable.VerifyPage
            )
        } catch (e: Exception) {
        }
        binding?.let { b ->
            val backIcon = attrs?.getDrawable(R.styleable.VerifyPage_pn_back_icon)
            b.closeIcon.let { v ->
                backIcon?.let {
                    v.setImageDrawable(it)
                }
            }
            val titleName = attrs?.getString(R.styleable.VerifyPage_pn_title_name)
            b.titleText.let { v ->
                if (!titleName.isNullOrBlank()) {
                    v.text = titleName
                }
            }
            // 顶部字体颜色
            val topTextColor = attrs?.getColorStateList(R.styleable.VerifyPage_pn_title_color)
            b.titleText.let { v ->
                topTextColor?.let { v.setTextColor(it) }
            }

            // 手机号码信息
            val phoneColor = attrs?.getColorStateList(R.styleable.VerifyPage_pn_title_info_color)

            b.phoneInfo.let { v ->
                phoneColor?.let { v.setTextColor(it) }
            }

            // 输入框提示文字
            val inputHintInfo = attrs?.getString(R.styleable.VerifyPage_pn_input_text_hint_info)
            b.inputText.let { v ->
                if (!inputHintInfo.isNullOrBlank()) v.hint = inputHintInfo
            }
            // 输入框提示字体颜色
            val inputHintColor = attrs?.getColorStateList(R.styleable.VerifyPage_pn_input_text_hint_color)
            b.inputText.let { v ->
                inputHintColor?.let { v.setHintTextColor(it) }
            }
            // 输入框字体大小
            val inputSize = attrs?.getDimension(R.styleable.VerifyPage_pn_input_text_size, 14f.dpToPx())
            b.inputText.let { v ->
                inputSize?.let { v.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
            }
            // 输入框字体颜色
            val inputTextColor = attrs?.getColorStateList(R.styleable.VerifyPage_pn_input_text_color)
            b.inputText.let { v ->
                inputTextColor?.let { v.setTextColor(it) }
            }
            // 输入框背景
            val inputBg = attrs?.getDrawable(R.styleable.VerifyPage_pn_input_area_bg)
            b.inputArea.let { v ->
                inputBg?.let { v.background = it }
            }

            // getResourceId supplies the default when the attribute is unset, and ?: covers the
            // case where attrs itself is null.
            retryTextRes = attrs?.getResourceId(
                R.styleable.VerifyPage_pn_verify_retry_text,
                R.string.str_pl_count_time_reset
            ) ?: R.string.str_pl_count_time_reset

            retryEndTextRes = attrs?.getResourceId(
                R.styleable.VerifyPage_pn_verify_retry_end_text,
                R.string.str_pl_et_phone_code_text
            ) ?: R.string.str_pl_et_phone_code_text

            b.resendText.let { v ->
                v.text = getString(retryEndTextRes!!)
                val retryTextSize = attrs?.getDimension(
                    R.styleable.VerifyPage_pn_verify_retry_text_size, 14f.dpToPx()
                )
                retryTextSize?.let {
                    v.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
                }
                // 重试文字颜色
                val retryTextColor = attrs?.getColorStateList(R.styleable.VerifyPage_pn_verify_retry_text_color)
                retryTextColor?.let {
                    v.setTextColor(it)
                }
            }
            // Assigned before startVerifyCountDown below, which reads it. Moving the countdown
            // call above this line would use the previous value.
            retryTime = attrs?.getInt(R.styleable.VerifyPage_pn_verify_retry_time, 120) ?: 120

            // 按钮文字
            val submitInfo = attrs?.getString(R.styleable.VerifyPage_pn_button_text)
            b.submitBtn.let { v ->
                if (!submitInfo.isNullOrBlank()) v.text = submitInfo
            }
            // 按钮文字大小
            val submitTextSize = attrs?.getDimension(R.styleable.VerifyPage_pn_button_text_size, 16f.dpToPx())
            b.submitBtn.let { v ->
                submitTextSize?.let { v.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
            }
            // 按钮文字颜色
            val submitTextColor = attrs?.getColorStateList(R.styleable.VerifyPage_pn_button_text_color)
            b.submitBtn.let { v ->
                submitTextColor?.let { v.setTextColor(it) }
            }
            // 按钮背景
            val submitBg = attrs?.getDrawable(R.styleable.VerifyPage_pn_button_bg)
            b.submitBtn.let { v ->
                submitBg?.let { v.background = it }
            }

            startVerifyCountDown()

            // The watcher receives the whole binding, not just the input field.
            phoneWatcher = NonBlankTextWatcher(b)
            b.inputText.addTextChangedListener(phoneWatcher)

            // 输入框添加过滤
            val filters = b.inputText.filters
            // Existing filters, such as any length limit from XML, are kept and BlankInputFilter
            // is appended rather than replacing them.
            val filterList = arrayListOf(*filters)
            filterList.add(BlankInputFilter(1))
            b.inputText.filters = filterList.toTypedArray()

            // The first run of 11 digits keeps its first 3 and last 4 digits and masks the middle,
            // e.g. "12345678901" becomes "123****8901". Strings without 11 consecutive digits pass
            // through unchanged.
            val replacement = phone.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
            val formatInfoRes = attrs?.getResourceId(
                R.styleable.VerifyPage_pn_title_info_text,
                R.string.str_pl_code_verify_phone_text
            )
            // formatInfoRes is null only when attrs is null, in which case phoneInfo keeps its
            // layout text.
            formatInfoRes?.let {
                b.phoneInfo.text = getString(it, PhoneTextUtils.withAreaCode("86", replacement))
            }

            b.closeIcon.setOnClickListener {
                // findNavController throws when no NavController is reachable, and the catch turns
                // that into a no-op.
                try {
                    findNavController().popBackStack()
                } catch (e: Exception) {
                }
            }

            b.submitBtn.setOnClickListener {
                // The code is read from the live binding at click time. Submission is skipped
                // silently when the code is blank or the normalized phone is null or blank.
                val code = binding?.inputText?.text?.toString() ?: ""
                val entry = phone.normalize()
                if (code.isBlank() || entry.isNullOrBlank()) return@setOnClickListener
                // Network state is only logged here and does not block the submit.
                LogUtil.log("PhoneLoginHelper", "netState:${isNetworkConnected()}")
                lifecycleScope.launch { VerifyCodeSubmit(this@PlVerifyInputFrag, entry, code).submit() }
            }

            b.resendText.setOnClickListener {
                LogUtil.log("PhoneLoginHelper", "phone:$phone")
                val entry = phone.normalize()
                LogUtil.log("PhoneLoginHelper", "entry:\n$entry\n")
                LogUtil.log("PhoneLoginHelper", "netState:${isNetworkConnected()}")
                // Resending goes through SubmitCoroutine with the normalized number, and the
                // network state is only logged.
                lifecycleScope.launch(block = SubmitCoroutine(this, entry, null))
            }
        }
        setupKeyboardListener()
        attrs?.recycle()
    }

    private fun isNetworkConnected(): Boolean {
        val monitor = NetworkStateMonitor.instance.value as NetworkStateMonitor
        // From API 24 the monitor's isConnected value is used directly. Below that the result is
        // true only when the active network reports NET_CAPABILITY_INTERNET, and false when there
        // is no manager or no capabilities.
        return if (Build.VERSION.SDK_INT >= 24) {
            monitor.isConnected
        } else {
            // Query the active network's capabilities directly
            val manager = monitor.connectivityManager
            if (manager != null) {
                manager.getNetworkCapabilities(manager.activeNetwork)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            } else {
                false
            }
        }
    }

    fun showLoading() {
        // One dialog is reused across calls. requireActivity throws once the fragment is detached,
        // and the catch makes the call do nothing then.
        try {
            val act = requireActivity()
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(act)
            }
            loadingDialog?.show()
        } catch (e: Exception) {
        }
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
        // Clearing the field makes the next showLoading build a new dialog for the current
        // activity.
        loadingDialog = null
    }

    @SuppressLint("SetTextI18n")
    fun startVerifyCountDown() {
        // The start callback shows retryTextRes formatted with retryTime plus "s", and each tick
        // formats the value passed to next the same way. The end callback restores the
        // retryEndTextRes label. The count handed over is retryTime - 1, so 119 for the default of
        // 120.
        binding?.resendText?.let { v ->
            countDown(retryTime - 1, { v.text = "${getString(retryTextRes!!, retryTime)}s" }, {
                v.text = retryEndTextRes?.let { t -> getString(t) }
            }, {
                v.text = "${getString(retryTextRes!!, it)}s"
            })
        }
    }

    private fun setupKeyboardListener() {
        c_2.j(requireActivity().window)
        val activity = requireActivity()
        // Lift the verify area above the soft keyboard when it would cover the submit button
        val listener = { keyboardHeight: Int ->
            onKeyboardHeightChanged(this, keyboardHeight)
        }
        c_2.f(activity.window, listener)
    }

    companion object {
        const val EXTRA_PHONE = "extra_phone"

        @JvmStatic
        fun onKeyboardHeightChanged(frag: PlVerifyInputFrag, keyboardHeight: Int) = with(frag) {
            binding?.let { b ->
                LogUtil.log("PhoneLoginHelper", "height:$keyboardHeight")
                val rootHeight = b.hideBordView.height
                val location = IntArray(2)
                val button: View = b.submitBtn
                button.getLocationInWindow(location)
                val btnHeight = button.height
                LogUtil.log("PhoneLoginHelper", "rootHeight:$rootHeight -- btnHeight:$btnHeight")
                LogUtil.log("PhoneLoginHelper", "top:${location[1]}")
                val parent: View = b.verifyParent
                if (keyboardHeight > 0) {
                    val kHeight = rootHeight - keyboardHeight
                    val btnDistance = btnHeight + location[1]
                    LogUtil.log("PhoneLoginHelper", "kHeight:$kHeight -- btnDistance:$btnDistance")
                    // When the button already fits above the keyboard, translationY is left at
                    // whatever value it had.
                    if (btnDistance > kHeight) {
                        parent.translationY = -(btnDistance - kHeight).toFloat()
                    }
                } else {
                    parent.translationY = 0f
                }
            }
            // Makes the function return Unit regardless of what the let block yields.
            Unit
        }
    }
}
