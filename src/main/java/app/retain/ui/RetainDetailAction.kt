/*
 * Dispatches retain-detail callbacks by mode: 0 reacts to a selection change, 1 closes the
 * activity, and 2 and 3 open the stop dialog for all or for selected items. Any other mode
 * receives a list position and sets up the group list. That setup builds the adapter, its
 * callbacks and its decoration only while retainHelper is null. Later calls only attach listeners
 * and post the follow-up runnable.
 */
package app.retain.ui

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.ItemClickAction
import app.login.ui.ResourceUtils
import app.dialogs.RetainStopMode as StopMode
import app.retain.ui.GroupAdapter as MediaGroupHolder
import app.retain.ui.RetainAnimRunnable as RetainDetailRunnable
import app.divider.DividerBuilder
import app.divider.ListDividerDecoration
import app.media.preview.VideoPlayerListener
import app.media.query.MediaLoader
import app.db.schema.CleanupHelper as ShareActionLambda
import app.util5.AppUtils
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.detail.retain.RetainDetailActivity
import com.zalneren.cleanup.business.detail.retain.RetainDetailView
import com.zalneren.cleanup.db.entity.SavePicEntity

class RetainDetailAction(private val view: RetainDetailView, private val mode: Int) : (Any?) -> Unit {
   override fun invoke(p0: Any?) {
      when (mode) {
         0 -> {
            // The cast only checks the argument type; any other type throws ClassCastException.
            p0 as SavePicEntity
            RetainDetailActivity.notifyOnFinish = true
            view.refreshBottomArea()
         }

         1 -> {
            p0 as View
            view.activity.finish()
         }

         2 -> {
            p0 as View
            RetainDetailView.showDialog(
               view,
               StopMode.STOP_ALL_RETAIN
            )
         }

         3 -> {
            p0 as View
            RetainDetailView.showDialog(
               view,
               StopMode.STOP_SEL_RETAIN
            )
         }

         else -> {
            // Any mode outside 0 to 3 lands here, so the argument must be a Number holding the
            // position.
            val position = (p0 as Number).toInt()
            if (view.retainHelper == null) {
               val adapter =
                  MediaGroupHolder(
                     position,
                     MediaLoader.mediaCache
                  )
               // Hidden until the list has been laid out
               view.viewBinding.recyclerView.alpha = 0.0f
               view.retainHelper = adapter
               // Selection events come back into this class as mode 0, which sets notifyOnFinish
               // and refreshes the bottom area.
               adapter.onSelect =
                  RetainDetailAction(view, 0)
               adapter.onItemClick =
                  ItemClickAction(2, view)
               adapter.listener =
                  ShareActionLambda(2, view)

               val builder: DividerBuilder = DividerBuilder(view.activity)
               // Rows are spaced 18dp apart with a transparent drawable, so they are separated by
               // a gap only.
               builder.dividerSize = AppUtils.dipToIntPx(18)
               builder.divider =
                  ColorDrawable(ResourceUtils.getColor(R.color.transparent))
               view.viewBinding.recyclerView.addItemDecoration(
                  ListDividerDecoration(
                     builder
                  )
               )

               view.viewBinding.recyclerView.layoutManager = LinearLayoutManager(view.activity)
               view.viewBinding.recyclerView.setAdapter(view.retainHelper)
               view.viewBinding.recyclerView.postOnAnimationDelayed(
                  RetainDetailRunnable(
                     view,
                     0
                  ), 100L
               )
            }

            view.viewBinding.recyclerView.addOnScrollListener(
               androidx.recyclerview.widget.l_2(2, view)
            )
            // The cast result may be null. The player listener is set up only when there is a view
            // model and no listener yet, so repeated calls attach no second listener.
            val viewModel = view.viewModel() as RetainDetailViewModel?
            if (viewModel != null && view.videoListener == null) {
               val listener =
                  VideoPlayerListener(view, 1)
               view.videoListener = listener
               viewModel.player.addListener(listener)
            }

            // Posted on the next animation frame on every call, whereas the mode 0 runnable from
            // first setup is delayed 100 ms.
            view.viewBinding.recyclerView.postOnAnimation(
               RetainDetailRunnable(
                  view,
                  1
               )
            )
         }
      }
   }
}
