package androidx.lifecycle

open class m0_2 : l0_2 {

    /**
     * getDeclaredConstructor also finds a private no-arg constructor, and then newInstance throws
     * IllegalAccessException. Exceptions thrown inside the constructor are not caught here.
     */
    override fun a(modelClass: Class<*>): ViewModel {
        try {
            return modelClass.getDeclaredConstructor().newInstance() as ViewModel
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }

    override fun b(modelClass: Class<*>, extras: h0.f_2): ViewModel {
        return androidx.fragment.app.q_2.a(this, modelClass, extras)
    }

    companion object {
        /**
         * Shared instance; starts null.
         */
        @JvmField
        var a: m0_2? = null
    }
}
