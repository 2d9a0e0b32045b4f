/*
 * Groups misuse violations under FragmentViolation, passing the fragment and message upward.
 */
package app.fragment.violation

import androidx.fragment.app.Fragment

abstract class FragmentMisuseViolation(
    kind: Int,
    fragment: Fragment,
    message: String) : FragmentViolation(fragment, message)
