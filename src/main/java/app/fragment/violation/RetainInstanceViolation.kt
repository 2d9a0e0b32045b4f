/*
 * Reports retain-instance misuse: type 1 builds the "set" message, and any other type builds the
 * "get" message.
 */
package app.fragment.violation

import androidx.fragment.app.Fragment

class RetainInstanceViolation(fragment: Fragment, type: Int) : FragmentMisuseViolation(
    0,
    fragment,
    if (type == 1)
        "Attempting to set retain instance for fragment $fragment"
    else
        "Attempting to get retain instance for fragment $fragment"
)
