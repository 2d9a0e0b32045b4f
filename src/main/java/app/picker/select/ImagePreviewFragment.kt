/*
 * A pager that previews images from a shared list and opens at the position passed in arguments.
 * sourceMedias must hold the images before onCreate runs, because onCreate copies it into medias.
 * The preview activity's select toggle then indexes medias with currentPosition.
 */
package app.picker.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.b_2
import androidx.viewpager2.widget.ViewPager2
import app.picker.MultiTypeAdapter
import com.media.picker.R
import com.media.picker.bean.ImageMedia
import databinding.AlbumSynthesizeDetailImageBinding

class ImagePreviewFragment : Fragment() {
    /**
     * The page index that the preview activity's select toggle uses to pick the current item from
     * medias.
     */
    var currentPosition = 0
    val medias = mutableListOf<ImageMedia>()
    var selectionCallback: ((ImageMedia, Boolean) -> Unit)? = null
    lateinit var viewBinding: AlbumSynthesizeDetailImageBinding


    companion object {
        /**
         * This list is shared by all instances and outlives any one fragment. The pager adapter is
         * bound to this list directly, not to the medias copy.
         */
        val sourceMedias = mutableListOf<ImageMedia>()
    }

    private var pagerAdapter: MultiTypeAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        medias.clear()
        medias.addAll(sourceMedias)
        // 从 arguments 中获取位置
        arguments?.let {
            // Defaults to the first page when no position argument is given.
            currentPosition = it.getInt("position", 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_preview_image_media, container, false)
        val viewPagerId = R.id.view_pager2
        // Throws with the resource name if the layout lacks the pager, instead of failing later on
        // a null view.
        val pager = ViewBindings.findChildViewById(view, viewPagerId) as ViewPager2?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(viewPagerId)
            )
        viewBinding = AlbumSynthesizeDetailImageBinding(view as ConstraintLayout, pager, 2)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is built once per fragment instance, so a recreated view reuses it.
        if (pagerAdapter == null) {
            pagerAdapter = MultiTypeAdapter(0, sourceMedias)
        }
        viewBinding.contentView.offscreenPageLimit = 3
        viewBinding.contentView.adapter = pagerAdapter
        viewBinding.contentView.registerOnPageChangeCallback(b_2(2, this))

        // Jumps to the start page without a scroll animation.
        viewBinding.contentView.setCurrentItem(currentPosition, false)
    }
}
