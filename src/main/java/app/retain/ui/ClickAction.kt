/*
 * A single click or result callback whose behaviour depends on mode. Mode 0 rebinds a gallery row,
 * mode 1 clears a preference flag and slides a view down, mode 2 forwards a group item click, and
 * any other mode treats the argument as a time value picked in a SortDialog. The target is stored
 * untyped and cast to whatever the mode expects, so pairing a mode with the wrong target throws
 * ClassCastException. Modes 1 and 2 cast the argument to View and go through invoke(View). Index
 * selects the row, the preference key, or whether the start or the end time is set.
 */
package app.retain.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.teldador.MultiAnimatorListener
import app.cleanup.ui.MediaGroupAdapter
import app.dialogs.SortDialog
import app.log.AppLog2
import app.prefs.AdConfig as AppPrefs
import java.time.LocalDateTime
import java.time.LocalTime

class ClickAction : Function1<Any, Unit> {

    val mode: Int
    val index: Int
    val target: Any

    /**
     * Used for mode 1, where target is the view to animate away; View implements
     * KeyEvent.Callback, so a View can be passed here.
     */
    constructor(index: Int, target: KeyEvent.Callback, mode: Int) {
        this.mode = mode
        this.index = index
        this.target = target
    }

    constructor(target: RecyclerView.Adapter<*>, index: Int, mode: Int) {
        this.mode = mode
        this.target = target
        this.index = index
    }

    override fun invoke(p1: Any) {
        when(mode){
            0->{
                (target as MediaGalleryAdapter).let { adapter ->
                    val bundle = Bundle()
                    bundle.putBoolean("notify_select_status", true)
                    // refresh the bound holder at the clicked position
                    adapter.boundHolders.forEach {
                        // Only holders that are currently bound are searched, so if the clicked
                        // row is off screen nothing is rebound here and the change shows on its
                        // next bind.
                        if (it.bindingAdapterPosition == index) {
                            val adapterPosition = it.bindingAdapterPosition
                            it as MediaItemHolder
                            if(bundle.getBoolean("notify_select_status",false)){
                                it.bindEntity(adapter.items[adapterPosition])
                            }

                        }
                    }
                }
            }
            1->{
                invoke(p1 as View)
            }

            2->{
                invoke(p1 as View)
            }

            else->{
                // In the time-picking modes the argument must be a Number. It is widened to Long
                // before being compared with startTime and endTime.
                val result = (p1 as Number).toLong()
                AppLog2.externalLog("SortTypeDialog","result:$result")

                // Index 0 means the start time was picked; any other index means the end time was
                // picked.
                if (index == 0) {
                    (target as SortDialog).let {
                        // If an end time is set and lies before the pick (1 <= endTime < result),
                        // the start becomes the first day of the end's month at midnight.
                        // Otherwise, including when endTime is 0, the first day of the picked
                        // month is used. Example: endTime 500 and result 900 use endTime's month,
                        // while endTime 0 uses result's month.
                        if (it.endTime in 1..<result) {
                            it.startTime = com.bumptech.glide.f_2.w(
                                LocalDateTime.of(
                                    com.bumptech.glide.f_2.v(it.endTime).withDayOfMonth(1).toLocalDate(),
                                    LocalTime.MIN
                                )
                            )
                        } else {
                            it.startTime = com.bumptech.glide.f_2.w(
                                LocalDateTime.of(
                                    com.bumptech.glide.f_2.v(result).withDayOfMonth(1).toLocalDate(),
                                    LocalTime.MIN
                                )
                            )
                        }
                        AppLog2.externalLog("SortTypeDialog", "startTime:" + it.startTime)
                        // The dialog's start display is refreshed only after startTime has been
                        // stored.
                        it.showStartTime()
                    }
                } else {
                    (target as SortDialog).let {
                        // Mirrors the start branch. A pick earlier than a set start time puts the
                        // end at SortDialog.monthEndTime of the start's month; otherwise it uses
                        // the picked month.
                        if (it.startTime > 0 && result < it.startTime) {
                            it.endTime = SortDialog.monthEndTime(it, com.bumptech.glide.f_2.v(it.startTime))
                        } else {
                            it.endTime = SortDialog.monthEndTime(it, com.bumptech.glide.f_2.v(result))
                        }
                        AppLog2.externalLog("SortTypeDialog", "endTime:" + it.endTime)
                        it.showEndTime()
                    }
                }
            }

        }
    }

    fun invoke(view: View) {
        when (mode) {
            1 -> {
                // Each index clears its own preference key. Index 0 and any index above 6 share
                // the last key.
                when(index){
                    1->{
                        AppPrefs.instance().putBoolean("k_r_a_p", false)
                    }

                    2->{
                        AppPrefs.instance().putBoolean("k_s_a_p", false)
                    }

                    3->{
                        AppPrefs.instance().putBoolean("k_s_v_p", false)
                    }
                    4->{
                        AppPrefs.instance().putBoolean("k_s_s_p", false)
                    }
                    5->{
                        AppPrefs.instance().putBoolean("k_s_p", false)
                    }
                    6->{
                        AppPrefs.instance().putBoolean("k_f_v_p", false)
                    }
                    else->{
                        AppPrefs.instance().putBoolean("k_e_a_p", false)
                    }
                }
                // The view that animates is target, not the view argument. It slides down by its
                // own height over 350 ms.
                val animView = target as View
                val height = animView.height
                animView.animate().translationY(height.toFloat()).setDuration(350).setListener(MultiAnimatorListener(3, animView)).start()
            }

            else -> {
                (target as MediaGroupAdapter).let {
                    // Reached for mode 2. Index must be a valid position in the
                    // MediaGroupAdapter's items.
                    it.onItemClick.invoke(it.items[index])
                }
            }
        }
    }
}
