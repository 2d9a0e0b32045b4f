/*
 * Supplies a view from DebugMediaAdapterActivity on demand: index 0 gives the recycler view and
 * any other index gives the toolbar, returned as Any?.
 */
package app.debugtools

import androidx.recyclerview.widget.RecyclerView
import com.evtaza.comm.widget.AppToolbar
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.debug.DebugMediaAdapterActivity

class ViewLookup(val activity: DebugMediaAdapterActivity, val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when(index){
            0 -> activity.findViewById<RecyclerView>(R.id.recycler_view)
            else -> activity.findViewById<AppToolbar>(R.id.toolbar)
        }
    }

}
