/*
 * Holds views of the about page that the caller has already found; there is no lookup or null
 * check here. rootView is private and reached only through getRoot, while every other view is a
 * public read-only property.
 */
package bindings

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.evtaza.comm.widget.StatusBar

/**
 * Binds activity_about_us.
 */
class AboutUsBinding(
    private val rootView: ConstraintLayout,
    val ivAppLogo: AppCompatImageView,
    val ivBack: AppCompatImageView,
    val llDebug: LinearLayoutCompat,
    val llDebugBox: LinearLayoutCompat,
    val llPrivacyPolicy: LinearLayoutCompat,
    val llUserProtocol: LinearLayoutCompat,
    val statusView: StatusBar,
    val tvAboutUsTitle: AppCompatTextView,
    val tvDebug: AppCompatTextView,
    val tvInternetContentProvider: AppCompatTextView,
    val tvPrivacyPolicy: AppCompatTextView,
    val tvVersionName: AppCompatTextView
) : ViewBinding {

    /**
     * Typed as ConstraintLayout, so callers can use the root without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
