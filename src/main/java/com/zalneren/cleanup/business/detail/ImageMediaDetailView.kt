/*
 * Image variant that, after the base setup, fills the ViewPager2 once with a MultiTypeAdapter over
 * MediaLoader.mediaItems. For a non-empty list it jumps without animation to the start index from
 * MediaDetailActivity and shows that item's selected state.
 */
package com.zalneren.cleanup.business.detail

import androidx.lifecycle.LifecycleOwner
import app.media.query.MediaLoader
import app.picker.MultiTypeAdapter

class ImageMediaDetailView:BaseMediaDetailView() {

    var pagerAdapter: MultiTypeAdapter?=null
    override fun onFragmentViewCreated(owner: LifecycleOwner) {
        super.onFragmentViewCreated(owner)
        if(pagerAdapter==null){
            val mediaItems = MediaLoader.mediaItems
            pagerAdapter= MultiTypeAdapter(2,mediaItems)
            binding?.viewPager?.adapter=pagerAdapter
            if(mediaItems.size>0){
                // The start index is used without a bounds check here.
                binding?.viewPager?.setCurrentItem(MediaDetailActivity.getStartPosition(), false)
                currentMedia =mediaItems[MediaDetailActivity.getStartPosition()]
                updateSelection()
            }
        }
    }
}
