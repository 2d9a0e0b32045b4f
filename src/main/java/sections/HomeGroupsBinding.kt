/*
 * Holds the seven gallery group views of a home screen section, its root and a centre guideline.
 * The constructor lists the groups alphabetically after the root, so positional callers must keep
 * that order.
 */
package sections

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import com.zalneren.cleanup.widget.HomeGalleryGroupView

/**
 * The seven gallery groups of the normal box of fragment_home.
 */
class HomeGroupsBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val groupOther: HomeGalleryGroupView,
    @JvmField val groupSamePic: HomeGalleryGroupView,
    @JvmField val groupScreenshot: HomeGalleryGroupView,
    @JvmField val groupSimilarPic: HomeGalleryGroupView,
    @JvmField val groupSimilarScreenshot: HomeGalleryGroupView,
    @JvmField val groupSimilarVideo: HomeGalleryGroupView,
    @JvmField val groupVideo: HomeGalleryGroupView,
    @JvmField val guideCenter: Guideline
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
