/*
 * Handles one click in one of two ways chosen by mode. Its three Any arguments are cast to the
 * types that mode needs.
 */
package app.cleanup.ui

import android.view.View
import android.view.ViewGroup
import com.zalneren.cleanup.db.entity.SavePicEntity
import com.tools.pay.entity.Sku
import com.ixrivia.pay.ui.AliPayActivity
import storage.media.MediaGroup

// Mode 0 toggles the selection of a retain group; any other mode forwards a SKU click to the pay activity.
class SelectClickListener(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val group = first as MediaGroup
                val holder = second as RetainGroupHolder
                val adapter = third as MediaGroupAdapter
                // selectAll gets the inverse of the current state. An all-selected group is
                // cleared, and a partly selected or unselected group becomes fully selected. The
                // lines after this one read allSelected again, so they see the new value.
                group.selectAll(!group.allSelected)
                holder.binding.ivSelector.setSelected(group.allSelected)
                (group.medias as List<SavePicEntity>).forEach { media ->
                    media.setSelected(group.allSelected)
                }
                // Called last, so the host sees the group and each of its medias already updated.
                adapter.onChoiceClick()
            }

            else -> AliPayActivity.onSkuClick(first as AliPayActivity, second as ViewGroup, third as Sku, v)
        }
    }
}
