/*
 * Backs a RecyclerView in one of two modes fixed at construction: mode 0 shows retain groups, each
 * as a first-image thumbnail with a count text and a group selector, and any other mode shows
 * single similar images with a check toggle and a flag. onCreateViewHolder inflates the mode's
 * layout and binds its child views by hand, and onBindViewHolder fills them from mData and wires
 * clicks. Clicks reach the host through onItemClick and onChoiceClick. In mode 0 the selector
 * click goes through SelectClickListener, which changes the group before calling onChoiceClick.
 * mData is read by position, so its entries must match the mode's type.
 */
package app.cleanup.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.login.ui.ResourceUtils
import app.cleanup.similar.ChildListHolder
import binding.ItemRetainHomeBinding
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.R
import com.zalneren.cleanup.db.entity.SavePicEntity
import binding.CompressViewBinding
import storage.media.MediaGroup
import util.onClick as addClicks

/**
 * adapterType 0 is retain mode, which starts with an empty ArrayList that the items property
 * exposes for filling. Type 1 is similar mode, which shows the list it was given. The private
 * constructor limits callers to those two pairings of type and data.
 */
class MediaGroupAdapter private constructor(
    private val adapterType: Int,
    val mData: List<Any?>,
    val onItemClick: (Any) -> Unit,
    val onChoiceClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // similar mode constructor
    constructor(
        mediaList: List<Any?>,
        onItemClick: (Any) -> Unit,
        onChoiceClick: () -> Unit
    ) : this(1, mediaList, onItemClick, onChoiceClick)

    // retain mode constructor
    constructor(
        onSelClick: () -> Unit,
        onItemClick: (Any) -> Unit
    ) : this(0, ArrayList(), onItemClick, onSelClick)

    /**
     * The count is the raw size of mData, so each position from zero to size minus one must hold
     * an entry of the mode's type, or the cast in onBindViewHolder fails.
     */
    override fun getItemCount(): Int = mData.size

    /**
     * The retain page's groups; retain mode starts with its own list, which the page fills.
     */
    @Suppress("UNCHECKED_CAST")
    val items: MutableList<MediaGroup>
        get() = mData as MutableList<MediaGroup>

    /**
     * Branches on adapterType rather than viewType, because every row in one adapter uses that
     * mode's single layout.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (adapterType) {
            0 -> {
                // retain mode binding
                (holder as? RetainGroupHolder)?.let { retainHolder ->
                    val group = mData[position] as MediaGroup
                    // The holder keeps its own adapter reference, which the click handlers below
                    // use to reach the callbacks.
                    val binding = retainHolder.binding

                    // 1. 设置标题文本
                    binding.tvRamSize.text = ResourceUtils.formatString(
                        if (group.position == 3) {
                            // A group whose position field is 3 gets the video count text, and any
                            // other group gets the album text. For example, a group with 5 medias
                            // formats either string with "5".
                            R.string.str_video_count_text
                        } else {
                            R.string.str_album_count_text
                        },
                        group.medias.size.toString())

                    // 2. 使用 Glide 加载首张图
                    val firstMedia = group.medias[0] as SavePicEntity
                    // The thumbnail comes from the group's first media, cast to SavePicEntity, so
                    // each retain group needs at least one media of that type. Glide loads its uri
                    // using the item view's context.
                    Glide.with(binding.root.context)
                        .load(firstMedia.getUri())
                        .into(binding.ivImage)

                    // 3. 设置选中状态
                    binding.ivSelector.isSelected = group.allSelected

                    // A tap on the thumbnail passes the whole MediaGroup to onItemClick.
                    binding.ivImage.addClicks {
                        retainHolder.adapter.onItemClick(group)
                    }

                    // 4. 设置选中事件
                    binding.ivSelector.setOnClickListener(
                        SelectClickListener(group, retainHolder, retainHolder.adapter, 0)
                    )
                }
            }

            else -> {
                // similar mode binding
                val similarHolder = holder as ChildListHolder
                // Similar mode expects MediaInfo entries and uses the holder's viewBind binding.
                val media = mData[position] as MediaInfo
                val binding = similarHolder.viewBind

                // 1. 加载图片
                Glide.with(binding.ivImage)
                    .load(media.uri)
                    .into(binding.ivImage)

                // 2. 设置选中状态
                binding.ivChoice.isSelected = media.checked

                // 3. 显示/隐藏最佳标识
                binding.llBestFlag.visibility =
                    if (media.compressed) View.VISIBLE else View.GONE

                // 4. 设置点击事件
                binding.ivChoice.addClicks {
                    // The checked flag is stored on the MediaInfo object itself. The selector view
                    // is updated directly instead of through a rebind, and only then does
                    // onChoiceClick let the host react.
                    media.checked = !media.checked
                    binding.ivChoice.isSelected = media.checked
                    similarHolder.childAdapter.onChoiceClick()
                }

                binding.root.addClicks {
                    // Unlike retain mode, this passes the position captured at bind time as an
                    // Int, not the media object.
                    similarHolder.childAdapter.onItemClick(position)
                }
            }
        }
    }

    /**
     * Each mode inflates its layout without attaching it, then looks up each required child by id
     * in turn. missingId always holds the id of the last lookup, so if a lookup returns null, the
     * exception names that view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (this.adapterType) {
            0 -> { // retain mode
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_retain_home_layout, parent, false)
                var missingId = R.id.ivImage
                val ivImage = ViewBindings.findChildViewById(view, missingId) as ShapeableImageView?
                if (ivImage != null) {
                    missingId = R.id.ivSelector
                    val ivSelector = ViewBindings.findChildViewById(view, missingId) as AppCompatImageView?
                    if (ivSelector != null) {
                        missingId = R.id.tvRamSize
                        val tvRamSize = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
                        if (tvRamSize != null) {
                            return RetainGroupHolder(
                                this,
                                ItemRetainHomeBinding(view as ConstraintLayout, ivImage, ivSelector, tvRamSize, 0)
                            )
                        }
                    }
                }
                // Reached only when one of the three retain lookups returns null. getResourceName
                // turns the stored id into its resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> { // similar mode
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_child_img_similar_layout, parent, false)
                // Same pattern for the similar layout, checked in the order ivBestFlag, ivChoice,
                // ivImage, llBestFlag.
                var missingId = R.id.ivBestFlag
                val ivBestFlag = ViewBindings.findChildViewById(view, missingId) as ImageView?
                if (ivBestFlag != null) {
                    missingId = R.id.ivChoice
                    val ivChoice = ViewBindings.findChildViewById(view, missingId) as AppCompatImageView?
                    if (ivChoice != null) {
                        missingId = R.id.ivImage
                        val ivImage = ViewBindings.findChildViewById(view, missingId) as ShapeableImageView?
                        if (ivImage != null) {
                            missingId = R.id.llBestFlag
                            val llBestFlag = ViewBindings.findChildViewById(view, missingId) as LinearLayout?
                            if (llBestFlag != null) {
                                return ChildListHolder(
                                    this,
                                    CompressViewBinding(view as ConstraintLayout, ivBestFlag, ivChoice, ivImage, llBestFlag, 8)
                                )
                            }
                        }
                    }
                }
                // Reached only when one of the four similar lookups returns null.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }
}
