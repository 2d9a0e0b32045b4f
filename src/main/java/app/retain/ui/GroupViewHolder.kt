/*
 * Base row holder for a media group that pairs a horizontal thumbnail strip (a RecyclerView backed
 * by a MediaGalleryAdapter) with a ViewPager2. The init block sets up both views once per holder
 * and wires the strip's snap scrolling and the pager's page changes back to this holder.
 * Subclasses react to page changes through onPageSelected. bindMediaGroup refills the strip, sets
 * its listener, and requires the holder to be a GroupPagerHolder.
 */
package app.retain.ui

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import callbacks.PagerSnapTarget as HolderCallback
import app.divider.DividerBuilder
import app.divider.ListDividerDecoration
import app.media.preview.PageSnapScrollListener
import app.res.getColor
import app.ui.task.ActionRunnable
import app.ui.transform.OffsetPageTransformer
import app.util5.AppUtils
import com.zalneren.cleanup.R
import com.zalneren.cleanup.widget.WeltLinearLayoutManager
import media.preview.CenterSnapHelper
import storage.media.MediaGroup

abstract class GroupViewHolder(
    itemView: View,
    height:Int
): RecyclerView.ViewHolder(itemView) {

    companion object{
        const val DEFAULT_INDEX = 0
    }


    @JvmField
    val recycler = androidx.fragment.app.q_2.C(itemView, 10)

    fun getRecyclerView() = recycler.value as RecyclerView

    @JvmField
    val pager = androidx.fragment.app.q_2.C(itemView, 11)

    fun getPager() = pager.value as ViewPager2

    var onSelect: Function1<Any, Unit>? = null

    var onItemClick: Function2<Int, RecyclerView.ViewHolder?, Unit>? = null

    var listener: MediaListener? = null

    /**
     * snapHelper and adapter are declared before init, so their null initial values are assigned
     * first. If they were moved below init, their initializers would reset the objects that init
     * creates.
     */
    var snapHelper:CenterSnapHelper? = null

    var adapter: MediaGalleryAdapter?  = null

    init {
        getPager().apply {
            // Keeps two pages on each side of the current one laid out. The pager height comes
            // from the constructor argument.
            offscreenPageLimit = 2
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.height = height
            }

            setPageTransformer(CompositePageTransformer().apply {
                addTransformer(OffsetPageTransformer(0 - AppUtils.dipToIntPx(26)))
            })
        }

        itemView.context?.let {
            // Both checks always pass here because the fields are still null, so each holder gets
            // its own snap helper and its own gallery adapter.
            if (snapHelper == null) {
                snapHelper = CenterSnapHelper()
                snapHelper?.attachToRecyclerView(getRecyclerView())
            }

            if (adapter == null) {
                adapter = MediaGalleryAdapter()
                val builder = DividerBuilder(it)
                builder.dividerSize = AppUtils.dipToIntPx(8)
                builder.orientation = 0
                builder.divider = ColorDrawable(R.color.transparent.getColor())
                val mDecoration = ListDividerDecoration(builder)
                val linearLayoutManager = WeltLinearLayoutManager(it)
                // 0 is RecyclerView.HORIZONTAL, so the thumbnails run in a single row.
                linearLayoutManager.orientation = 0
                getRecyclerView().addItemDecoration(mDecoration)
                getRecyclerView().layoutManager = linearLayoutManager
                getRecyclerView().adapter = adapter
            }
        }


        getRecyclerView().addOnScrollListener(PageSnapScrollListener(getRecyclerView()).apply {
            pageTarget = HolderCallback(1, this@GroupViewHolder)
        })


        getPager().registerOnPageChangeCallback(androidx.viewpager2.adapter.b_2(5, this))

    }

    abstract fun onPageSelected(position:Int)



    open fun bindMediaGroup(mediaGroup: MediaGroup){
        // Posted rather than run directly, so it runs only after this method returns and sees the
        // replaced items.
        getRecyclerView().post(ActionRunnable(5, this))
        adapter?.let {
            it.items.clear()
            it.items.addAll(mediaGroup.medias)
            it.notifyDataSetChanged()
        }

        // This cast makes binding fail with ClassCastException for any subclass other than
        // GroupPagerHolder.
        adapter?.listener = GroupCallback(mediaGroup, this as GroupPagerHolder)
    }
}
