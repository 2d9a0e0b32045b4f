/*
 * Supplies values for the album list page by the type given at construction: 0 deletes the
 * selection, 1 opens the sort dialog, 2 builds the grid adapter with type 1 as its callback and a
 * MediaActionListener, 3 reads the launching page, and 4 builds the sort dialog. Sorts picked in
 * that dialog reach AlbumSynthesizeViewAction type 3, which re-sorts and re-renders the list. Any
 * other type binds the list layout.
 */
package album.synthesize

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.dialogs.SortDialog
import app.media.preview.MediaActionListener
import app.ui.media.MediaGridAdapter
import binding.CountBinding
import binding.GuideBinding
import binding.ListPageBinding
import layouts.AppTrafficItemBinding as EmptyBinding
import com.evtaza.comm.widget.StatusBar
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.synthesize.AlbumSynthesizeView
import com.zalneren.cleanup.widget.StateToolbarView

class AlbumSynthesizeViewSupplier(private val view: AlbumSynthesizeView, private val type: Int)
    : () -> Any? {
    override fun invoke(): Any? {
        return when(type){
            0 -> {
                view.deleteSelected()
                Unit
            }
            // applySortBean runs before show so the dialog opens with the current sort type
            // applied.
            1 -> {
                (view.sortLazy.value as SortDialog).applySortBean(view.topBean.sortType)
                (view.sortLazy.value as SortDialog).show()
                Unit
            }
            // The type-1 supplier is cast to () -> Unit; it returns Unit, so this callback opens
            // the sort dialog.
            2 -> MediaGridAdapter(view.pageType, AlbumSynthesizeViewSupplier(view, 1) as () -> Unit)
                .apply { listener = MediaActionListener(view, 1) }
            3 -> view.activity.intent.getIntExtra("key_from_page", 5)
            // The third argument is 1 only when pageType is 6 and 0 otherwise; for example,
            // pageType 5 gives 0.
            4 -> SortDialog(
                view.activity,
                view.topBean.sortType.type,
                if (view.pageType != 6) 0 else 1,
                AlbumSynthesizeViewAction(view, 3)
            )
            else -> {
                // Binds the list layout, failing on the first missing view
                val root = view.activity.layoutInflater
                    .inflate(R.layout.activity_album_synthesize_layout, null, false)
                // As in the detail layout, id tracks the current lookup so the final exception
                // names the missing view.
                var id = R.id.cardDelView
                val cardDelView = ViewBindings.findChildViewById(root, id) as FrameLayout?
                if (cardDelView != null) {
                    id = R.id.flDelContainer
                    val flDelContainer = ViewBindings.findChildViewById(root, id) as FrameLayout?
                    if (flDelContainer != null) {
                        id = R.id.includeEmpty
                        val emptyView = ViewBindings.findChildViewById<View>(root, id)
                        if (emptyView != null) {
                            val includeEmpty = EmptyBinding.bind(emptyView)
                            id = R.id.includeFloatView
                            val floatView = ViewBindings.findChildViewById<View>(root, id)
                            if (floatView != null) {
                                val floatLayout = floatView as FrameLayout
                                val countId = R.id.tvAlbumCount
                                // The count text is looked up inside the float view, not root, and
                                // a miss throws right here with its own ID instead of reaching the
                                // shared error at the end.
                                val tvAlbumCount = ViewBindings.findChildViewById(floatView, countId) as AppCompatTextView?
                                if (tvAlbumCount == null) {
                                    val resourceName = floatView.resources.getResourceName(countId)
                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                }
                                val includeFloatView = CountBinding(floatLayout, floatLayout, tvAlbumCount, 0)
                                id = R.id.includeGuide
                                val guideView = ViewBindings.findChildViewById<View>(root, id)
                                if (guideView != null) {
                                    val includeGuide = GuideBinding.bind(guideView)
                                    id = R.id.recyclerView
                                    val recyclerView = ViewBindings.findChildViewById(root, id) as RecyclerView?
                                    if (recyclerView != null) {
                                        id = R.id.statusBar
                                        // The status bar is only checked for presence and is not
                                        // passed to ListPageBinding.
                                        if ((ViewBindings.findChildViewById(root, id) as StatusBar?) != null) {
                                            id = R.id.toolbar
                                            val toolbar = ViewBindings.findChildViewById(root, id) as StateToolbarView?
                                            if (toolbar != null) {
                                                id = R.id.tvDelCount
                                                val tvDelCount = ViewBindings.findChildViewById(root, id) as AppCompatTextView?
                                                if (tvDelCount != null) {
                                                    // All lookups passed; root must be a FrameLayout or
                                                    // this cast throws.
                                                    return ListPageBinding(
                                                        root as FrameLayout, cardDelView, flDelContainer,
                                                        includeEmpty, includeFloatView, includeGuide,
                                                        recyclerView, toolbar, tvDelCount
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a root-level lookup returned null; id then names that view,
                // for example R.id.toolbar if the toolbar is absent.
                val resourceName = root.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
