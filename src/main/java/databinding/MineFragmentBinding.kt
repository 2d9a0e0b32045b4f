/*
 * Holds the root and thirteen views of the Mine page as read-only properties. The root is private
 * and reached only through getRoot; the other views are taken as given, in constructor order.
 */
package databinding

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Views of fragment_mine that the Mine tab uses.
 */
class MineFragmentBinding(
    private val rootView: ConstraintLayout,
    val logout: ConstraintLayout,
    val mineAboutCompanyItem: ConstraintLayout,
    val mineFeedBackItem: ConstraintLayout,
    val mineInformationBtn: AppCompatImageView,
    val mineLoginBtn: TextView,
    val mineNikeName: TextView,
    val mineNoticeSwitchItemBtn: TextView,
    val minePicture: ImageView,
    val mineSaveListItem: ConstraintLayout,
    val mineSubscribeManagerItem: ConstraintLayout,
    val mineSubscriptionBtn: AppCompatImageView,
    val mineSubscriptionState: TextView,
    val unreadFlag: AppCompatImageView
) : ViewBinding {
    /**
     * Returns ConstraintLayout, narrowing the View type that ViewBinding declares.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
