/*
 * Builds the activity's layout binding and, in onCreate, chooses the detail fragment from the
 * category id that MediaDetailActivity.start put in the intent. Image categories get
 * ImageDetailPageFactory, the video category gets VideoDetailPageFactory, and any other id closes
 * the activity.
 */
package com.zalneren.cleanup.business.detail

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.K_2
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import app.layout.FolderPopupBinding
import app.media.preview.ImageDetailPageFactory
import app.media.preview.VideoDetailPageFactory
import androidx.viewbinding.ViewBinding
import com.evtaza.comm.base.ActivityView
import com.zalneren.cleanup.R
import storage.media.MediaCategory

class MediaDetailView : ActivityView() {
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        // Inflated with no parent, so the root FrameLayout is returned detached for the activity
        // to install.
        val view = inflater.inflate(R.layout.activity_media_detail, null, false)
        // The container is the only required child; a layout without it fails with the container's
        // resource name.
        val fragmentContainer = ViewBindings.findChildViewById(view, R.id.fragment_container) as FragmentContainerView?
        if (fragmentContainer == null) {
            val resourceName = view.resources.getResourceName(R.id.fragment_container)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val root = view as FrameLayout
        val folderPopupBinding = FolderPopupBinding(root, fragmentContainer, root, 5)
        return folderPopupBinding
    }
    override fun onCreate(owner: LifecycleOwner) {
        // Yields -1 when the extra is absent, which falls into the else branch and finishes the
        // activity.
        val category = data().intent.getIntExtra("EXTRA_CATEGORY", -1)
        val sameCategory = MediaCategory.SAME_PIC
        // For example, an id of 2 adds the image fragment and 3 the video fragment, each into
        // fragment_container in one committed transaction.
        if (category == 1 || category == 2 || category == 4) {
            val supportFragmentManager = data().supportFragmentManager
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.fragment_container, ImageDetailPageFactory(), null)
            transaction.commit()
        }else  if (category == 3) {
            val supportFragmentManager = data().supportFragmentManager
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.fragment_container, VideoDetailPageFactory(), null)
            transaction.commit()
        }
        else{
            data().finish()
        }

        // Registered with owner, so the dispatcher uses this callback only while that lifecycle is
        // started and drops it on destroy. It is added even when the activity is finishing.
        data().onBackPressedDispatcher.addCallback(owner, K_2(4, this))
    }
}
