/*
 * Hosts the media picker: an image-picker fragment in the fragment container, a horizontal list of
 * selected media backed by GalleryAdapter, and click handlers for confirm, toolbar, back and the
 * hint. onCreate reuses a fragment the fragment manager restored, or creates one from the intent
 * extras. Only a newly created fragment resets the shared MediaSelection state. In both cases the
 * fragment's selectListener is a BottomBarUpdater bound to the current activity instance.
 */
package com.media.picker.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.HomeBinding
import app.click.IndexedClickListener
import app.divider.DividerBuilder
import app.divider.ListDividerDecoration
import app.picker.GalleryAdapter
import app.picker.select.BottomBarUpdater
import app.picker.select.FolderPopupWindow
import app.picker.select.ImagePickerFragment
import app.picker.select.LazyPropertyProvider
import app.picker.select.MediaSelectLambda
import app.picker.select.ToolbarClickListener
import app.picker.selection.MediaSelection
import app.concurrent.CoroutineUtils
import app.util5.AppUtils
import com.media.picker.R

class MediaPickerActivity : AppCompatActivity() {
    lateinit var viewBinding: HomeBinding
    var pickerFragment: ImagePickerFragment? = null
    /**
     * The value is built by LazyPropertyProvider on first access and cast to FolderPopupWindow.
     */
    val lazyItems = lazy(LazyPropertyProvider(3, this)) as Lazy<FolderPopupWindow>

    var adapter: GalleryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CoroutineUtils.setupActivity(this)

        viewBinding = HomeBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // A fragment restored into the container is reused; otherwise a new one is created here.
        val restoredFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? ImagePickerFragment
        // The listener is set again here so that a restored fragment reports to this activity
        // instance, not to the one that was destroyed.
        restoredFragment?.let { it.selectListener = BottomBarUpdater(this, it) }
        pickerFragment = restoredFragment
        if (pickerFragment == null) {
            pickerFragment = ImagePickerFragment().also { fragment ->
                intent.extras?.let {
                    fragment.arguments = it
                }
                // A fresh picker starts with an empty shared selection, and the adapter of any
                // previously registered fragment redraws all its holders to match.
                MediaSelection.selectedMedia.clear()
                MediaSelection.listener?.fragmentRef?.get()?.mediaAdapter?.notifyAllHolders(null)
                fragment.selectListener = BottomBarUpdater(this, fragment)
            }
        }

        // A restored fragment is already attached to the container, so it is added only when it
        // was newly created.
        if (restoredFragment == null) {
            supportFragmentManager.commit {
                add(R.id.fragment_container, pickerFragment!!)
            }
        }
        adapter = GalleryAdapter().also {
            it.source = MediaSelectLambda
        }

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        val dividerBuilder = DividerBuilder(this)
        dividerBuilder.orientation = LinearLayoutManager.HORIZONTAL
        // A transparent drawable with a 2 dp size leaves a plain gap between the selected items.
        dividerBuilder.divider = ColorDrawable(0)
        dividerBuilder.dividerHeight = AppUtils.dipToIntPx(2)
        val divider = ListDividerDecoration(dividerBuilder)
        viewBinding.selectList.layoutManager = layoutManager
        viewBinding.selectList.addItemDecoration(divider)
        viewBinding.selectList.adapter = adapter
        // One ToolbarClickListener class serves confirm, toolbar and back, told apart by the
        // indices 2, 1 and 0.
        viewBinding.confirm.setOnClickListener(ToolbarClickListener(this, 2))
        viewBinding.toolbar.setOnClickListener(ToolbarClickListener(this, 1))
        viewBinding.ivBack.setOnClickListener(ToolbarClickListener(this, 0))
        viewBinding.tvHint.setOnClickListener(IndexedClickListener(4))
    }
}
