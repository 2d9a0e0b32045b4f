/*
 * Shows one of three dialogs chosen by mode: 0 shows two texts and an exit button, 1 shows a
 * notification-permission message with two buttons, and any other value shows privacy text with
 * two tappable titles and agree and reject buttons. Callers pass behaviour through the untyped
 * content and label fields. Mode 0 shows them as strings, mode 1 runs them as functions from its
 * buttons through ConfirmClick, and mode 2 runs label after a back press. onCreate inflates the
 * layout for the mode, checks each needed child and stores the binding in viewBinding. onStart
 * then reads that binding to set texts and click handlers, so it depends on onCreate having run
 * first.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.background.ClickDispatcher
import androidx.viewbinding.ViewBinding
import com.pellenor.manager.charging.R
import databinding.CompressViewBinding
import databinding.MainBinding
import splash.DialogButtonClickListener
import splash.LinkClickListener
import util.ViewUtils

//应用弹框
class MessageDialog(
    context: Context,
    themeResId: Int,
    private val mode:Int,
) : Dialog(context, themeResId) {

    //页面初始化viewBinding
    internal lateinit var viewBinding : ViewBinding

    /**
     * This is the mode the secondary constructor falls back to, and it is also the mode that shows
     * content and label as text.
     */
    companion object{
        const val DEFAULT_MODE = 0
    }

    /**
     * Mode 0 reads it as a String shown in the dialogFeedbackTitle view, and mode 1 casts it to a
     * function run by the go_auth button.
     */
    internal var content : Any? = null
    /**
     * Mode 0 shows it as a String in the dialogFeedbackText view, while modes 1 and 2 cast it to a
     * function, run by the cancel button in mode 1 and after a back press in mode 2.
     */
    internal var label: Any? = null

    //弹框样式
    /**
     * 0 反馈
     * 1 通知权限申请弹框
     * 2 协议弹框
     */
    init {
        // Mode 0 starts both fields as empty strings, so onStart's String casts show blank text
        // until a caller sets them. Modes 1 and 2 leave them null, which the function casts accept
        // as no callback, and any other mode from the primary constructor changes nothing here.
        when(mode){
            DEFAULT_MODE -> {
                content = ""
                label = ""
            }
            // Outside taps cannot close this dialog, but back can still cancel it, since this mode
            // does not call setCancelable.
            2 -> setCanceledOnTouchOutside(false)
            1 -> {}
        }
    }


    /**
     * Any style other than 1 or 2 becomes DEFAULT_MODE. Only style 2 takes AppDialog from the
     * com.zalneren.cleanup resources.
     */
    internal constructor(context: Context, style: Int): this(
        context,
        if (style == 2) com.zalneren.cleanup.R.style.AppDialog else R.style.AppDialog,
        style.takeIf {
            // For example, style 3 fails this test, so takeIf gives null and the mode becomes 0,
            // while style 2 passes through unchanged.
            it == 1 || it == 2
        } ?: DEFAULT_MODE
    )

    override fun onBackPressed() {
        when(mode){
            // The base class handles the back press first, which cancels the cancelable dialog,
            // and label then runs as a function; a non-function label makes the cast throw
            // ClassCastException.
            2 -> {
                super.onBackPressed()
                @Suppress("UNCHECKED_CAST")
                (label as (() -> Unit )?)?.invoke()
            }
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each branch calls super.onCreate, inflates its layout without a parent and looks up the
        // required children one by one. missingId is updated before every lookup, so the exception
        // names the first view that is absent.
        when(mode){
            DEFAULT_MODE -> {
                super.onCreate(savedInstanceState)
                val view = layoutInflater.inflate(R.layout.dialog_feedback,null,false)
                var missingId = R.id.dialogFeedbackExitBtn
                val exitBtn = ViewBindings.findChildViewById(view, missingId) as TextView?
                if (exitBtn != null) {
                    missingId = R.id.dialogFeedbackText
                    val text = ViewBindings.findChildViewById(view, missingId) as TextView?
                    if (text != null) {
                        missingId = R.id.dialogFeedbackTitle
                        val title = ViewBindings.findChildViewById(view, missingId) as TextView?
                        if (title != null) {
                            // exitBtn, text and title become the binding's first, second and third
                            // views, and onStart reads them back in that order.
                            viewBinding = MainBinding(view as ConstraintLayout, exitBtn, text, title, 1)
                            setContentView((viewBinding as MainBinding).root)
                            return
                        }
                    }
                }
                // This is reached only when a lookup returned null, and getResourceName turns the
                // id into its full resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            1 -> {
                super.onCreate(savedInstanceState)
                val view = layoutInflater.inflate(R.layout.dialog_notification_permission,null,false)
                var missingId = R.id.cancel
                val cancel = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
                if (cancel != null) {
                    missingId = R.id.divider2
                    val divider: View? = ViewBindings.findChildViewById(view, missingId)
                    if (divider != null) {
                        missingId = R.id.go_auth
                        val goAuth = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
                        if (goAuth != null) {
                            missingId = R.id.msg
                            val msg = ViewBindings.findChildViewById(view, missingId) as TextView?
                            if (msg != null) {
                                // The binding keeps cancel, divider, go_auth and msg, and onStart
                                // later reads cancel and goAuth from it.
                                viewBinding = CompressViewBinding(view as ConstraintLayout, cancel, divider, goAuth, msg, 1).apply {
                                    setContentView(root)
                                    when(mode){
                                        // This branch runs only for mode 1, so the window takes
                                        // full width, wraps its content height and is centered.
                                        1 -> {
                                            window?.let {
                                                it.setLayout(
                                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                                )
                                                it.setGravity(Gravity.CENTER)
                                            }
                                        }
                                        else -> {
                                            window?.setLayout(
                                                WindowManager.LayoutParams.MATCH_PARENT,
                                                WindowManager.LayoutParams.MATCH_PARENT
                                            )
                                        }
                                    }
                                    // Together these two calls let the dialog close only from its
                                    // buttons: outside taps and back presses are both ignored.
                                    setCanceledOnTouchOutside(false)
                                    setCancelable(false)
                                }
                                return
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> {
                super.onCreate(savedInstanceState)
                // Any mode other than 0 and 1 lands here, including 2 and unknown values from the
                // primary constructor, and the layout comes from the com.zalneren.cleanup
                // resources.
                val view = layoutInflater.inflate(com.zalneren.cleanup.R.layout.dialog_privacy,null,false)
                var missingId = com.zalneren.cleanup.R.id.agree
                val agree = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
                if (agree != null) {
                    missingId = com.zalneren.cleanup.R.id.content
                    val contentView = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
                    if (contentView != null) {
                        missingId = com.zalneren.cleanup.R.id.reject
                        val reject = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
                        if (reject != null) {
                            // agree, the content text and reject become first, second and third.
                            viewBinding = MainBinding(view as ConstraintLayout, agree, contentView, reject, 7)
                            (viewBinding as MainBinding).apply {
                                setContentView(root)
                                when(mode){
                                    // Mode is never 1 in this branch, so the window is stretched
                                    // to fill the screen in both directions.
                                    1 -> {
                                        window?.let {
                                            it.setLayout(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                            )
                                            it.setGravity(Gravity.CENTER)
                                        }
                                    }
                                    else -> {
                                        window?.setLayout(
                                            WindowManager.LayoutParams.MATCH_PARENT,
                                            WindowManager.LayoutParams.MATCH_PARENT
                                        )
                                    }
                                }
                                val privacyProtocol = "《${context.getString(com.zalneren.cleanup.R.string.string_privacy)}》"
                                val userProtocol = "《${context.getString(com.zalneren.cleanup.R.string.string_protocol_main)}》"
                                // Both titles are wrapped in 《》 and passed as format arguments,
                                // with the user protocol first and privacy second; the format
                                // string decides where each one appears.
                                val source = context.getString(com.zalneren.cleanup.R.string.string_privacy_content,userProtocol,privacyProtocol)
                                val result = SpannableString(source)
                                // indexOf gives the first occurrence of each title. If a title is
                                // absent, the start is -1 and setSpan throws.
                                val privacyStart = source.indexOf(privacyProtocol)
                                val protocolStart = source.indexOf(userProtocol)

                                // Each span covers the wrapped title including its brackets; for
                                // example, a privacy title of 7 characters spans 9. The privacy
                                // span gets tag 0 and the user protocol span gets tag 1.
                                result.setSpan(LinkClickListener(this@MessageDialog,0),privacyStart,privacyStart + privacyProtocol.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                result.setSpan(LinkClickListener(this@MessageDialog,1),protocolStart,protocolStart + userProtocol.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                                (second as AppCompatTextView).apply {
                                    text = result
                                    // Without LinkMovementMethod, a TextView does not pass taps to
                                    // the clickable spans in its text.
                                    movementMethod = LinkMovementMethod.getInstance()
                                }

                                // Agree gets tag 0 and reject gets tag 1. These handlers are set
                                // once here, whereas modes 0 and 1 set theirs in onStart.
                                this.first.setOnClickListener(DialogButtonClickListener(this@MessageDialog,0))

                                this.third.setOnClickListener(DialogButtonClickListener(this@MessageDialog,1))
                            }
                            return
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }

    }

    override fun onStart() {
        // onStart runs on every show after onCreate, so texts and callbacks assigned between
        // construction and show() are picked up here; mode 2 needs nothing extra.
        when(mode){
            DEFAULT_MODE -> {
                super.onStart()
                viewBinding.apply {
                    this as MainBinding
                    // The exit button gets a ClickDispatcher tagged 4. label goes into the second
                    // view and content into the third, and both must be String or null or the cast
                    // throws.
                    this.first.setOnClickListener(ClickDispatcher(4,this@MessageDialog))
                    (this.second as TextView).text = label as String?
                    (this.third as TextView).text = content as String?
                }
            }
            1 -> {
                super.onStart()
                viewBinding.apply {
                    this as CompressViewBinding
                    // go_auth runs content and cancel runs label through ConfirmClick, each then
                    // dismissing the dialog.
                    ViewUtils.setOnClick(this.goAuth, ConfirmClick(this@MessageDialog,0))
                    ViewUtils.setOnClick(this.cancel, ConfirmClick(this@MessageDialog,1))
                }
            }
            else -> super.onStart()
        }
    }
}
