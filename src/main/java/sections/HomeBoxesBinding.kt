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
}
