/*
 * Shows media in a list with one header row before the items. Position 0 inflates a header holding
 * a sort title, a compress card, count text and a scan progress bar, and every later position
 * inflates an image cell. onCreateViewHolder looks up each required child view and throws
 * NullPointerException naming the first missing ID. onBindViewHolder then fills the header from
 * uiState, countType and the whole items list, and fills each cell from the item at its position
 * minus one. mediaType, isSelectionMode, uiState and countType are read at bind time, so changes
 * to them show only after rows are rebound.
 */
package app.ui.media

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import base.BaseMediaAdapter
import mediabase.MediaConfig
import binding.CountBinding
import binding.ItemRetainHomeBinding
import binding.SortHeaderBinding
import app.background.ClickDispatcher
import com.bumptech.glide.RequestBuilder
import com.google.android.material.imageview.ShapeableImageView
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.R
import com.zalneren.cleanup.widget.ScanProgressBarView
import compress.CompressViewBinding
import app.login.ui.ResourceUtils as ResUtils
import storage.media.SortFilter
import album.synthesize.AlbumSynthesizeViewSupplier
import app.util3.MediaUtils
import util.ViewUtils

class MediaGridAdapter(
    var mediaType: Int,
    onItemClick: () -> Unit,
) : BaseMediaAdapter() {

    val onItemClick: Function0<*> = onItemClick
    /**
     * Source of the header's title, sort label, selected count, progress and compress-card
     * visibility.
     */
    var uiState = SortFilter()
    /**
     * A value of 6 picks the video count string for the header; any other value picks the album
     * count string.
     */
    var countType: Int = 6
    /**
     * When true, each cell shows its media_selector view; otherwise that view is hidden.
     */
    var isSelectionMode: Boolean = false

    /**
     * One extra row for the header, so an empty items list still gives a count of 1.
     */
    override fun getItemCount(): Int {
        return items.size + 1
    }

    /**
     * Position 0 gets type 1 (header) and every other position gets type 2. onCreateViewHolder
     * only tests for 1, so any other type builds a media cell.
     */
    override fun getItemViewType(i: Int): Int {
        return if (i == 0) 1 else 2
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        vType: Int,
    ): MediaConfig {
        if (vType == 1) {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_album_aybthesize_top_layout, viewGroup, false)
            // missingId always holds the last root-level ID looked up, so the throw that follows a
            // failed lookup names that view.
            var missingId = R.id.includeTitle
            val titleRoot = ViewBindings.findChildViewById<View>(view, missingId)
            if (titleRoot != null) {
                val titleLayout = titleRoot as LinearLayout
                var titleMissingId = R.id.tvTopSort
                // titleMissingId is moved to each child ID before that child's lookup, so the
                // throw at the end of this block names the title child that was not found.
                val sortText = ViewBindings.findChildViewById(titleRoot, titleMissingId) as AppCompatTextView?
                if (sortText != null) {
                    titleMissingId = R.id.tvTopTitle
                    val titleText = ViewBindings.findChildViewById(titleRoot, titleMissingId) as AppCompatTextView?
                    if (titleText != null) {
                        // The header bind later reads sortText and titleText from this binding.
                        val sortHeader = SortHeaderBinding(titleLayout, sortText, titleText, 0)
                        missingId = R.id.includeTopCompress
                        val compressRoot = ViewBindings.findChildViewById<View>(view, missingId)
                        if (compressRoot != null) {
                            var compressMissingId = R.id.includeAlbumCompressIvIcon
                            val icon = ViewBindings.findChildViewById(compressRoot, compressMissingId) as ImageView?
                            if (icon != null) {
                                val compressLayout = compressRoot as ConstraintLayout
                                compressMissingId = R.id.includeAlbumCompressTvMsg
                                val msgText = ViewBindings.findChildViewById(compressRoot, compressMissingId) as TextView?
                                if (msgText != null) {
                                    compressMissingId = R.id.includeAlbumCompressTvSize
                                    val sizeText = ViewBindings.findChildViewById(compressRoot, compressMissingId) as TextView?
                                    if (sizeText != null) {
                                        val compressBinding =
                                            CompressViewBinding(compressLayout, icon, compressLayout, msgText, sizeText, 5)
                                        // The compress children were all found; from here the
                                        // count box and the progress bar are still required.
                                        missingId = R.id.includeTopCount
                                        val countRoot = ViewBindings.findChildViewById<View>(view, missingId)
                                        if (countRoot != null) {
                                            val countLayout = countRoot as FrameLayout
                                            val countMissingId = R.id.tvAlbumCount
                                            val countText =
                                                ViewBindings.findChildViewById(countRoot, countMissingId) as AppCompatTextView?
                                            if (countText == null) {
                                                throw NullPointerException(
                                                    "Missing required view with ID: " +
                                                        countRoot.resources.getResourceName(countMissingId)
                                                )
                                            }
                                            val countBinding = CountBinding(countLayout, countLayout, countText, 1)
                                            missingId = R.id.topProgressBar
                                            val progressBar =
                                                ViewBindings.findChildViewById(view, missingId) as ScanProgressBarView?
                                            if (progressBar != null) {
                                                val rootLayout = view as LinearLayout
                                                // The trailing 7 is the layoutType that
                                                // AlbumCompressViewHolder switches on when choosing
                                                // its root view.
                                                val albumViewBind = CompressViewBinding(
                                                    rootLayout, sortHeader, compressBinding, countBinding, progressBar, 7
                                                )
                                                return AlbumCompressViewHolder(this, albumViewBind)
                                            }
                                        }
                                        // Reached when includeTopCount or topProgressBar is
                                        // missing; missingId holds whichever of the two was looked
                                        // up last.
                                        throw NullPointerException(
                                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                                        )
                                    }
                                }
                            }
                            // Reached when any of the three compress children is missing;
                            // compressMissingId names the one that failed.
                            throw NullPointerException(
                                "Missing required view with ID: " +
                                    compressRoot.resources.getResourceName(compressMissingId)
                            )
                        }
                        // Reached when includeTopCompress itself is not found under the header
                        // root.
                        throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                        )
                    }
                }
                // Reached when tvTopSort or tvTopTitle is missing inside includeTitle.
                throw NullPointerException(
                    "Missing required view with ID: " + titleRoot.resources.getResourceName(titleMissingId)
                )
            }
            // Reached only when includeTitle is missing, because missingId has not moved on yet.
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }

        // Every view type other than 1 builds a media cell.
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_synthesize_img_layout, viewGroup, false)
        // The same pattern as the header applies: the single throw below names the first of the
        // three IDs that could not be found.
        var missingId = R.id.imageView
        val imageView = ViewBindings.findChildViewById(view, missingId) as ShapeableImageView?
        if (imageView != null) {
            missingId = R.id.media_selector
            val mediaSelector = ViewBindings.findChildViewById(view, missingId) as AppCompatImageView?
            if (mediaSelector != null) {
                missingId = R.id.tvRamSize
                val tvRamSize = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
                if (tvRamSize != null) {
                    val root = view as ConstraintLayout
                    val binding = ItemRetainHomeBinding(root, imageView, mediaSelector, tvRamSize, 1)
                    return MediaItemViewHolder(this, binding)
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Any call that reaches this override throws. The cell bind calls super.bindHolder, which runs
     * the BaseMediaAdapter version instead of this one.
     */
    override fun bindHolder(
        backConfigPase: MediaConfig,
        i: Int,
    ) {
        throw NullPointerException()
    }


    override fun onBindViewHolder(
        holder: MediaConfig,
        i: Int,
    ) {
        if (holder is MediaItemViewHolder) {
            // Position 0 is the header, so items are shifted by one
            val index = i - 1
            super.bindHolder(holder, index)
            // For example, adapter position 3 reads items[2]. The cast requires every element of
            // items to be a MediaInfo.
            val aibumInfo = items[index] as MediaInfo
            val binding = holder.binding
            val adapter = holder.adapter
            // The size label is shown only for mediaType 6 or 7. Its text is still set on the next
            // line even when it is hidden.
            binding.tvRamSize.visibility = if (adapter.mediaType == 6 || adapter.mediaType == 7) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.tvRamSize.text = MediaUtils.formatFileSize(aibumInfo.size)
            holder.bind(aibumInfo)
            // The selector follows the adapter-wide flag, so toggling selection mode needs a
            // rebind to show on screen.
            binding.mediaSelector.visibility = if (adapter.isSelectionMode) {
                View.VISIBLE
            } else {
                View.GONE
            }
            (com.bumptech.glide.Glide.with(holder.itemView.context)
                .load(aibumInfo.uri)
                .centerCrop() as RequestBuilder<*>)
                .into(binding.imageView)
        } else if (holder is AlbumCompressViewHolder) {
            // Header row: everything here comes from adapter state rather than from a single item.
            val binding1 = holder
            val binding = binding1.viewBind
            val compressBinding = binding.second as CompressViewBinding
            val compressRoot = compressBinding.second as ConstraintLayout
            // The compress card's visibility and the work inside the following if both depend on
            // uiState.visible.
            compressRoot.visibility =
                if (binding1.adapter.uiState.visible) View.VISIBLE else View.GONE
            if (binding1.adapter.uiState.visible) {
                // Sums the sizes of every item, not only the selected ones, and shows half the
                // total. For example, items of 4,000,000 and 2,000,000 bytes pass 3,000,000 to
                // formatFileSize. An empty list gives 0. The cast requires items to be an
                // ArrayList.
                val mSizes = (binding1.adapter.items as ArrayList<MediaInfo>).sumOf { it.size }
                val formatFileSize = MediaUtils.formatFileSize(mSizes / 2)

                (compressBinding.fourth as TextView).text = formatFileSize
                // The single-click handler is attached again on each rebind while the card is
                // visible, and it opens the compress list.
                ViewUtils.setOnSingleClick(compressBinding.second as ConstraintLayout) { view: View ->
                    ViewUtils.startCompressList(view.context, true)
                }
            }


            val scanProgressBarView = binding.fourth as ScanProgressBarView
            scanProgressBarView.setProgress(binding1.adapter.uiState.maxCount)
            // The bar shows while maxCount is below 100 and hides at 100 or more. For example, 40
            // shows the bar and 100 hides it.
            scanProgressBarView.visibility =
                if (binding1.adapter.uiState.maxCount < 100) View.VISIBLE else View.GONE

            val includeTitle = binding.first as SortHeaderBinding
            includeTitle.titleText.text = binding1.adapter.uiState.title
            // The sort control is disabled while uiState.expanded is true.
            val enabled = !binding1.adapter.uiState.expanded
            val sortTxt = includeTitle.sortText
            sortTxt.isEnabled = enabled
            val countBinding = binding.third as CountBinding
            // selectedCount is formatted into the video or album count string, chosen by
            // countType.
            countBinding.countText.text = ResUtils.getString(
                if (binding1.adapter.countType == 6)
                    R.string.str_video_count_text
                else
                    R.string.str_album_count_text,

                binding1.adapter.uiState.selectedCount.toString()
            )
            sortTxt.text = binding1.adapter.uiState.sortType.sortInfo
            // A fresh ClickDispatcher with code 22 and this adapter replaces the previous listener
            // on each bind.
            sortTxt.setOnClickListener(ClickDispatcher(22, binding1.adapter))
        }
    }
}
