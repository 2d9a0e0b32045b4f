/*
 * Builds a screen where the user picks a compression level for one image or video and sees three
 * sizes: the current size, an estimated compressed size and the space it would free. createBinding
 * inflates the layout, looks up every required child and stores the result in binding, which every
 * later method reads through null-safe calls. onCreate reads the media item and its type from the
 * launching intent into the shared CompressSelectViewModel, mounts the subclass's content view,
 * selects the middle level and wires the buttons. Each level change goes through onLevelSelected,
 * which writes the level into the view model and recomputes the three size labels.
 */
package com.zalneren.cleanup.business.compress

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import binding.CompressBinding
import com.pellenor.manager.charging.widget.FontTextView
import com.evtaza.comm.base.ActivityView
import com.evtaza.comm.widget.NavigationBar
import com.evtaza.comm.widget.StatusBar
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.R
import app.compress.CompressClickListener
import app.compress.CompressLevel
import app.compress.CompressSelectViewModel
import app.compress.MediaType2
import java.math.BigDecimal
import app.login.ui.ResourceUtils
import util.setOnClick
import app.util3.MediaUtils
import androidx.viewbinding.ViewBinding

/**
 * Subclasses supply, through createContentView, the view placed inside the content box.
 */
abstract class CompressView : ActivityView() {


    /**
     * Null until createBinding succeeds. The other methods skip their UI work while it is null, so
     * they must run after binding creation to have any effect.
     */
    var binding: CompressBinding? = null
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        // Inflated without a parent, so whatever consumes the binding must attach the returned
        // root.
        val view = inflater.inflate(R.layout.activity_compression, null, false)
        // id of the child being looked up, reported if it is missing
        var id = R.id.back
        // Each lookup stores its id in id before searching. Returning early from this block
        // therefore leaves id naming the first missing child, for the error below.
        run missing@{
            val back = ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@missing
            id = R.id.bottom_area
            val bottomArea = ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: return@missing
            id = R.id.compress
            val compressButton = ViewBindings.findChildViewById(view, id) as LinearLayoutCompat? ?: return@missing
            id = R.id.context_box
            val contextBox = ViewBindings.findChildViewById(view, id) as FrameLayout? ?: return@missing
            id = R.id.diff_memory_size
            val diffMemorySize = ViewBindings.findChildViewById(view, id) as FontTextView? ?: return@missing
            id = R.id.dst_memory_size
            val dstMemorySize = ViewBindings.findChildViewById(view, id) as FontTextView? ?: return@missing
            id = R.id.iv_arrow
            val ivArrow = ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@missing
            id = R.id.level_high
            val levelHigh = ViewBindings.findChildViewById(view, id) as LinearLayoutCompat? ?: return@missing
            id = R.id.level_low
            val levelLow = ViewBindings.findChildViewById(view, id) as LinearLayoutCompat? ?: return@missing
            id = R.id.level_middle
            val levelMiddle = ViewBindings.findChildViewById(view, id) as LinearLayoutCompat? ?: return@missing
            id = R.id.ll_box_2
            val llBox2 = ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: return@missing
            id = R.id.ll_box_3
            val llBox3 = ViewBindings.findChildViewById(view, id) as LinearLayoutCompat? ?: return@missing
            // The root itself must be a ConstraintLayout. If it is not, this cast throws
            // ClassCastException instead of the missing-view error.
            val root = view as ConstraintLayout
            id = R.id.navigationBar
            val navigationBar = ViewBindings.findChildViewById(view, id) as NavigationBar? ?: return@missing
            id = R.id.src_memory_size
            val srcMemorySize = ViewBindings.findChildViewById(view, id) as FontTextView? ?: return@missing
            id = R.id.status_bar
            val statusBar = ViewBindings.findChildViewById(view, id) as StatusBar? ?: return@missing
            id = R.id.title
            val title = ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@missing
            id = R.id.tv_tag_one
            val tvTagOne = ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@missing
            // The root is passed twice, in the first and fourteenth positions. The binding is also
            // saved in the field before it is returned.
            return CompressBinding(
                root, back, bottomArea, compressButton, contextBox, diffMemorySize,
                dstMemorySize, ivArrow, levelHigh, levelLow, levelMiddle, llBox2,
                llBox3, root, navigationBar, srcMemorySize, statusBar, title, tvTagOne, 1
            ).apply {
                binding = this
            }
        }
        // Reached only when one of the lookups came back null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override val isSplashView: Boolean get() = true
    abstract fun createContentView(): View

