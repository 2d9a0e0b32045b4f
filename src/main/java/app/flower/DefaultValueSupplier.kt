package app.flower

import androidx.lifecycle.MutableLiveData

/**
 * Kinds 0 to 3 give a fresh empty list, 4 the current time, any other value a new MutableLiveData.
 */
class DefaultValueSupplier(private val kind: Int) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0, 1, 2, 3 -> createList()
            4 -> System.currentTimeMillis()
            else -> MutableLiveData<Any?>()
        }

    /**
     * Both branches build a new empty ArrayList, so each call returns a distinct list.
     */
    private fun createList(): List<Any?> =
        when (kind) {
            0, 1, 2 -> ArrayList()
            else -> ArrayList()
        }

    companion object {
        val firstList = DefaultValueSupplier(0)
        val secondList = DefaultValueSupplier(1)
        val thirdList = DefaultValueSupplier(2)
        val fourthList = DefaultValueSupplier(3)
        val clock = DefaultValueSupplier(4)
        val factory = DefaultValueSupplier(5)
    }
}
