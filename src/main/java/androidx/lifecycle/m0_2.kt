/*
 * A view model factory that builds the requested class through its declared no-argument
 * constructor. Reflection failures are rethrown as RuntimeException naming the class. The extras
 * overload ignores the extras.
 */
package androidx.lifecycle

open class m0_2 : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        try {
            return modelClass.getDeclaredConstructor().newInstance() as T
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }

    /**
     * Extras are ignored, so view models that need arguments cannot be built by this factory.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: androidx.lifecycle.viewmodel.CreationExtras): T {
        return create(modelClass)
    }

    companion object {
        @JvmField
        var a: m0_2? = null
    }
}
