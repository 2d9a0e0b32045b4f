/*
 * Image grid of the media picker. onCreate reads the config, registers a weakly held listener in
 * the shared MediaSelection and seeds the selection from PickerState.selected. onViewCreated
 * builds the grid and follows the ViewModel's selectAction to fill it. It starts a media store
 * load when the ViewModel holds no media. Cells call toggle and preview, and finishWithSelection
 * reports what MediaSelection holds. MediaSelection, PickerState and
 * PreviewImageMediaActivity.medias are global, so one picker's changes are seen by the next.
 */
package app.picker.select

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.picker.PickerState
import app.picker.selection.MediaSelection
import com.bumptech.glide.Glide
import com.media.picker.PickerConfig
import com.media.picker.R
import com.media.picker.bean.ImageMedia
import com.media.picker.ui.MediaPickerActivity
import com.media.picker.ui.PreviewImageMediaActivity
import com.tools.pay.utils.ToastUtils
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import media.scan.FolderLoader
import media.scan.ImageLoader

/**
 * The picker's image grid. The settings come in the arguments under "config"; the images and
 * folders come from the media store, and the choice is kept in MediaSelection.
 */
class ImagePickerFragment : Fragment() {
    /**
     * Set in onCreate; a missing argument gives a default PickerConfig.
     */
    var config: PickerConfig? = null
    var viewBinding: Views? = null
    var selectListener: BottomBarUpdater? = null
    /**
     * Created once per fragment and reused when the view is rebuilt.
     */
    var mediaAdapter: MediaAdapter? = null

    /**
     * Scoped to this fragment, so loaded media survive a configuration change and the check in
     * onViewCreated can skip a reload.
     */
    val viewModel: MediaPickerViewModel by lazy { ViewModelProvider(this)[MediaPickerViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        config = arguments?.let { BundleCompat.getParcelable(it, "config", PickerConfig::class.java) } ?: PickerConfig()
        // Replaces whatever listener was registered before.
        MediaSelection.listener = FragmentSelectListener(WeakReference(this))
        // Only the ImageMedia entries of PickerState.selected join the selection; other media are
        // dropped.
        MediaSelection.selectedMedia.addAll(PickerState.selected.filterIsInstance<ImageMedia>())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_image_media, container, false)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recycler_view))
        viewBinding = Views(view, recyclerView)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Returns early if no binding was made, leaving the grid unset.
        val binding = viewBinding ?: return
        val adapter = mediaAdapter ?: MediaAdapter(this).also { mediaAdapter = it }
        // Three columns unless the config says otherwise.
        binding.contentView.layoutManager = GridLayoutManager(view.context, config?.spanCount ?: 3)
        binding.contentView.adapter = adapter
        // Collected in the view's scope, so collection stops with the view and restarts for a new
        // one. Null actions are skipped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectAction.collect { action ->
                if (action != null) {
                    adapter.submit(action.medias)
                    (activity as? MediaPickerActivity)?.viewBinding?.name?.text = action.folder?.getDisplayName(view.context)
                }
            }
        }
        // Skips the load when the ViewModel already holds media, as after the view is rebuilt.
        if (viewModel.medias.isEmpty()) {
            val loader = ImageLoader(view.context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            loader.projection = PROJECTION
            loader.sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC"
            val update = MediaUpdateLambda(viewModel)
            // MediaUpdateLambda gets only the ImageMedia entries, with the folders unchanged.
            loader.callback = { medias, folders -> update(medias.filterIsInstance<ImageMedia>(), folders) }
            viewLifecycleOwner.lifecycleScope.launch { FolderLoader(loader).load() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Identity check, so a newer picker that registered since then keeps its listener.
        if (MediaSelection.listener?.fragmentRef?.get() === this) {
            MediaSelection.listener = null
        }
    }

    /**
     * Checks or unchecks one image; checking stops at maxSelectCount.
     */
    fun toggle(media: ImageMedia) {
        // A second tap on a selected image removes it, without the count check.
        if (MediaSelection.selectedMedia.contains(media)) {
            MediaSelection.deselect(media)
            return
        }
        val maxCount = config?.maxSelectCount ?: 3
        // With the default limit of 3 and 3 already selected, a fourth tap shows the toast and
        // adds nothing.
        if (MediaSelection.selectedMedia.size >= maxCount) {
            ToastUtils.showToast(getString(R.string.string_limit_hint, maxCount.toString()))
            return
        }
        MediaSelection.selectedMedia.add(media)
        // Through FragmentSelectListener, this rebinds every cell and updates the bottom bar.
        MediaSelection.listener?.notifyMediaSelected(media, true)
    }

    /**
     * Opens the preview over the images shown, at [position].
     */
    fun preview(position: Int) {
        val adapter = mediaAdapter ?: return
        // The preview reads this shared list. It is cleared first so that position indexes the
        // current grid.
        PreviewImageMediaActivity.medias.clear()
        PreviewImageMediaActivity.medias.addAll(adapter.items)
        val intent = Intent(requireContext(), PreviewImageMediaActivity::class.java)
            .putExtra("position", position)
            .putExtra(EXTRA_MAX_SIZE, config?.maxSelectCount ?: 3)
        startActivity(intent)
    }

    /**
     * Hands the chosen images back to the caller (as the result and to PickerState.callback) and
     * closes the picker.
     */
    fun finishWithSelection() {
        val host = activity ?: return
        // The result and the callback each get a copy taken now, so later selection changes do not
        // reach them.
        val result = Intent().putParcelableArrayListExtra(EXTRA_RESULT, ArrayList(MediaSelection.selectedMedia))
        host.setResult(Activity.RESULT_OK, result)
        PickerState.callback?.invoke(ArrayList(MediaSelection.selectedMedia))
        host.finish()
    }

    class Views(private val rootView: View, val contentView: RecyclerView) : ViewBinding {
        override fun getRoot(): View = rootView
    }

    class MediaAdapter(private val fragment: ImagePickerFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items = ArrayList<ImageMedia>()

        /**
         * Replaces every item and redraws the whole grid.
         */
        fun submit(list: List<ImageMedia>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        /**
         * Rebinds every cell, so each shows whether its image is selected.
         */
        fun notifyAllHolders(payload: Any?) = notifyItemRangeChanged(0, itemCount, payload)

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_image_media_item, parent, false)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val media = items[position]
            val image = holder.itemView.findViewById<ImageView>(R.id.image)
            Glide.with(image).load(media.uri).centerCrop().into(image)
            val select = holder.itemView.findViewById<View>(R.id.ic_select)
            // Read from the global selection at each bind, which is why a selection change rebinds
            // all cells.
            select.isSelected = MediaSelection.selectedMedia.contains(media)
            select.setOnClickListener { fragment.toggle(media) }
            // The position is read at tap time, so it follows later list changes.
            holder.itemView.setOnClickListener { fragment.preview(holder.bindingAdapterPosition) }
        }
    }

    companion object {
        const val EXTRA_RESULT = "select_result"
        const val EXTRA_MAX_SIZE = "maxSize"

        /**
         * Columns read from the media store; rows come newest first by DATE_ADDED.
         */
        private val PROJECTION = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT
        )
    }
}
