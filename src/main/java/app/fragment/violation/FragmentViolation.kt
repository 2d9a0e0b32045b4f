package app.fragment.violation

import androidx.fragment.app.Fragment

/**
 * Base class for fragment usage violations in the fragment system.
 */
abstract class FragmentViolation(
    /**
     * The fragment for which the violation was detected.
     */
    val fragment: Fragment,
    message: String) : RuntimeException(message)
