/*
 * Holds the seven box views of a home screen section with its root, and gives each box a second
 * name for the group it stands for. The constructor takes the boxes in alphabetical name order,
 * not box order. Positional calls must follow that order: five, four, one, seven, six, three, two.
 */
package sections

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The seven boxes of the no-permission box of fragment_home.
 */
class HomeBoxesBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val boxFive: ConstraintLayout,
    @JvmField val boxFour: ConstraintLayout,
    @JvmField val boxOne: ConstraintLayout,
    @JvmField val boxSeven: ConstraintLayout,
    @JvmField val boxSix: ConstraintLayout,
    @JvmField val boxThree: ConstraintLayout,
    @JvmField val boxTwo: ConstraintLayout
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    // The boxes by the group they stand for, as the permission-denied state wires their clicks.
    val btnSomePicDelete: ConstraintLayout get() = boxOne
    val btnSimilarPicDelete: ConstraintLayout get() = boxTwo
    val btnScreenshotDelete: ConstraintLayout get() = boxThree
    val btnSimilarScreenshotDelete: ConstraintLayout get() = boxFour
    val btnVideoDelete: ConstraintLayout get() = boxFive
    val btnSimilarVideoDelete: ConstraintLayout get() = boxSix
    val btnOtherDelete: ConstraintLayout get() = boxSeven
}
