/*
 * Runs one UI task chosen by the integer i on the object held in target. run casts target to the
 * type that case expects, so a mismatched pair throws ClassCastException. It is a Runnable meant
 * to be posted: case 1 schedules the listener's retryRunnable every 500 ms, and the padding and
 * height cases read sizes that exist only after layout. The other cases refresh, scroll, bind a
 * player or dismiss a dialog, and any i outside 0 to 10 shows target as a toast.
 */
package app.ui.task

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.zalneren.cleanup.business.detail.BaseMediaDetailView
import com.zalneren.cleanup.business.detail.MediaDetailActivity
import com.zalneren.cleanup.business.detail.VideoMediaDetailView
import com.zalneren.cleanup.business.home.HomeFragmentView
import com.zalneren.cleanup.business.repeat.AlbumRepeatView
import com.zalneren.cleanup.business.similar.AlbumSimilarView
import com.zalneren.cleanup.business.synthesize.AlbumSynthesizeView
import com.zalneren.cleanup.widget.HomeGalleryGroupView
import com.tools.pay.LoadingDialog
import com.tools.pay.utils.ToastUtils
import app.log.AppLog2
import app.compress.PlayerEventListener2
import app.retain.ui.GroupViewHolder
import app.util5.AppUtils

class ActionRunnable(
    val i: Int,
    val target: Any,
) : Runnable {

    override fun run() {
        when (i) {
            0 -> PlNoteLoginActivity.showEnterAnimation(target as PlNoteLoginActivity)

            1 -> {
                // Reports position and duration in seconds, then reschedules itself
                val listener = target as PlayerEventListener2
                val player = listener.player
                val position = player.currentPosition
                val step: Long = 1000
                // Integer division drops the remainder, so a position of 2,750 ms reports as 2 s.
                val positionSeconds = position / step
                val durationSeconds = player.duration / step
                (listener.onRetry as ((Long, Long) -> Unit)?)?.invoke(positionSeconds, durationSeconds)
                // Schedules the listener's retryRunnable 500 ms later, so reports repeat about
                // twice a second while that runnable keeps posting.
                listener.mainHandler.postDelayed(listener.retryRunnable, 500L)
            }

            2 -> {
                val view: View = target as RecyclerView
                // Right padding equals the width minus the pixel sizes of 16, 56 and 8 dp. For
                // example, at 1 px per dp a 360 px list gets 280 px of right padding.
                val end = view.width - AppUtils.dp2px(16) - AppUtils.dp2px(56) - AppUtils.dp2px(8)
                view.setPadding(view.paddingStart, view.paddingTop, end, view.paddingBottom)
            }

            3 -> {
                val view = target as BaseMediaDetailView
                val binding = view.binding
                if (binding != null) {
                    // Does nothing if the binding or the list is null.
                    val list = binding.recyclerView as RecyclerView?
                    list?.scrollToPosition(MediaDetailActivity.getStartPosition())
                }
            }

            4 -> {
                val view = target as VideoMediaDetailView
                val pagerAdapter = view.pagerAdapter
                if (pagerAdapter != null) {
                    // The player is attached only when a holder exists at currentIndex.
                    val holder = pagerAdapter.findHolderAt(view.currentIndex)
                    if (holder != null) {
                        val player = view.player
                        if (player != null) {
                            holder.playerView.setPlayer(player)
                        }
                    }
                }
                // Seeks to the item at currentIndex from its start, whether or not a holder was
                // found.
                view.player?.seekTo(view.currentIndex, 0L)
                // pendingPlay is cleared so the play request is used once; otherwise the player is
                // paused.
                if (view.pendingPlay) {
                    view.pendingPlay = false
                    view.player?.playWhenReady = true
                    view.player?.prepare()
                } else {
                    view.player?.pause()
                }
            }

            5 -> {
                val holder = target as GroupViewHolder
                // The same 16 + 56 + 8 dp subtraction as case 2, applied to the group's list view.
                val end = holder.getListView().width - AppUtils.dp2px(16) - AppUtils.dp2px(56) - AppUtils.dp2px(8)
                holder.getListView().setPadding(
                    holder.getListView().paddingStart,
                    holder.getListView().paddingTop,
                    end,
                    holder.getListView().paddingBottom
                )
            }

            6 -> {
                val view = target as HomeFragmentView
                val binding = view.groupsBinding
                // groupsBinding is checked again before each refresh, so each group refreshes only
                // when the binding is present.
                if (binding != null) {
                    (binding.groupVideo as HomeGalleryGroupView?)?.refresh()
                }
                val secondBinding = view.groupsBinding
                if (secondBinding != null) {
                    (secondBinding.groupSimilarVideo as HomeGalleryGroupView?)?.refresh()
                }
            }

            7 -> (target as AlbumRepeatView).refreshData()

            8 -> {
                val view = target as AlbumSimilarView
                // Reads the delete card's measured height, which is 0 until that view has been
                // laid out.
                view.bottomHeight = view.binding.cardDelView.height
                AppLog2.debug(view.getLogTag(), "bottomH:" + view.bottomHeight)
            }

            9 -> (target as AlbumSynthesizeView).refreshData()
            10 -> (target as LoadingDialog).dismiss()

            else -> ToastUtils.show(target as CharSequence)
        }
    }
}
