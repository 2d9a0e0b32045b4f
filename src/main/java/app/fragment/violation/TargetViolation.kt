/*
 * Reports target misuse: type 1 builds the target-fragment message, and any other type builds the
 * request-code message.
 */
package app.fragment.violation

import androidx.fragment.app.Fragment

class TargetViolation(fragment: Fragment, type: Int) : FragmentMisuseViolation(
    1,
    fragment,
    if (type ==1)
        "Attempting to get target fragment from fragment $fragment"
    else
    "Attempting to get target request code from fragment $fragment"
)
