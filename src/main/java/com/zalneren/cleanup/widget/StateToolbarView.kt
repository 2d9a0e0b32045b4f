/*
 * A toolbar that inflates its layout by hand, builds a ScanSummaryBinding from the child views it
 * looks up, reads its type, title and select-all flag from XML attributes, and then draws one of
 * three modes. The fields state, allChoice and isEditing drive the drawing, and updateToolbarState
 * dispatches to the show method for the current state. After changing a field directly, a caller
 * has to call updateToolbarState to redraw; setAllChoiceState sets the flag and redraws in one
 * call. Each show method sets only some of the views.
 */
package com.zalneren.cleanup.widget

import androidx.viewbinding.ViewBindings
import binding.ScanSummaryBinding

import media.preview.StateToolbarClickListener
import ui.StateToolbarListener
import ui.ToolbarState

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.g

import com.zalneren.cleanup.R

import app.login.ui.ResourceUtils

import util.setClickAction

class StateToolbarView(
    context: Context,
    attr: AttributeSet?,
) : FrameLayout(context, attr) {

    /**
     * Select-all flag; it defaults to true when the attribute is absent, and showOverlapState
     * resets it to false whenever it runs outside editing mode.
     */
    @JvmField
    var allChoice: Boolean = false
    /**
     * Read only by showOverlapState; showNormalState clears it.
     */
    @JvmField
    var isEditing: Boolean = false

    /**
     * Stored by both setListener overloads; nothing in this class calls it.
     */
    @JvmField
    var listener: StateToolbarListener? = null
    /**
     * Set from the stateToolbarViewType attribute; assigning it redraws nothing until
     * updateToolbarState runs.
     */
    @JvmField
    var state = ToolbarState.NORMAL

    @JvmField
    val binding: ScanSummaryBinding

    init {
        val inflateView = LayoutInflater.from(context).inflate(R.layout.layout_state_toolbar, this, false)
        addView(inflateView)

        // a required child view is missing from the inflated layout
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + inflateView.resources.getResourceName(id)
        )

        // Every view is looked up before binding is assigned, because the val binding needs all of
        // them at once. A missing id fails construction through missingView, and a view of another
        // type throws a ClassCastException.
        val ivBack = ViewBindings.findChildViewById(inflateView, R.id.ivBack) as AppCompatImageView?
            ?: missingView(R.id.ivBack)
        val ivChoiceState = ViewBindings.findChildViewById(inflateView, R.id.ivChoiceState) as AppCompatImageView?
            ?: missingView(R.id.ivChoiceState)
        val ivLeftChoiceState = ViewBindings.findChildViewById(inflateView, R.id.ivLeftChoiceState) as AppCompatImageView?
            ?: missingView(R.id.ivLeftChoiceState)
        val llLeftArea = ViewBindings.findChildViewById(inflateView, R.id.llLeftArea) as LinearLayout?
            ?: missingView(R.id.llLeftArea)
        val llLeftChoiceArea = ViewBindings.findChildViewById(inflateView, R.id.llLeftChoiceArea) as LinearLayout?
            ?: missingView(R.id.llLeftChoiceArea)
        val llRightArea = ViewBindings.findChildViewById(inflateView, R.id.llRightArea) as LinearLayout?
            ?: missingView(R.id.llRightArea)
        val tvLeftChoiceState = ViewBindings.findChildViewById(inflateView, R.id.tvLeftChoiceState) as AppCompatTextView?
            ?: missingView(R.id.tvLeftChoiceState)
        val tvRightChoiceState = ViewBindings.findChildViewById(inflateView, R.id.tvRightChoiceState) as AppCompatTextView?
            ?: missingView(R.id.tvRightChoiceState)
        val tvToolbarTitle = ViewBindings.findChildViewById(inflateView, R.id.tvToolbarTitle) as AppCompatTextView?
            ?: missingView(R.id.tvToolbarTitle)

        // The layout root must be a ConstraintLayout, or this cast throws.
        binding = ScanSummaryBinding(
            inflateView as ConstraintLayout, ivBack, ivChoiceState, ivLeftChoiceState, llLeftArea,
            llLeftChoiceArea, llRightArea, tvLeftChoiceState, tvRightChoiceState, tvToolbarTitle
        )
        // The typed array is recycled only after the last attribute is read and the listeners are
        // set.
        val ta = context.obtainStyledAttributes(attr, R.styleable.StateToolbarView)
        /**  类型 **/
        val stateToolbarViewType = ta.getInt(R.styleable.StateToolbarView_stateToolbarViewType, 0)
        // A missing title leaves the title text empty.
        val title = ta.getString(R.styleable.StateToolbarView_title) ?: ""
        allChoice = ta.getBoolean(R.styleable.StateToolbarView_isAllChoice, true)
        binding.tvToolbarTitle.text = title

        // For example, 0 gives NORMAL and 1 gives OVERLAP; 2 and any other value fall to SINGLE.
        state = when (stateToolbarViewType) {
            0 -> ToolbarState.NORMAL
            1 -> ToolbarState.OVERLAP
            else -> ToolbarState.SINGLE
        }
        // Draws the initial mode before the click listeners are attached.
        updateToolbarState()
        ivBack.setClickAction(g(14, this))
        binding.llRightArea.setOnClickListener(
            StateToolbarClickListener(
                this,
                0
            )
        )
        binding.llLeftChoiceArea.setOnClickListener(
            StateToolbarClickListener(
                this,
                1
            )
        )
        ta.recycle()
    }

    /**
     * Leaves editing mode and shows the right area, whose selected look and text follow allChoice.
     */
    fun showNormalState() {
        isEditing = false
        binding.llLeftChoiceArea.visibility = GONE
        binding.llRightArea.visibility = VISIBLE

        // 更新选择状态
        if (allChoice) {
            binding.llRightArea.isSelected = true
            binding.ivChoiceState.isSelected = true
            binding.tvRightChoiceState.text =
                ResourceUtils.getString(R.string.str_cancel_all_choice)
        } else {
            binding.llRightArea.isSelected = false
            binding.ivChoiceState.isSelected = false
            binding.tvRightChoiceState.text =
                ResourceUtils.getString(R.string.str_all_choice)
        }
    }

    /**
     * For example, with isEditing and allChoice both true, the left choice area shows as selected
     * with the cancel-all text and the right text reads cancel. Outside editing, allChoice is
     * forced to false and the left choice area is hidden, so the second block is skipped.
     */
    fun showOverlapState() {
        binding.llRightArea.isSelected = true
        binding.ivChoiceState.visibility = GONE

        // 编辑模式显示取消按钮
        if (isEditing) {
            binding.llLeftArea.visibility = INVISIBLE
            binding.llLeftChoiceArea.visibility = VISIBLE
            binding.tvRightChoiceState.text = ResourceUtils.getString(R.string.string_cancel)
        } else {
            binding.tvRightChoiceState.text = ResourceUtils.getString(R.string.str_choice_text)
            binding.llLeftArea.visibility = VISIBLE
            binding.llLeftChoiceArea.visibility = GONE
            // 退出选择模式予以默认值false
            allChoice = false
        }
        // 更新选择状态
        if (binding.llLeftChoiceArea.visibility == VISIBLE) {
            if (allChoice) {
                binding.llLeftChoiceArea.isSelected = true
                binding.ivLeftChoiceState.isSelected = true
                binding.tvLeftChoiceState.text =
                    ResourceUtils.getString(R.string.str_cancel_all_choice)
            } else {
                binding.llLeftChoiceArea.isSelected = false
                binding.ivLeftChoiceState.isSelected = false
                binding.tvLeftChoiceState.text =
                    ResourceUtils.getString(R.string.str_all_choice)
            }
        }
    }

    /**
     * Changes neither isEditing nor allChoice, and leaves llRightArea's visibility as it was.
     */
    private fun showSingleState() {
        binding.llLeftChoiceArea.visibility = GONE
        binding.llRightArea.isSelected = true
        binding.ivChoiceState.visibility = GONE
        binding.tvRightChoiceState.text =
            ResourceUtils.getString(R.string.str_not_all_retain_text)
    }

    /**
     * The new value is redrawn under the current state. In OVERLAP outside editing mode,
     * showOverlapState turns it back to false straight away.
     */
    fun setAllChoiceState(state: Boolean) {
        this.allChoice = state
        updateToolbarState()
    }

    fun updateToolbarState() {
        when (state) {
            ToolbarState.NORMAL -> showNormalState()
            ToolbarState.OVERLAP -> showOverlapState()
            ToolbarState.SINGLE -> showSingleState()
        }
    }

    fun setListener(listener: StateToolbarListener) {
        this.listener = listener
    }

    /**
     * Listener that only follows the select-all state.
     */
    fun setListener(onAllChoice: (Boolean) -> Unit) {
        // The adapter forwards only the select-all flag, drops isEditing, and ignores onAction.
        setListener(object : StateToolbarListener {
            override fun onStateChanged(allChoice: Boolean, isEditing: Boolean) = onAllChoice(allChoice)

            override fun onAction() {}
        })
    }

    fun setTitle(str: String) {
        binding.tvToolbarTitle.text = str
    }

    /**
     * Only the alpha changes, so the hidden title still takes up its layout space.
     */
    fun setContentAlpha(isAlpha: Boolean) {
        binding.tvToolbarTitle.alpha = if (isAlpha) 1f else 0f
    }

    /**
     * The state fields stay unchanged; a later updateToolbarState restores only the views that the
     * current mode's show method sets.
     */
    fun hideChoiceAreas() {
        binding.llLeftChoiceArea.visibility = GONE
        binding.llRightArea.visibility = GONE
        binding.llLeftArea.visibility = VISIBLE
        binding.tvToolbarTitle.alpha = 0f
    }

    fun getAllChoiceState() = allChoice

    companion object {
        //0 :normal 1:overlap 2:single
        const val DEFAULT_TYPE = 0
    }
}
