package app.util2

/**
 * Each call returns a new, empty list, so callers never share one instance.
 */
object ArrayListFactory : () -> ArrayList<Any> {
    override fun invoke() = ArrayList<Any>()
}
