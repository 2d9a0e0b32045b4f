/*
 * Plain holder for the synthesize detail page's views, each exposed as a Java field, with getRoot
 * returning the LinearLayout. The extra getters are other names read from the main views on every
 * access, so each returns the same object as its source.
 */
package binding

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

/**
 * Views of R.layout.activity_album_synthesize_detail_layout: the video player or image pager and
 * the compress/delete bar.
 */
class AlbumSynthesizeDetailBinding(
    @JvmField val rootView: LinearLayout,
    @JvmField val cardView: CardView,
    @JvmField val ivBack: AppCompatImageView,
    @JvmField val playerView: PlayerView,
    @JvmField val previewImage: AppCompatImageView,
    @JvmField val previewViewPager: ViewPager2,
    @JvmField val synthesizeDetailBottomArea: ConstraintLayout,
    @JvmField val synthesizeDetailCompress: ConstraintLayout,
    @JvmField val synthesizeDetailDelete: ConstraintLayout,
    @JvmField val synthesizeDetailTvCompress: TextView,
    @JvmField val synthesizeDetailTvCompressSaveSize: TextView,
    @JvmField val synthesizeDetailTvDelete: TextView,
    @JvmField val synthesizeDetailTvDeleteSaveSize: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /**
     * avatarImage is previewImage. titleText and subtitleText are the compress label and its
     * saving-size text, and durationText and countText are the delete label and its size text.
     */
    val avatarImage: AppCompatImageView
        get() = previewImage

    val titleText: TextView
        get() = synthesizeDetailTvCompress

    val subtitleText: TextView
        get() = synthesizeDetailTvCompressSaveSize

    val durationText: TextView
        get() = synthesizeDetailTvDelete

    val countText: TextView
        get() = synthesizeDetailTvDeleteSaveSize
}
