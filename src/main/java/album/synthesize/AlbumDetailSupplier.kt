/*
 * Supplies values for the album detail page, picking by the type given at construction. Type 0
 * posts an EventMsg with a null payload on the default EventBus so the list page deletes, then
 * finishes the activity. Type 1 reads the MediaInfo from the launching intent, and type 2 reads
 * the source type. Other values inflate and bind the detail layout. The result is Any?, so callers
 * cast it, as AlbumDetailClickAction does to () -> Unit for the delete dialog.
 */
package album.synthesize

import android.os.Build
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.compat.IntentHelper
import org.greenrobot.eventbus.EventBus
import app.log.AppLog2
import binding.AlbumSynthesizeDetailBinding
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.synthesize.AlbumSynthesizeDetailView
import com.zalneren.cleanup.eventbus.EventMsg

class AlbumDetailSupplier(private val view: AlbumSynthesizeDetailView, private val type: Int)
    : () -> Any? {
    override fun invoke(): Any? {
        return when(type){
            0 -> {
                // Tells the list page to delete, then closes this page
                AppLog2.log("AlbumSynthesizeDetailView", "通知列表页，执行删除")
                EventBus.getDefault().post(EventMsg(null))
                view.activity.finish()
                // Returning Unit lets this branch serve as the () -> Unit callback the delete
                // dialog receives.
                Unit
            }
            1 -> {
                // Above API level 33 the read goes through IntentHelper.readMediaInfo; older
                // levels use the untyped getParcelableExtra under key_data, which yields null when
                // that extra is absent.
                if (Build.VERSION.SDK_INT > 33) {
                    IntentHelper.readMediaInfo(view.activity.intent) as MediaInfo?
                } else {
                    view.activity.intent.getParcelableExtra<MediaInfo>("key_data")
                }
            }
            // Defaults to 6 when the intent lacks key_type; 6 is the value the click handler
            // compares sourceType against to choose video over image.
            2 -> view.activity.intent.getIntExtra("key_type", 6)
            else -> {
                // Binds the detail layout, failing on the first missing view
                val root = view.activity.layoutInflater
                    .inflate(R.layout.activity_album_synthesize_detail_layout, null, false)
                // id is updated before each lookup so that, when one fails, it still holds the
                // missing view's ID for the error message at the end.
                var id = R.id.card_view
                // The nullable cast passes a missing view through as null, but a view of another
                // type at this ID throws ClassCastException.
                val cardView = ViewBindings.findChildViewById(root, id) as CardView?
                if (cardView != null) {
                    id = R.id.ivBack
                    val ivBack = ViewBindings.findChildViewById(root, id) as AppCompatImageView?
                    if (ivBack != null) {
                        id = R.id.playerView
                        val playerView = ViewBindings.findChildViewById(root, id) as PlayerView?
                        if (playerView != null) {
                            id = R.id.preview_image
                            val previewImage = ViewBindings.findChildViewById(root, id) as AppCompatImageView?
                            if (previewImage != null) {
                                id = R.id.preview_viewPager
                                val previewViewPager = ViewBindings.findChildViewById(root, id) as ViewPager2?
                                if (previewViewPager != null) {
                                    id = R.id.synthesizeDetailBottomArea
                                    val bottomArea = ViewBindings.findChildViewById(root, id) as ConstraintLayout?
                                    if (bottomArea != null) {
                                        id = R.id.synthesizeDetailCompress
                                        val compressArea = ViewBindings.findChildViewById(root, id) as ConstraintLayout?
                                        if (compressArea != null) {
                                            id = R.id.synthesizeDetailDelete
                                            val deleteArea = ViewBindings.findChildViewById(root, id) as ConstraintLayout?
                                            if (deleteArea != null) {
                                                id = R.id.synthesizeDetailIvCompress
                                                // Some views are only checked for presence and not
                                                // kept; they are not passed to the binding, but a
                                                // missing one still fails the whole bind.
                                                if ((ViewBindings.findChildViewById(root, id) as ImageView?) != null) {
                                                    id = R.id.synthesizeDetailIvDelete
                                                    if ((ViewBindings.findChildViewById(root, id) as ImageView?) != null) {
                                                        id = R.id.synthesizeDetailTvCompress
                                                        val tvCompress = ViewBindings.findChildViewById(root, id) as TextView?
                                                        if (tvCompress != null) {
                                                            id = R.id.synthesizeDetailTvCompressSaveSize
                                                            val tvCompressSaveSize = ViewBindings.findChildViewById(root, id) as TextView?
                                                            if (tvCompressSaveSize != null) {
                                                                id = R.id.synthesizeDetailTvCompressSaveTag
                                                                if ((ViewBindings.findChildViewById(root, id) as TextView?) != null) {
                                                                    id = R.id.synthesizeDetailTvDelete
                                                                    val tvDelete = ViewBindings.findChildViewById(root, id) as TextView?
                                                                    if (tvDelete != null) {
                                                                        id = R.id.synthesizeDetailTvDeleteSaveSize
                                                                        val tvDeleteSaveSize = ViewBindings.findChildViewById(root, id) as TextView?
                                                                        if (tvDeleteSaveSize != null) {
                                                                            id = R.id.synthesizeDetailTvSaveTag
                                                                            if ((ViewBindings.findChildViewById(root, id) as TextView?) != null) {
                                                                                // Reaching here means all sixteen lookups succeeded;
                                                                                // the root is cast to LinearLayout, so the layout's
                                                                                // top view must be one or this throws.
                                                                                return AlbumSynthesizeDetailBinding(
                                                                                    root as LinearLayout, cardView,
                                                                                    ivBack, playerView, previewImage,
                                                                                    previewViewPager, bottomArea,
                                                                                    compressArea, deleteArea, tvCompress,
                                                                                    tvCompressSaveSize, tvDelete,
                                                                                    tvDeleteSaveSize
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Only reached when a lookup returned null; for example, if playerView is absent,
                // id is still R.id.playerView and its resource name goes into the
                // NullPointerException.
                val resourceName = root.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
