/*
 * Fetches the activity's value on every call and casts it to T without a check. Any kind other
 * than 4 or 6 returns the ViewModelStore.
 */
package androidx.activity

/**
 * Supplies one part of an activity's ViewModel lookup, chosen by [kind]: 4 and 6 the default
 * factory, 5 and 7 the ViewModelStore.
 */
class q_2<T>(private val activity: ComponentActivity, private val kind: Int) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        4, 6 -> activity.defaultViewModelProviderFactory
        else -> activity.viewModelStore
    } as T
}
