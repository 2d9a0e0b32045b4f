/*
 * Supplies the image detail screen as a fragment whose view is an ImageMediaDetailView and which
 * creates no view model.
 */
package app.media.preview

import androidx.lifecycle.ViewModel
import base.BaseFragment
import com.evtaza.comm.base.FragmentView
import com.zalneren.cleanup.business.detail.ImageMediaDetailView

public class ImageDetailPageFactory : BaseFragment(){
    override fun createViewModel(): ViewModel? {
        return null
    }

    override fun createFragmentView(): FragmentView {
        return ImageMediaDetailView()
    }
}
