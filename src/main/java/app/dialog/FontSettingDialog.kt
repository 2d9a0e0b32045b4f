/*
 * Shows a dialog that previews how text would look at a chosen font scale and asks the user to
 * confirm it. targetSize is the scale to preview. Callers set the four text fields and
 * confirmCallback before show(), since onStart copies them into the views. onCreate builds the
 * binding from dialog_fontsetting once, and onStart fills the texts, sizes the preview and wires
 * both buttons through FontSettingClickListener.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.pellenor.manager.charging.R
import base.BaseActivity
import databinding.DialogBinding
import app.log.AppLog

class FontSettingDialog(context: BaseActivity, private val targetSize:Float) :
    Dialog(context, R.style.AppDialog) {
    lateinit var viewBinding: DialogBinding
    //标题
    var titleText = ""
    //描述
    var messageText = ""
    //消极按钮
    var negativeText = ""
    //积极按钮
    var positiveText = ""
    /**
     * Run only by the positive button, after dismissal; null means nothing further happens.
     */
    var confirmCallback: (() -> Unit)? = null

    /**
     * Each required view is looked up in order, with missingId tracking the current one so the
     * exception reports the first missing view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.dialog_fontsetting, null, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.changeSize
        val changeSize = ViewBindings.findChildViewById(view, missingId) as TextView?
        if (changeSize != null) {
            missingId = R.id.changeSizeAfter
            val changeSizeAfter = ViewBindings.findChildViewById(view, missingId) as TextView?
            if (changeSizeAfter != null) {
                missingId = R.id.changeSizeBefore
                val changeSizeBefore = ViewBindings.findChildViewById(view, missingId) as TextView?
                if (changeSizeBefore != null) {
                    missingId = R.id.changeSizeNoBtn
                    val changeSizeNoBtn = ViewBindings.findChildViewById(view, missingId) as TextView?
                    if (changeSizeNoBtn != null) {
                        missingId = R.id.changeSizeYesBtn
                        val changeSizeYesBtn = ViewBindings.findChildViewById(view, missingId) as TextView?
                        if (changeSizeYesBtn != null) {
                            viewBinding = DialogBinding(view as ConstraintLayout, changeSize, changeSizeAfter, changeSizeBefore, changeSizeNoBtn, changeSizeYesBtn, 0)
                            setContentView(viewBinding.root)
                            return
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onStart() {
        super.onStart()
        (viewBinding.thirdView as TextView).text = titleText
        (viewBinding.secondView as TextView).text = messageText
        val presetScalingRatio = viewBinding.rootLayout.resources.configuration.fontScale
        AppLog.d("FontSettingDialog","当前字体缩放比例："+presetScalingRatio)
        // textSize is in sp, which the system multiplies by the current fontScale, so dividing by
        // it cancels the current scaling and leaves 16 times targetSize; for example, fontScale
        // 1.3 and targetSize 1.0 give about 12.3 sp, which renders the same as 16 sp at scale 1.0.
        val targetFontSize = (targetSize / presetScalingRatio)*16f
        AppLog.d("FontSettingDialog","目标效果的字体DP值为："+targetFontSize)
        (viewBinding.firstView as TextView).text = targetSize.toString()
        (viewBinding.firstView as TextView).textSize = targetFontSize
        (viewBinding.fourthView as TextView).text = negativeText
        viewBinding.fifthView.text = positiveText
        (viewBinding.fourthView as TextView).setOnClickListener(FontSettingClickListener(this,0))
        // Only this button triggers confirmCallback; the other merely dismisses.
        viewBinding.fifthView.setOnClickListener(FontSettingClickListener(this,1))

    }
}