    /**
     * Reads the current media item and compression level from the view model and writes three
     * labels. With no view model nothing changes, and with no media item each label shows 0KB.
     */
    fun refreshSizeLabels() {
        val vm = viewModel<CompressSelectViewModel>() ?: return
        // src
            binding?.srcMemorySize?.apply {
                // The original size, formatted directly from the media item's size.
                text = vm.mediaInfo?.let { MediaUtils.formatFileSize(it.size) } ?: "0KB"
            }
        // est compressed
            binding?.dstMemorySize?.apply {
                text = if (vm.mediaType==MediaType2.IMAGE) {
                    // The estimated size is the original size times a level factor: LOW 0.2, HIGHT
                    // 0.8, anything else 0.5. The factor goes through its string form so that
                    // BigDecimal multiplies exact decimals, and toLong drops the fraction. For
                    // 1,000,001 bytes at LOW, 1,000,001 × 0.2 = 200,000.2, so 200,000 goes to
                    // formatFileSize.
                    vm.mediaInfo?.let { info ->
                        MediaUtils.formatFileSize(
                           BigDecimal( info.size).multiply( BigDecimal(if(vm.compressLevel==CompressLevel.LOW) 0.2f.toString() else if(vm.compressLevel==CompressLevel.HIGHT) 0.8f.toString() else
                                0.5f.toString() )).toLong()
                        )
                    } ?: "0KB"
                }else{
                    vm.mediaInfo?.let { info ->
                        MediaUtils.formatFileSize(
                            BigDecimal( info.size).multiply( BigDecimal(if(vm.compressLevel==CompressLevel.LOW) 0.2f.toString() else if(vm.compressLevel==CompressLevel.HIGHT) 0.8f.toString() else
                                0.5f.toString() )).toLong()
                        )
                    } ?: "0KB"
                }
            }
        // savable
            binding?.diffMemorySize?.apply {
                text = if (vm.mediaType==MediaType2.IMAGE) {
                    // The savable size uses the complementary factor: LOW 0.8, HIGHT 0.2,
                    // otherwise 0.5. Together with the estimate it sums to about the original
                    // size. For 1,000,001 bytes at LOW this gives 800,000.8, truncated to 800,000.
                    vm.mediaInfo?.let { info ->
                        MediaUtils.formatFileSize(
                            BigDecimal( info.size).multiply( BigDecimal(if(vm.compressLevel==CompressLevel.LOW) 0.8f.toString() else if(vm.compressLevel==CompressLevel.HIGHT) 0.2f.toString() else
                                0.5f.toString() )).toLong()
                        )
                    } ?: "0KB"
                }else{
                    vm.mediaInfo?.let { info ->
                        MediaUtils.formatFileSize(
                            BigDecimal( info.size).multiply( BigDecimal(if(vm.compressLevel==CompressLevel.LOW) 0.8f.toString() else if(vm.compressLevel==CompressLevel.HIGHT) 0.2f.toString() else
                                0.5f.toString() )).toLong()
                        )
                    } ?: "0KB"
                }
            }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Must run before refreshSizeLabels so the labels see the media item. A missing extra
        // leaves mediaInfo null and the labels at 0KB.
        viewModel<CompressSelectViewModel>()
            ?.mediaInfo = getActivity().intent.getParcelableExtra<MediaInfo>("extra_data")

        // Type 0, which is also the default when the extra is absent, means image. Any other value
        // means video.
        val type= getActivity().intent.getIntExtra("extra_type",0)
            viewModel<CompressSelectViewModel>()
                ?.apply {
            if (type==0)  {
                binding?.title?.text = ResourceUtils.getString(R.string.str_compress_image)
                mediaType= MediaType2.IMAGE
            }else{
                binding?.title?.text = ResourceUtils.getString(R.string.str_compress_video)
                mediaType=MediaType2.VIDEO
            }
        }
        // Runs before this method chooses a level, so it uses whatever level the view model
        // already holds. The onLevelSelected call below refreshes again with MIDDLE.
        refreshSizeLabels()
        // -1 for both dimensions is MATCH_PARENT, so the content view fills the box.
        val params = FrameLayout.LayoutParams(-1, -1)
        binding?.contextBox?.addView(createContentView(),params)
        // Middle is the starting selection. onLevelSelected clears the other two levels and
        // recomputes the labels.
        binding?.levelMiddle?.apply {
            viewModel<CompressSelectViewModel>()?.compressLevel=CompressLevel.MIDDLE
            onLevelSelected(this)
        }
        // Each button gets a listener built with this view and its own index, from 0 to 4.
        binding?.compress?.setOnClick(CompressClickListener(this, 0))
        binding?.back?.setOnClick(CompressClickListener(this, 1))
        binding?.levelLow?.setOnClick(CompressClickListener(this, 2))
        binding?.levelMiddle?.setOnClick(CompressClickListener(this, 3))
        binding?.levelHigh?.setOnClick(CompressClickListener(this, 4))
    }


    /**
     * Clears all three level selections, then marks the one matching the view's id and stores its
     * level. A view whose id matches none of them leaves no level selected and the stored level
     * unchanged, though the labels still refresh.
     */
    fun onLevelSelected(view: View) {
        binding?.let {
            it.levelLow.isSelected = false
            it.levelMiddle.isSelected = false
            it.levelHigh.isSelected = false

            when (view.id) {
                R.id.level_low -> {
                    it.levelLow.isSelected = true
                    viewModel<CompressSelectViewModel>()?.compressLevel = CompressLevel.LOW
                }
                R.id.level_middle -> {
                    it.levelMiddle.isSelected = true
                    viewModel<CompressSelectViewModel>()?.compressLevel = CompressLevel.MIDDLE
                }
                R.id.level_high -> {
                    it.levelHigh.isSelected = true
                    viewModel<CompressSelectViewModel>()?.compressLevel = CompressLevel.HIGHT
                }
            }
            // Recomputes the labels after the level is stored, so the estimate follows the new
            // factor.
            refreshSizeLabels()

        }
    }

}
