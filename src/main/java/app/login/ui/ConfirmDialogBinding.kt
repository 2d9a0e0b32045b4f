/*
 * Builds the agreement prompt entirely in code and exposes its views through the ViewBinding
 * interface, so callers use it like a generated binding. inflate sizes everything in dp converted
 * by the screen density. It stacks the title, the agreement text and a two-button row vertically,
 * then returns the binding. The caller fills in the agreement text and wires up the two buttons.
 */
package app.login.ui

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.callaren.phonelogin.R

/**
 * The agreement prompt of the login pages: title, agreement text with its links, cancel and
 * confirm. Its views are built in code.
 */
class ConfirmDialogBinding(
    private val rootView: LinearLayout,
    val tvLoginWarnTitle: AppCompatTextView,
    val tvDealInfo: AppCompatTextView,
    val tvCancel: AppCompatTextView,
    val tvConfirm: AppCompatTextView
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ConfirmDialogBinding {
            val context = inflater.context
            // Pixels per dp. At a density of 2.75, the 24 dp side padding becomes 66 px and the
            // 300 dp width becomes 825 px; toInt truncates each result.
            val dp = context.resources.displayMetrics.density
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setBackgroundColor(Color.WHITE)
                setPadding((24 * dp).toInt(), (20 * dp).toInt(), (24 * dp).toInt(), (16 * dp).toInt())
                // Fixed 300 dp width; the height grows with the agreement text.
                layoutParams = ViewGroup.LayoutParams((300 * dp).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val title = AppCompatTextView(context).apply {
                gravity = Gravity.CENTER
                textSize = 17f
                setTypeface(typeface, Typeface.BOLD)
                setTextColor(Color.BLACK)
                setText(R.string.str_pl_verify_dialog_title)
            }
            // No text is set here; the agreement text and its links come from the caller through
            // tvDealInfo.
            val dealInfo = AppCompatTextView(context).apply {
                textSize = 14f
                setPadding(0, (14 * dp).toInt(), 0, (18 * dp).toInt())
            }
            val buttons = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            val cancel = AppCompatTextView(context).apply {
                gravity = Gravity.CENTER
                textSize = 16f
                setText(R.string.str_pl_one_key_login_cancel)
            }
            val confirm = AppCompatTextView(context).apply {
                gravity = Gravity.CENTER
                textSize = 16f
                setText(R.string.str_pl_one_key_login_agree)
            }
            // Zero width with weight 1 gives each button half of the row, 44 dp high.
            buttons.addView(cancel, LinearLayout.LayoutParams(0, (44 * dp).toInt(), 1f))
            buttons.addView(confirm, LinearLayout.LayoutParams(0, (44 * dp).toInt(), 1f))
            // The order of addView sets the vertical order: title, agreement text, then buttons.
            root.addView(title)
            root.addView(dealInfo)
            root.addView(buttons)
            return ConfirmDialogBinding(root, title, dealInfo, cancel, confirm)
        }
    }
}
