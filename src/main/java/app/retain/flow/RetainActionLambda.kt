/*
 * Packs four retain-screen actions into one no-argument function, with actionType choosing the
 * action, so it can be passed wherever a () -> Any is expected. Type 1 inflates
 * activity_retain_layout and builds a ListContentBinding from its views. Type 2 and any other
 * value start coroutines on the activity's lifecycleScope that run RetainClearAll or
 * RetainDeleteSelected.
 */
package app.retain.flow

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import layouts.AppTrafficItemBinding
import binding.ListContentBinding
import com.evtaza.comm.widget.StatusBar
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.retain.RetainView
import com.zalneren.cleanup.widget.StateToolbarView
import kotlinx.coroutines.launch

/**
 * - 0 => retainView.updateSelectedCount()
 * - 1 => inflates and binds the retain layout, returning the [ListContentBinding]
 * - 2 => launches [RetainClearAll]
 * - else => launches [RetainDeleteSelected]
 */
internal class RetainActionLambda(private val retainView: RetainView, private val actionType: Int) : () -> Any {

    override fun invoke(): Any {
        when (actionType) {
            0 -> retainView.updateSelectedCount()
            1 -> {
                // Bind the layout by hand; a missing view throws with its resource name.
                val root = retainView.activity.layoutInflater.inflate(R.layout.activity_retain_layout, null, false)

                // A local lookup that throws NullPointerException naming the missing resource, so
                // a layout lacking any listed id fails during inflation rather than later.
                fun <T : View> requireView(id: Int): T = root.findViewById<T>(id)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

                val cardDelView = requireView<ConstraintLayout>(R.id.cardDelView)
                val includeEmpty = AppTrafficItemBinding.bind(requireView<View>(R.id.includeEmpty))
                val recyclerView = requireView<RecyclerView>(R.id.recyclerView)
                // statusBar and tvTitle are only checked for presence; ListContentBinding does not
                // receive them.
                requireView<StatusBar>(R.id.statusBar)
                val toolbar = requireView<StateToolbarView>(R.id.toolbar)
                val tvStopRetain = requireView<AppCompatTextView>(R.id.tvStopRetain)
                val tvStopRetainCount = requireView<AppCompatTextView>(R.id.tvStopRetainCount)
                requireView<AppCompatTextView>(R.id.tvTitle)
                // The root is cast to ConstraintLayout, so the layout's top view must be one.
                return ListContentBinding(
                    root as ConstraintLayout,
                    cardDelView,
                    includeEmpty,
                    recyclerView,
                    toolbar,
                    tvStopRetain,
                    tvStopRetainCount,
                )
            }
            2 -> retainView.activity.lifecycleScope.launch { RetainClearAll(retainView).run() }
            else -> retainView.activity.lifecycleScope.launch { RetainDeleteSelected(retainView).run(this) }
        }
        // The results of branches 0, 2 and else, including the launched Jobs, are discarded; only
        // type 1 returns a real value.
        return Unit
    }
}
