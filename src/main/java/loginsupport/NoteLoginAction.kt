/*
 * Builds the SMS login page in code when first asked for it and returns its views as a
 * PlNoteLoginBinding. The root frame holds a full-size backdrop and a bottom-aligned container. A
 * NavHostFragment is committed into that container's id. It is given a two-step graph that starts
 * on phone input, with one action leading to code input. Only kind 1 is handled.
 */
package loginsupport

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavType
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

/**
 * Lazy initializer of the SMS login page; kind 1 builds its views and its navigation (phone input,
 * then code input through pn_power_to_target_survey).
 */
class NoteLoginAction(private val activity: AppCompatActivity, private val kind: Int) : () -> PlNoteLoginBinding {

    override fun invoke(): PlNoteLoginBinding {
        // Any other kind throws IllegalArgumentException, so a wrong kind fails on first access.
        return when (kind) {
            1 -> {
                val root = FrameLayout(activity)
                val backdrop = View(activity)
                root.addView(backdrop, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                val sheet = FragmentContainerView(activity)
                // This id is the one the fragment transaction below adds the host to, so the two
                // must match.
                sheet.id = R.id.pl_nav_host_fragment
                // Hidden below the screen until the enter animation slides it up.
                sheet.alpha = 0f
                root.addView(
                    sheet,
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
                )
                val host = NavHostFragment()
                // Reordering is allowed as the navigation library expects. Making the host the
                // primary navigation fragment lets it take system back presses for its own back
                // stack.
                activity.supportFragmentManager.beginTransaction()
                    .setReorderingAllowed(true)
                    .add(R.id.pl_nav_host_fragment, host)
                    .setPrimaryNavigationFragment(host)
                    .commitNow()
                val controller = host.navController
                // R.id.pl_phone_input_frag is the start destination, so the page always opens on
                // phone input.
                controller.graph = controller.createGraph(R.id.pl_nav_graph, R.id.pl_phone_input_frag) {
                    fragment<PlPhoneInputFrag>(R.id.pl_phone_input_frag) {
                        action(R.id.pn_power_to_target_survey) {
                            destinationId = R.id.pl_verify_input_frag
                        }
                    }
                    fragment<PlVerifyInputFrag>(R.id.pl_verify_input_frag) {
                        // The phone argument is a nullable string, so the code page can be reached
                        // without one.
                        argument(PlVerifyInputFrag.EXTRA_PHONE) {
                            type = NavType.StringType
                            nullable = true
                        }
                    }
                }
                PlNoteLoginBinding(root, backdrop, sheet)
            }
            else -> throw IllegalArgumentException("NoteLoginAction kind $kind")
        }
    }
}
