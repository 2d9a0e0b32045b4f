/*
 * Handles a click on the album detail page by the type given at construction: 0 finishes the
 * activity, 1 shows a delete dialog confirmed through AlbumDetailSupplier type 0, and any other
 * type opens compression for the current media and then finishes.
 */
package album.synthesize

import android.view.View
import app.compress.MediaType2
import app.dialogs.MediaDeleteDialog
import com.zalneren.cleanup.business.compress.CompressActivity
import com.zalneren.cleanup.business.synthesize.AlbumSynthesizeDetailView

class AlbumDetailClickAction(private val view: AlbumSynthesizeDetailView, private val type: Int) : (View) -> Unit {
    override fun invoke(it: View) {
        when(type){
            0->{
                view.activity.finish()
            }
            1->{
                val context = it.context
                val isVideo = view.sourceType == 6
                MediaDeleteDialog(
                    context,
                    isVideo,
                    AlbumDetailSupplier(view, 0) as () -> Unit,
                    0
                ).show()
            }
            else -> {
        // When mediaInfo is null, nothing happens and the page stays open.
        view.mediaInfo?.let { info ->
            CompressActivity.start(
                it.context,
                info,
                if (view.sourceType == 6) MediaType2.VIDEO else MediaType2.IMAGE
            )
            view.activity.finish()
        }

            }
        }
    }
}
