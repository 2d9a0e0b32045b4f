/*
 * Holds the views of the vendor account login page for code that takes a ViewBinding. It only
 * keeps references and builds no views itself.
 */
package app.login.ui

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Views of frag_hw_login, the vendor account login page; bottomInfo is also the agreement check.
 */
class LoginFragBinding(
    private val rootView: ConstraintLayout,
    val loginButton: LinearLayout,
    val back: AppCompatImageView,
    val appLaunch: AppCompatImageView,
    val loginIcon: AppCompatImageView,
    val btnName: AppCompatTextView,
    val bottomInfo: AppCompatTextView,
    val pageName: AppCompatTextView
) : ViewBinding {
    /**
     * The ConstraintLayout that contains every other view here.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
