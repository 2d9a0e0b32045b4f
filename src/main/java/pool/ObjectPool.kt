package pool

import androidx.core.util.Pools.Pool

/**
 * ObjectPool class, which allows us to create an object pool of your preference.
 *
 *
 * @param maxSize Maximum size of the pool, gets passed via constructor
 * @param mode 0 releases without checking whether the element is already pooled
 *
 */
open class ObjectPool<T : Any>(maxSize: Int,private val mode:Int) : Pool<T> {
    init {
        // The backing array is sized once from maxSize, so the pool never grows past it.
        if (maxSize <= 0) throw IllegalArgumentException("The max pool size must be > 0")
    }
    /**
     * Function that gives back an element, returns true if successfully added to the pool.
     *
     * Unless mode is 0, it throws an illegal state exception if the element is already in the pool.
     *
     *
     */
    override fun release(instance: T): Boolean {
        when(mode){
            0->{
                // When full, the instance is not stored and false is returned, so the caller keeps
                // ownership.
                return if (size < elements.size) {
                    elements[size++] = instance
                    true
                } else {
                    false
                }
            }
            else->{
                // Uses identity (===), not equals, so distinct equal objects may both be pooled.
                // It scans the whole array on every release and throws before any change.
                check(!elements.any { it === instance }) { "Already in the pool!" }
                return if (size < elements.size) {
                    elements[size++] = instance
                    true
                } else {
                    false
                }
            }
        }

    }

    /**
     * Function that extracts an element of the appropriate data type
     */
    @Suppress("UNCHECKED_CAST")
    override fun acquire(): T? {
        when(mode){
            0->{
                // LIFO: the last instance released is acquired first. The slot is cleared so the
                // pool holds no reference to a handed-out instance.
                return if (size > 0) {
                    size--
                    elements[size].also { elements[size] = null } as T
                } else {
                    null
                }
            }
            else->{
                return if (size > 0) {
                    size--
                    val instance = elements[size] as T
                    elements[size] = null
                    instance
                } else {
                    null
                }
            }

        }

    }

    private val elements = arrayOfNulls<Any>(maxSize)
    var size = 0
        private set
}
