/*
 * Supplies the video detail screen as a fragment whose view is a VideoMediaDetailView and which
 * creates no view model.
 */
package app.media.preview

import androidx.lifecycle.ViewModel
import base.BaseFragment
import com.evtaza.comm.base.FragmentView
import com.zalneren.cleanup.business.detail.VideoMediaDetailView

class VideoDetailPageFactory : BaseFragment() {
    override fun createViewModel(): ViewModel? {
        return null
    }

    override fun createFragmentView(): FragmentView {
        return VideoMediaDetailView()
    }
}
