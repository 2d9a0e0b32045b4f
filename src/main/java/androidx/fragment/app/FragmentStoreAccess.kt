/*
 * Exposes package-private fragment members through extensions declared in the same package, so
 * code in other packages can read and change them. The getters and setters forward straight to the
 * fields. The view model functions forward to its retained-fragment methods. The file-level
 * Suppress lets these public extensions take and return types the library keeps less visible.
 */
@file:Suppress("EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package androidx.fragment.app

// The fragment library's package-private members under the short names the app's copy of the
// fragment store uses.

/** The fragment this state manager moves through its states. */
val FragmentStateManager.c: Fragment
    get() = fragment

/** Whether the fragment is in its manager's added list. */
var Fragment.s: Boolean
    get() = mAdded
    set(value) {
        // Only the flag is written; the manager's added list itself is not touched here.
        mAdded = value
    }

/** Whether the fragment is retained across configuration changes. */
val Fragment.J_3: Boolean
    get() = mRetainInstance

/** Whether the retained flag changed while the fragment was detached. */
var Fragment.K_3: Boolean
    get() = mRetainInstanceChangedWhileDetached
    set(value) {
        mRetainInstanceChangedWhileDetached = value
    }

/** The fragment's unique id within its manager. */
val Fragment.m: String
    get() = mWho

/** The manager of the fragment's own child fragments. */
val Fragment.C: FragmentManager
    get() = mChildFragmentManager

/** The manager's fragment store. */
val FragmentManager.c: FragmentStore
    get() = fragmentStore

fun FragmentStore.findFragmentRecursive(who: String): Fragment? = findFragmentByWho(who)

/** Keeps [fragment] as retained. */
fun FragmentManagerViewModel.b(fragment: Fragment) {
    addRetainedFragment(fragment)
}

/** Stops keeping [fragment] as retained. */
fun FragmentManagerViewModel.f(fragment: Fragment) {
    removeRetainedFragment(fragment)
}
