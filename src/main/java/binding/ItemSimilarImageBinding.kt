/*
 * Carries the views of one group row, including a nested RecyclerView, as plain fields filled in
 * by whoever inflates the layout. It looks up nothing itself.
 */
package binding

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Views of R.layout.item_similar_image_layout, one group of similar media.
 */
class ItemSimilarImageBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val childRv: RecyclerView,
    @JvmField val llSimilar: LinearLayout,
    @JvmField val tvGroupChoice: AppCompatTextView,
    @JvmField val tvItemCount: AppCompatTextView,
    @JvmField val tvSaveAll: TextView
) : ViewBinding {
    /**
     * Typed as ConstraintLayout, so callers get the root without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
