/*
 * Lets the user pick one of five font scales from 1.0 to 1.8 and keeps the choice in preferences
 * under "key_font_scale". createBinding must run first, since onCreate reads mViewBinding.
 * onCreate then maps each option button to its scale, wires clicks through FontScaleClickHandler,
 * resolves a starting scale from the stored value or from the system font scale, and marks it with
 * applyFontScale. Choosing a scale opens a FontSettingDialog whose confirmation is handled by
 * FontScaleConfirmAction. applyFontScale saves the scale and restyles the buttons, so that exactly
 * one shows the in-use style.
 */
package com.pellenor.manager.charging.business.wordsizesetting

import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import app.dialog.FontSettingDialog
import app.fontscale.CollectFontScaleCoroutine
import app.fontscale.FontScaleClickHandler
import app.fontscale.FontScaleConfirmAction
import androidx.lifecycle.lifecycleScope
import app.login.ui.ResourceUtils
import app.report.stats.EventReporterHub
import app.report.stats.ReporterData
import app.prefs.PreferenceStore
import com.bumptech.glide.c_2
import com.pellenor.manager.charging.R
import com.evtaza.comm.base.ActivityView
import com.evtaza.comm.widget.StatusBar
import app.concurrent.CoroutineUtils
import util.ViewUtils
import androidx.core.content.ContextCompat
import databinding.WordSizeSetBinding
import androidx.viewbinding.ViewBinding

