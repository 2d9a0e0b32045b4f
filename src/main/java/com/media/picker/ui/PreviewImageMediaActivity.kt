/*
 * Shows a preview of the items in the shared companion list medias, starting at the "position"
 * intent extra. onCreate copies medias into ImagePreviewFragment.sourceMedias and reads
 * medias[position], so the list must be filled, and the position must be valid, before this
 * activity is created. The checkbox shows whether the current item is in
 * MediaSelection.selectedMedia.
 */
package com.media.picker.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import app.databinding.AppTrafficItemBinding
import app.picker.select.ImagePreviewFragment
import app.picker.select.LazyPropertyProvider
import app.picker.select.PreviewClickListener
import app.picker.selection.MediaSelection
import app.concurrent.CoroutineUtils
import com.media.picker.R
import com.media.picker.bean.ImageMedia

class PreviewImageMediaActivity : AppCompatActivity() {

    var previewFragment: ImagePreviewFragment? = null
    private var position = 0

    companion object {
        val medias = arrayListOf<ImageMedia>()
    }

    private val lazyHelper = lazy(LazyPropertyProvider(4, this))
    lateinit var viewBinding: AppTrafficItemBinding

    /**
     * The lazy value from LazyPropertyProvider is cast to Int on each read.
     */
    val maxSize: Int
        get() = lazyHelper.value as Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CoroutineUtils.setupActivity(this)

        viewBinding = AppTrafficItemBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        position = intent.getIntExtra("position", 0)

        // The field starts as null in every new instance, so a new fragment is built each time,
        // and replace swaps out any restored one.
        if (previewFragment == null) {
            previewFragment = ImagePreviewFragment().also { fragment ->
                fragment.arguments = intent.extras
                ImagePreviewFragment.sourceMedias.also {
                    it.clear()
                    it.addAll(medias)
                }
                // Any selection callback from the fragment closes this activity.
                fragment.selectionCallback = { _, _ ->
                    finish()
                }
            }
        }
        supportFragmentManager.commit {
            replace(R.id.fragment_container, previewFragment!!)
        }
        // The index indicator is hidden when there is one item or none.
        viewBinding.index.isVisible = medias.size > 1

        // This throws if position is outside medias, for example position 0 with an empty list.
        viewBinding.checkbox.isSelected = MediaSelection.selectedMedia.contains(medias[position])
        viewBinding.back.setOnClickListener(PreviewClickListener(this, 0))
        viewBinding.checkbox.setOnClickListener(PreviewClickListener(this, 1))
    }
}
