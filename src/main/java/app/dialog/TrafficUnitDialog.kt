/*
 * Lets the user pick one of four traffic units, B, K, M or G, from four image buttons. onCreate
 * inflates and checks the layout and builds posList in button order. onStart sets the title and
 * gives each button a TrafficOptionClick with its index. A click goes to selectUnit, which maps
 * the index to a unit, tells the picker, updates the highlight and dismisses. selected is read in
 * onCreate and title in onStart, so both take effect only if set before show().
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.traffic.helper.TrafficUnitPicker
import com.pellenor.manager.charging.R
import com.pellenor.manager.charging.bean.TrafficUnit
import databinding.AppTrafficItemBinding
import util.ViewUtils

/**
 * 流量单位选择弹框
 */
internal class TrafficUnitDialog(ctx: Context, themeId : Int): Dialog(ctx,themeId) {

    /**
     * Set in onCreate and read in onStart; because it is lateinit, touching it before the first
     * show throws.
     */
    internal lateinit var viewBinding: AppTrafficItemBinding

    /**
     * Index 0..3 of the highlighted button. onCreate reads it for the first highlight, and each
     * click overwrites it.
     */
    internal var selected: Int = 0

    /**
     * Buttons in index order, one to four, so list index, click index and unit mapping line up.
     */
    internal lateinit var posList: List<AppCompatImageView>

    /**
     * Applied to the title view on every onStart, and null leaves the view empty.
     */
    internal var title: String? = null

    /**
     * When this is null, a click still updates selected and dismisses, but no one receives the
     * unit.
     */
    internal var picker : TrafficUnitPicker? = null

    internal fun selectUnit(selectIndex: Int) {
        selected = selectIndex

        // For example, index 2 gives M. Any index outside 0..3 falls back to B, yet no button is
        // highlighted, since posList has no such index.
        val unit = when(selectIndex){
            0 -> TrafficUnit.B
            1 -> TrafficUnit.K
            2 -> TrafficUnit.M
            3 -> TrafficUnit.G
            else -> TrafficUnit.B
        }

        // Inside run, dialog resolves against the picker, so the picker's dialog is dismissed here
        // and this dialog separately below.
        picker?.run {
            this.unitPicked(unit)
            this.dialog.dismiss()
        }

        // The highlight is updated even though the dialog closes right after, so a later show
        // keeps the last choice, because onCreate does not run again for the same instance.
        posList.forEachIndexed { index, view ->
            view.isSelected = selected == index
        }

        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.dialog_traffic_du_type,null,false)
        // missingId is advanced before each lookup, so the exception names the first absent view.
        var missingId = R.id.buttonFour
        val buttonFour = ViewBindings.findChildViewById(view, missingId) as AppCompatImageView?
        if (buttonFour != null) {
            missingId = R.id.buttonOne
            val buttonOne = ViewBindings.findChildViewById(view, missingId) as AppCompatImageView?
            if (buttonOne != null) {
                missingId = R.id.buttonThree
                val buttonThree = ViewBindings.findChildViewById(view, missingId) as AppCompatImageView?
                if (buttonThree != null) {
                    missingId = R.id.buttonTwo
                    val buttonTwo = ViewBindings.findChildViewById(view, missingId) as AppCompatImageView?
                    if (buttonTwo != null) {
                        missingId = R.id.optionList
                        val optionList = ViewBindings.findChildViewById(view, missingId) as LinearLayoutCompat?
                        if (optionList != null) {
                            missingId = R.id.title
                            val titleView = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
                            if (titleView != null) {
                                viewBinding = AppTrafficItemBinding(
                                    view as ConstraintLayout,
                                    buttonFour,
                                    buttonOne,
                                    buttonThree,
                                    buttonTwo,
                                    optionList,
                                    titleView,
                                    1
                                )
                                setContentView(viewBinding.root)
                                posList = listOf(
                                    viewBinding.buttonOne as AppCompatImageView,
                                    viewBinding.buttonTwo as AppCompatImageView,
                                    viewBinding.buttonThree as AppCompatImageView,
                                    viewBinding.buttonFour as AppCompatImageView,
                                )
                                // Only the starting highlight; the picker hears of clicks alone.
                                posList.forEachIndexed { index, button -> button.isSelected = selected == index }
                                return
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onStart() {
        // Listeners are rebound on each show with fixed indices 0..3, matching posList and the
        // unit mapping in selectUnit.
        super.onStart()
        (viewBinding.title as AppCompatTextView).text = title
        ViewUtils.setOnClick(viewBinding.buttonOne,TrafficOptionClick(this,0))
        ViewUtils.setOnClick(viewBinding.buttonTwo,TrafficOptionClick(this,1))
        ViewUtils.setOnClick(viewBinding.buttonThree,TrafficOptionClick(this,2))
        ViewUtils.setOnClick(viewBinding.buttonFour,TrafficOptionClick(this,3))
    }
}