class WordSizeSetActivityView : ActivityView() {
    /**
     * Set in createBinding only after all required views are found; updateButtonState also reads
     * its root context for colors.
     */
    lateinit var mViewBinding: WordSizeSetBinding
    /**
     * Maps each option button to its scale; it is built in onCreate and must exist, non-empty,
     * before applyFontScale runs, because first() throws on an empty map.
     */
    lateinit var WordSizeSetButtons: Map<TextView, Float>
    /**
     * Replaced on each showFontDialog call, so it refers only to the dialog opened most recently.
     */
    var fontDialog: FontSettingDialog? = null // 字体大小设置dialog
    /**
     * Stays 1f until onCreate resolves the stored or derived scale.
     */
    var fontScale = 1f

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.activity_word_size_set, null, false)
        // 逐个查找必需的子视图，缺失时抛出对应 ID
        var id = R.id.status_view
        // Any failed lookup leaves the labelled run block through return@findViews, leaving id on
        // the missing view and dropping to the throw below.
        run findViews@{
            if (ViewBindings.findChildViewById(view, id) as StatusBar? == null) return@findViews
            id = R.id.title
            if (ViewBindings.findChildViewById(view, id) as AppCompatTextView? == null) return@findViews
            val root = view as ConstraintLayout
            id = R.id.wordSizeSetExitBtn
            val exitButton = ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@findViews
            id = R.id.wordSizeSetOnePointEight
            // The row containers and the size and text views are only checked for presence; only
            // the exit button and the five Btn views go into the binding.
            if (ViewBindings.findChildViewById(view, id) as ConstraintLayout? == null) return@findViews
            id = R.id.wordSizeSetOnePointEightBtn
            val eightButton = ViewBindings.findChildViewById(view, id) as TextView? ?: return@findViews
            id = R.id.wordSizeSetOnePointEightSize
            if (ViewBindings.findChildViewById(view, id) as TextView? == null) return@findViews
            id = R.id.wordSizeSetOnePointEightText
            if (ViewBindings.findChildViewById(view, id) as TextView? == null) return@findViews
            id = R.id.wordSizeSetOnePointFour
            if (ViewBindings.findChildViewById(view, id) as ConstraintLayout? == null) return@findViews
            id = R.id.wordSizeSetOnePointFourBtn
            val fourButton = ViewBindings.findChildViewById(view, id) as TextView? ?: return@findViews
            id = R.id.wordSizeSetOnePointFourSize
            if (ViewBindings.findChildViewById(view, id) as TextView? == null) return@findViews
            id = R.id.wordSizeSetOnePointFourText
            if (ViewBindings.findChildViewById(view, id) as TextView? == null) return@findViews
            id = R.id.wordSizeSetOnePointSix
            if (ViewBindings.findChildViewById(view, id) as ConstraintLayout? == null) return@findViews
            id = R.id.wordSizeSetOnePointSixBtn
            val sixButton = ViewBindings.findChildViewById(view, id) as TextView? ?: return@findViews
            id = R.id.wordSizeSetOnePointSixSize
            if (ViewBindings.findChildViewById(view, id) as TextView? == null) return@findViews
            id = R.id.wordSizeSetOnePointSixText
            if (ViewBindings.findChildViewById(view, id) as TextView? == null) return@findViews
            id = R.id.wordSizeSetOnePointTwo
            if (ViewBindings.findChildViewById(view, id) as ConstraintLayout? == null) return@findViews
            id = R.id.wordSizeSetOnePointTwoBtn
            val twoButton = ViewBindings.findChildViewById(view, id) as TextView? ?: return@findViews
            id = R.id.wordSizeSetOnePointTwoSize
            if (ViewBindings.findChildViewById(view, id) as TextView? == null) return@findViews
            id = R.id.wordSizeSetOnePointTwoText
            if (ViewBindings.findChildViewById(view, id) as TextView? == null) return@findViews
            id = R.id.wordSizeSetOnePointZero
            if (ViewBindings.findChildViewById(view, id) as ConstraintLayout? == null) return@findViews
            id = R.id.wordSizeSetOnePointZeroBtn
            val zeroButton = ViewBindings.findChildViewById(view, id) as TextView? ?: return@findViews
            id = R.id.wordSizeSetOnePointZeroSize
            if (ViewBindings.findChildViewById(view, id) as TextView? == null) return@findViews
            id = R.id.wordSizeSetOnePointZeroText
            if (ViewBindings.findChildViewById(view, id) as TextView? == null) return@findViews
            // Argument order follows the binding's constructor (eight, four, six, two, zero);
            // onCreate reads the buttons by property name.
            val binding = WordSizeSetBinding(root, exitButton, eightButton, fourButton, sixButton, twoButton, zeroButton)
            mViewBinding = binding
            return binding
        }
        // Reached only through return@findViews, with id still pointing at the first view that was
        // missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    /**
     * Reports the event, builds and stores the dialog for the candidate scale, shows it, then
     * reports the show; the stored scale is untouched here.
     */
    fun showFontDialog(scale: Float) {
        EventReporterHub.report("font_scale_setting", null, 3)
        // 显示二次弹窗
        val dialog = FontSettingDialog(activity, scale)
        fontDialog = dialog
        dialog.titleText = ResourceUtils.getString(R.string.cnllgx_app_str_dialog_wordbefore)
        dialog.messageText = ResourceUtils.getString(R.string.cnllgx_app_str_dialog_wordafter)
        dialog.negativeText = ResourceUtils.getString(R.string.cnllgx_app_string_cancel)
        dialog.positiveText = ResourceUtils.getString(R.string.cnllgx_app_string_confirm)
        // The confirm action gets this view and the scale the user picked, so it can act on that
        // exact value.
        dialog.confirmCallback = FontScaleConfirmAction(this, scale, 1)
        fontDialog?.show()
        c_2.y(ReporterData("dialog", "font_setting_dialog"), "show", 2)
    }

    /**
     * Alias kept so callers can choose a scale without knowing a dialog comes first.
     */
    fun selectFontScale(scale: Float) = showFontDialog(scale)

    /**
     * Persists the scale and restyles every button; for example, 1.4f selects fourButton and
     * resets the other four to the unselected style.
     */
    fun applyFontScale(fontScale: Float) {
        this.fontScale = fontScale

        // 保存选择
        PreferenceStore.instance.prefs.edit().putFloat("key_font_scale", fontScale).apply()

        // 更新所有按钮状态
        var selectedButton: TextView? = WordSizeSetButtons.keys.first()
        // The matching button is skipped here, so it is styled exactly once, as selected, after
        // the loop.
        WordSizeSetButtons.forEach { (button, value) ->
            if (value == this.fontScale) {
                selectedButton = button
            } else {
                updateButtonState(button, false)
            }
        }
        // Never null: first() either returns a key or throws.
        updateButtonState(selectedButton!!, true)
    }

    /**
     * The selected button is made unclickable, so tapping the scale already in use does nothing;
     * the others stay clickable.
     */
    fun updateButtonState(button: TextView, isSelected: Boolean) {
        if (isSelected) {
            // 已开启：不可点击，使用“使用中”样式
            button.isClickable = false
            button.isSelected = true // 用于样式联动
            button.setBackgroundResource(R.drawable.cnllgx_app_bg_word_size_selected)
            button.setTextColor(
                ContextCompat.getColor(
                    mViewBinding.root.context,
                    R.color.color_BCC2D5
                )
            )
            button.text = ResourceUtils.getString(R.string.cnllgx_app_str_wordsizeset_default_use)
        } else {
            // 未选中：可点击，使用“设置默认字体”样式
            button.isClickable = true
            button.isSelected = false
            button.setBackgroundResource(R.drawable.cnllgx_app_bg_word_size_unselect)
            button.setTextColor(ContextCompat.getColor(mViewBinding.root.context, R.color.color_3861F5))
            button.text = ResourceUtils.getString(R.string.cnllgx_app_str_wordsizeset_default_set)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        EventReporterHub.report("font_scale_show", null, 3)
        // Starts CollectFontScaleCoroutine against the owner's lifecycleScope and hands it this
        // view.
        CoroutineUtils.launch(
            owner.lifecycleScope,
            null,
            0,
            CollectFontScaleCoroutine(owner, this, null),
            3
        )

        // The entry order sets the fallback in applyFontScale, and the five values are the only
        // scales that can show as selected.
        WordSizeSetButtons = mapOf(
            mViewBinding.zeroButton to 1.0f,
            mViewBinding.twoButton to 1.2f,
            mViewBinding.fourButton to 1.4f,
            mViewBinding.sixButton to 1.6f,
            mViewBinding.eightButton to 1.8f
        )

        // Handler indices 0 to 4 follow the same order as the scales above; the exit button gets 5
        // at the end of onCreate.
        ViewUtils.setOnClick(mViewBinding.zeroButton, FontScaleClickHandler(this, 0))
        ViewUtils.setOnClick(mViewBinding.twoButton, FontScaleClickHandler(this, 1))
        ViewUtils.setOnClick(mViewBinding.fourButton, FontScaleClickHandler(this, 2))
        ViewUtils.setOnClick(mViewBinding.sixButton, FontScaleClickHandler(this, 3))
        ViewUtils.setOnClick(mViewBinding.eightButton, FontScaleClickHandler(this, 4))

        // -1f marks that no scale has been saved yet.
        val fontScale = PreferenceStore.instance.prefs.getFloat("key_font_scale", -1f)
        if (fontScale == -1f) {
            // Preset so that a system value matching no branch below, such as NaN, still ends at
            // 1f.
            this.fontScale = 1f
            val configFontScale = mViewBinding.root.resources.configuration.fontScale.toDouble()
            // The ranges share their end points, and when takes the first branch that matches:
            // 1.15 gives 1.2f, exactly 1.5 gives 1.4f, 1.0 gives 1f, and 2.0 gives 1.8f.
            when {
                configFontScale < 1.1 -> {
                    this.fontScale = 1f
                }

                configFontScale in 1.1..1.3 -> {
                    this.fontScale = 1.2f
                }

                configFontScale in 1.3..1.5 -> {
                    this.fontScale = 1.4f
                }

                configFontScale in 1.5..1.7 -> {
                    this.fontScale = 1.6f
                }

                configFontScale > 1.7 -> {
                    this.fontScale = 1.8f
                }
            }
            // Saving the derived value means later launches take the else branch and no longer
            // follow the system setting.
            PreferenceStore.instance.prefs.edit().putFloat("key_font_scale", this.fontScale).apply()
        } else {
            this.fontScale = fontScale
        }
        // Runs after WordSizeSetButtons is built, which applyFontScale requires; it also writes
        // the preference again.
        applyFontScale(this.fontScale)
        ViewUtils.setOnClick(mViewBinding.exitButton, FontScaleClickHandler(this, 5))
    }
}
